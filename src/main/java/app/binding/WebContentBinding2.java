/*
 * Wraps a ConstraintLayout root containing an ImageView and a ContentWebView. The no-parent
 * inflate forwards to the full overload, which inflates the layout, attaches it if asked and calls
 * bind. bind finds both children by id and either builds the instance or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.ContentWebView;

public final class WebContentBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ContentWebView webView;

  public WebContentBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ContentWebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContentBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon field is filled from the pagerImage id.
      id = R.id.pagerImage;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.webView;
      // This lookup runs only after the icon lookup succeeds, so a missing icon ends the search
      // before the web view is looked for.
      ContentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebContentBinding2((ConstraintLayout) rootView, icon, webView);
    }
    // Shared failure path: id holds pagerImage or webView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
