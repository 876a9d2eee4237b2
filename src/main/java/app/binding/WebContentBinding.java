/*
 * Binds a plain View, two TextViews and a ContentWebView inside a ConstraintLayout root. Only bind
 * creates instances: it looks the four children up by ID in order, throws naming the first absent
 * one, and otherwise passes them with the cast root to the constructor, which just stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.ContentWebView;

public final class WebContentBinding implements ViewBinding {
    /**
     * Typed only as View, so any view with ID divider satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found by ID textThird.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Found by ID averageItemTextFifth.
     */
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
        int i = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
        if (dividerView != null) {
            i = R.id.averageItemTextFifth;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.averageItemTextFifth);
            if (titleText != null) {
                i = R.id.textThird;
                TextView subtitleText = ViewBindings.findChildViewById(view, R.id.textThird);
                if (subtitleText != null) {
                    i = R.id.webView;
                    // ContentWebView is the last lookup; a view with ID webView of another type
                    // fails the assignment cast with ClassCastException.
                    ContentWebView webView = ViewBindings.findChildViewById(view, R.id.webView);
                    if (webView != null) {
                        return new WebContentBinding((ConstraintLayout) view, dividerView, titleText, subtitleText, webView);
                    }
                }
            }
        }
        // getResourceName turns i into the full resource name; e.g. if only webView is absent, the
        // message names webView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
