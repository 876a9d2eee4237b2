/*
 * Binds the number keyboard's key list. inflate adds the layout's views straight into the given
 * parent and then binds that parent, so the binding's root is the host view and not a newly
 * created one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout layout_number_key_board_view, merged into NumberKeyBoardView. */
public final class NumberKeyboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView keyboardList;

  private NumberKeyboardBinding(@NonNull View rootView) {
    this.rootView = rootView;
    keyboardList = rootView.findViewById(R.id.keyboardList);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing parent with no attach flag attaches the inflated content to it directly; the
    // returned view is not kept, and bind then searches parent's whole tree for the list.
    inflater.inflate(R.layout.layout_number_key_board_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberKeyboardBinding bind(@NonNull View rootView) {
    return new NumberKeyboardBinding(rootView);
  }
}
