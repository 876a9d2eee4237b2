/*
 * Binds a NestedScrollView tree holding a RecyclerView and five TextViews to typed fields. inflate
 * creates the tree from its layout and passes the root to bind. bind resolves the list first, then
 * the five texts, and stops at the first absent id, putting its resource name into the exception.
 * Callers read the fields and get the scroll view itself from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class ScrollListBinding implements ViewBinding {
  /**
   * The root is the scroll view itself, so getRoot returns a NestedScrollView rather than a plain
   * layout.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  public ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView list,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth) {
    this.rootView = rootView;
    this.list = list;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView root, which bind casts below.
    // The root is added to parent only through the attachToParent branch.
    View root = inflater.inflate(R.layout.fragment_purchase_sales_contract_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The list is checked before any text, so when the list is missing the error names it, even
      // if all the texts are absent too.
      id = R.id.scrollListList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrollListTextFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.scrollListTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.scrollListTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.scrollListTextFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // textFifth uses R.id.textFifth, not the scrollList-prefixed form of its neighbours.
      id = R.id.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      return new ScrollListBinding((NestedScrollView) rootView, list, textFirst, textSecond,
          textThird, textFourth, textFifth);
    }
    // For example, with the list and the first three texts present, id here is
    // R.id.scrollListTextFourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
