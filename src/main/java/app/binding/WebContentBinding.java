package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.view.ContentWebView;

/**
 * Binding for a ConstraintLayout root with a divider, two TextViews and a ContentWebView, all
 * required.
 */
public final class WebContentBinding implements ViewBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ContentWebView webView;

    public WebContentBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ContentWebView webView) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @NonNull
    public static WebContentBinding bind(@NonNull View view) {
        int i = 2131231221;
        // dividerView is typed as plain View, so any view type with this ID satisfies the lookup.
        View dividerView = ViewBindings.findChildViewById(view, 2131231221);
        if (dividerView != null) {
            i = 2131232014;
            TextView titleText = ViewBindings.findChildViewById(view, 2131232014);
            if (titleText != null) {
                i = 2131232017;
                TextView subtitleText = ViewBindings.findChildViewById(view, 2131232017);
                if (subtitleText != null) {
                    // The web view is looked up last, so a missing text view is reported ahead of
                    // it.
                    i = 2131232239;
                    ContentWebView webView = ViewBindings.findChildViewById(view, 2131232239);
                    if (webView != null) {
                        // The cast to ConstraintLayout runs only after all four children were
                        // found.
                        return new WebContentBinding((ConstraintLayout) view, dividerView, titleText, subtitleText, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
