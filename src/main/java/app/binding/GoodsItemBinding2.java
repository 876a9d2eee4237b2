/*
 * Wraps item_category_goods, whose root must be a LinearLayout, as a ViewBinding. Both inflate
 * overloads end in bind, which only casts the root and calls the constructor, so no child views
 * are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

public final class GoodsItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GoodsItemBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from the
    // parent while leaving the actual attach to the next step.
    View root = inflater.inflate(R.layout.item_category_goods, parent, false);
    if (attachToParent) {
      // Precondition: parent is @Nullable, but when attachToParent is true it must be non-null or
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemBinding2 bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new GoodsItemBinding2((LinearLayout) rootView);
  }
}
