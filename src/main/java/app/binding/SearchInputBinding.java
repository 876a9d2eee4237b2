/*
 * Binds a layout with a LinearLayout root holding a ConstraintLayout panel, an EditText, an
 * ImageView and three TextViews. bind finds the six children by ID in a fixed order and returns an
 * instance only when all are present; otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Keeps the views exactly as passed; bind is the path that checks each one is non-null before
   * calling here.
   */
  public SearchInputBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull EditText editText, @NonNull ImageView image, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.layout = layout;
    this.editText = editText;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID goes into id, and a miss breaks out past the return, so the
    // message below names the view that was not found.
    missingId: {
      id = R.id.secondPanel;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.editText;
      // The assignment casts the found view to EditText, so a view of another type under this ID
      // throws ClassCastException rather than the missing-view error.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.formLabel2;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.searchInputText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here once all
      // lookups have succeeded.
      return new SearchInputBinding((LinearLayout) rootView, layout, editText, image, text1, text2,
          text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
