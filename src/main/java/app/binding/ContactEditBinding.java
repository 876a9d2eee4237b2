/*
 * Binds the contact edit dialog: a close icon, a placeholder label, name and mobile fields, and
 * left and right buttons. inflate builds the layout with no parent and passes the root to bind,
 * which looks each view up once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout dialog_contact_edit. */
public final class ContactEditBinding implements ViewBinding {
  /**
   * rootView is private, unlike the other fields, so callers reach the root only through getRoot.
   */
  private final View rootView;
  public final View ivClose;
  public final TextView placeholder;
  public final EditText etName;
  public final EditText etMobile;
  public final TextView tvLeft;
  public final TextView tvRight;

  private ContactEditBinding(View v) {
    rootView = v;
    ivClose = v.findViewById(R.id.ivClose);
    placeholder = v.findViewById(R.id.placeholder);
    etName = v.findViewById(R.id.etName);
    etMobile = v.findViewById(R.id.etMobile);
    tvLeft = v.findViewById(R.id.tvLeft);
    tvRight = v.findViewById(R.id.tvRight);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static ContactEditBinding bind(@NonNull View v) { return new ContactEditBinding(v); }

  @NonNull public static ContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied until the view
    // is placed, for example by the dialog that shows it.
    return bind(inflater.inflate(R.layout.dialog_contact_edit, null, false));
  }
}
