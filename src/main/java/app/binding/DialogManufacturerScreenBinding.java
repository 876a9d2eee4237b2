/*
 * Binds the manufacturer picker layout, which holds cancel and confirm actions, a search box with
 * clear and search buttons, a result list with a side bar, an empty-state text and a clear-all
 * action. inflate creates the tree and passes it to bind. bind checks all nine child views in a
 * fixed order and throws on the first one absent, so a binding it returns has every field set. The
 * public constructor takes its arguments as given, without these checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;
import com.renvarel.collect.view.SideBarView;

public final class DialogManufacturerScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView clearAllButton;

  public DialogManufacturerScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull EditText searchEdit, @NonNull ImageView clearSearchButton, @NonNull TextView searchButton, @NonNull RecyclerView recyclerView, @NonNull SideBarView sideBar, @NonNull TextView emptyView, @NonNull TextView clearAllButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.searchEdit = searchEdit;
    this.clearSearchButton = clearSearchButton;
    this.searchButton = searchButton;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.emptyView = emptyView;
    this.clearAllButton = clearAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManufacturerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManufacturerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the root's
    // attributes. addView below does the attaching, so calling with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManufacturerScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. If cancelButton through sideBar are found but emptyView is not, the thrown
    // message names emptyView and clearAllButton is never searched.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      TextView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogManufacturerScreenBinding((LinearLayout) rootView, cancelButton, confirmButton, searchEdit, clearSearchButton, searchButton, recyclerView, sideBar, emptyView, clearAllButton);
    }
    // getResourceName returns the full package:type/name form of the id, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
