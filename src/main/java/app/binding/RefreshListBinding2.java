/*
 * Gives typed access to a list screen rooted in a ConstraintLayout: a FixHpOsRecyclerView list, a
 * SmartRefreshLayout and a ViewStub. inflate builds the fragment_base_list layout unattached,
 * optionally adds it to the parent, and passes it to bind. bind looks up the three children by id
 * and throws a NullPointerException naming the first id that has no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.FixHpOsRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FixHpOsRecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Held as a ViewStub. Once the stub is inflated it is replaced in the hierarchy, and this
   * reference no longer points at a view in the layout.
   */
  @NonNull
  public final ViewStub stub;

  public RefreshListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FixHpOsRecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      // The list field is filled from the lvGoodsAd id, and the view found must be a
      // FixHpOsRecyclerView for the assignment to succeed.
      id = R.id.lvGoodsAd;
      FixHpOsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new RefreshListBinding2((ConstraintLayout) rootView, list, refreshLayout, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
