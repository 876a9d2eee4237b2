/*
 * Gives typed access to a layout whose RelativeLayout root holds a nested ConstraintLayout, a
 * nested RelativeLayout, two ImageViews and four TextViews. inflate builds it from
 * R.layout.fragment_splash_main_1 and hands it to bind. bind resolves all eight children in a
 * fixed order and either returns an instance wrapping them or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Stores each view as given; the root parameter is a RelativeLayout, matching the cast in bind.
   */
  public RelativeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView text1, @NonNull ImageView image1, @NonNull
      ImageView image2, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.relativeLayout = relativeLayout;
    this.text1 = text1;
    this.image1 = image1;
    this.image2 = image2;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  /**
   * Returns the RelativeLayout root, which is the view to add to a parent when inflate did not
   * attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach fixed to false, so parent only supplies layout parameters, then calls
   * addView itself when attachToParent is true, which needs a non-null parent. When the flag is
   * false, the returned root is left unattached.
   */
  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_main_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first; a null result breaks out of the block and skips the
    // return, so the exception names that ID.
    missingId: {
      id = R.id.relativeItemInnerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The nested RelativeLayout is found among the root's children and their descendants; the
      // root itself is never matched, even if it carries the same ID.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.relativeItemImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.relativeItemImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.relativeItemText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.relativeItemText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new RelativeItemBinding((RelativeLayout) rootView, innerLayout, relativeLayout, text1,
          image1, image2, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
