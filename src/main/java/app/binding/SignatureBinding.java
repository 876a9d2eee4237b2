/*
 * Gives typed access to a signature screen rooted in a RelativeLayout: a CustomSignatureView, a
 * nested CustomerStatusBinding for an included title block, and a label and a value TextView for
 * the customer name. bind looks up each child by id and wraps the included view in its own binding
 * before going on. It builds the object only when all four are found; otherwise the first absent
 * id is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.view.CustomSignatureView;

public final class SignatureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomSignatureView cusSigView;

  /**
   * Wraps the view found under the title id, so the children of the included layout are reached
   * through this binding rather than directly.
   */
  @NonNull
  public final CustomerStatusBinding titleLayout;

  @NonNull
  public final TextView txtCustNameLabel;

  @NonNull
  public final TextView txtCustNameValue;

  public SignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSignatureView cusSigView, @NonNull CustomerStatusBinding titleLayout,
      @NonNull TextView txtCustNameLabel, @NonNull TextView txtCustNameValue) {
    this.rootView = rootView;
    this.cusSigView = cusSigView;
    this.titleLayout = titleLayout;
    this.txtCustNameLabel = txtCustNameLabel;
    this.txtCustNameValue = txtCustNameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cusSigView;
      CustomSignatureView cusSigView = ViewBindings.findChildViewById(rootView, id);
      if (cusSigView == null) {
        break missingId;
      }

      id = R.id.title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs as soon as the title view is found, before the two name TextViews are looked up.
      CustomerStatusBinding binding_titleLayout = CustomerStatusBinding.bind(titleLayout);

      id = R.id.txtCustNameLabel;
      TextView txtCustNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCustNameLabel == null) {
        break missingId;
      }

      id = R.id.txtCustNameValue;
      TextView txtCustNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCustNameValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has succeeded.
      return new SignatureBinding((RelativeLayout) rootView, cusSigView, binding_titleLayout,
          txtCustNameLabel, txtCustNameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
