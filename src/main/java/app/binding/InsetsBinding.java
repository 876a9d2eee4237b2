/*
 * Binds activity_base, whose root is an InsetsConstraintLayout holding two ViewStubs and an
 * included panel. inflate passes an unattached root to bind, which checks the stubs and the panel
 * and then wraps the panel in its own CustomerStatusBinding. contentLayout is not looked up: it is
 * the root itself, so contentLayout and rootView refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.InsetsConstraintLayout;

public final class InsetsBinding implements ViewBinding {
  @NonNull
  public final InsetsConstraintLayout rootView;

  @NonNull
  public final InsetsConstraintLayout contentLayout;

  @NonNull
  public final ViewStub topStub;

  @NonNull
  public final ViewStub bottomStub;

  @NonNull
  public final CustomerStatusBinding includedPanel;

  public InsetsBinding(@NonNull InsetsConstraintLayout rootView,
      @NonNull InsetsConstraintLayout contentLayout, @NonNull ViewStub topStub,
      @NonNull ViewStub bottomStub, @NonNull CustomerStatusBinding includedPanel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.topStub = topStub;
    this.bottomStub = bottomStub;
    this.includedPanel = includedPanel;
  }

  @Override
  @NonNull
  public InsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own InsetsConstraintLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an InsetsConstraintLayout throws
      // ClassCastException before any missing child is reported.
      InsetsConstraintLayout contentLayout = (InsetsConstraintLayout) rootView;

      id = R.id.relativeLayout;
      // topStub is read from the relativeLayout id.
      ViewStub topStub = ViewBindings.findChildViewById(rootView, id);
      if (topStub == null) {
        break missingId;
      }

      id = R.id.bottomStub;
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.includedPanel;
      // The panel is found as a plain View because its children are resolved by
      // CustomerStatusBinding.bind rather than here.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      CustomerStatusBinding binding_includedPanel = CustomerStatusBinding.bind(includedPanel);

      return new InsetsBinding((InsetsConstraintLayout) rootView, contentLayout, topStub, bottomStub,
          binding_includedPanel);
    }
    // Example: if both stubs are found but includedPanel is not, id is R.id.includedPanel and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
