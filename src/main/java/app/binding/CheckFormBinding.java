/*
 * Binds a RelativeLayout tree to typed fields: a checkbox, six EditText fields and two text views.
 * bind looks up the nine children one by one, keeping the id of the current lookup so the first
 * absent view can be named in the error. Only when all nine are found does it cast the root and
 * return the holder.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class CheckFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final EditText editThird;

  @NonNull
  public final EditText editFourth;

  @NonNull
  public final EditText editFifth;

  @NonNull
  public final EditText editSixth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Argument order mirrors the field order. All ten views are stored as given with no null checks,
   * so callers outside bind must pass real views.
   */
  public CheckFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull EditText editFirst, @NonNull EditText editSecond, @NonNull EditText editThird,
      @NonNull EditText editFourth, @NonNull EditText editFifth, @NonNull EditText editSixth,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.editFourth = editFourth;
    this.editFifth = editFifth;
    this.editSixth = editSixth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckFormBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The checkbox is resolved first, so if both it and an edit field are missing, only the
      // checkbox id is reported.
      id = R.id.checkbox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.editFirst;
      EditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = R.id.editSecond;
      EditText editSecond = ViewBindings.findChildViewById(rootView, id);
      if (editSecond == null) {
        break missingId;
      }

      id = R.id.editThird;
      EditText editThird = ViewBindings.findChildViewById(rootView, id);
      if (editThird == null) {
        break missingId;
      }

      id = R.id.editFourth;
      EditText editFourth = ViewBindings.findChildViewById(rootView, id);
      if (editFourth == null) {
        break missingId;
      }

      id = R.id.editFifth;
      EditText editFifth = ViewBindings.findChildViewById(rootView, id);
      if (editFifth == null) {
        break missingId;
      }

      id = R.id.editSixth;
      EditText editSixth = ViewBindings.findChildViewById(rootView, id);
      if (editSixth == null) {
        break missingId;
      }

      // textFirst is taken from R.id.txtName and textSecond from R.id.checkFormTextSecond; the
      // field names follow position, not the ids.
      id = R.id.txtName;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.checkFormTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Reaching this point means all nine lookups returned
      // non-null.
      return new CheckFormBinding((RelativeLayout) rootView, checkBox, editFirst, editSecond,
          editThird, editFourth, editFifth, editSixth, textFirst, textSecond);
    }
    // This is the shared failure path for all nine lookups. getResourceName throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
