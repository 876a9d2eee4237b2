/*
 * Binds an inflated view with a ConstraintLayout root to two layouts, a FixHpOsRecyclerView, a
 * SmartRefreshLayout and a ViewStub. bind looks them up in a fixed order and throws, naming the
 * first missing id. There is no inflate method, so the caller supplies the inflated root.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.FixHpOsRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FixHpOsRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the stub as found at bind time. A ViewStub removes itself from its parent when
   * inflated, so after that this reference points to a detached view.
   */
  @NonNull
  public final ViewStub stubView;

  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull FixHpOsRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewStub stubView) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view in the exception.
    int id;
    missingId: {
      // topLayout is found under leftLayout, and bottomLayout below is found under rightLayout.
      // The field names do not match the ids.
      id = R.id.leftLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The recycler view's id is refreshList. The generic result is inferred as
      // FixHpOsRecyclerView, so a view of another class under this id throws ClassCastException on
      // assignment.
      id = R.id.refreshList;
      FixHpOsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // bind must run before the stub is inflated. An inflated stub is no longer in the tree, so
      // this lookup would return null and the exception would name stubView.
      id = R.id.stubView;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, topLayout, bottomLayout,
          recyclerView, refreshLayout, stubView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
