/*
 * Binds an inflated view with a LinearLayout root to an input field, an image and a label, looking
 * each up by id in that order. There is no inflate method here, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;

/**
 * Supports a label, input and an image.
 */
public final class InputImageLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  public InputImageLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
      @NonNull ImageView imageView, @NonNull TextView label) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.imageView = imageView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputImageLabelBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The image is found under first_image, the same id name FlexInputListBinding uses for its
      // first image.
      id = R.id.first_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new InputImageLabelBinding((LinearLayout) rootView, inputField, imageView, label);
    }
    // This is reached only when a lookup returned null. id still holds the id that failed, so the
    // message names input_field, first_image or input_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
