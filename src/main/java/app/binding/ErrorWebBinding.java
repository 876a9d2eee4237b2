/*
 * Binds a layout made of an error view and a web view under a ConstraintLayout root. bind finds
 * both children by ID and returns an instance only when both exist; otherwise it throws naming the
 * first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.CommonErrorView;
import com.renvarel.collect.view.ContentWebView;

public final class ErrorWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonErrorView errorView;

  @NonNull
  public final ContentWebView webView;

  public ErrorWebBinding(@NonNull ConstraintLayout rootView, @NonNull CommonErrorView errorView,
      @NonNull ContentWebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorWebBinding bind(@NonNull View rootView) {
    int id;
    // errorView is looked up before webView, so when both are absent the message names the error
    // view's ID.
    missingId: {
      id = R.id.errorView;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.webView;
      ContentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here, after
      // both lookups have succeeded.
      return new ErrorWebBinding((ConstraintLayout) rootView, errorView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
