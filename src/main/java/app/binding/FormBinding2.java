/*
 * Gives typed access to the children of a form laid out under a RelativeLayout: six EditText
 * inputs, an explanatory LinearLayout and two TextViews. The static bind method looks up each
 * child by resource id, one after another. It hands them, with the cast root, to the constructor
 * only when all nine are found. The first id that yields no view ends the search, and its resource
 * name goes into a NullPointerException. Callers pass an already inflated view, since nothing here
 * inflates the layout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * et1 through et6 are filled in order from the ids editFirst through editSixth, so et1 holds the
   * first input and et6 the sixth.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final LinearLayout explain;

  /**
   * Bound from the form2Title id, not from an id named title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtName;

  public FormBinding2(@NonNull RelativeLayout rootView, @NonNull EditText et1,
      @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5,
      @NonNull EditText et6, @NonNull LinearLayout explain, @NonNull TextView title,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.explain = explain;
    this.title = title;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout. The cast runs only after all nine lookups succeed, so an
   * absent child is reported before a wrong root type would raise a ClassCastException.
   */
  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.editFirst;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.editSecond;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.editThird;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.editFourth;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.editFifth;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.editSixth;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.explain;
      LinearLayout explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.form2Title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new FormBinding2((RelativeLayout) rootView, et1, et2, et3, et4, et5, et6, explain,
          title, txtName);
    }
    // Turns the failing id into its full resource name in package:type/entry form, for example
    // ending in id/editThird when the third input is absent, so the message names the layout
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
