/*
 * Inflates the payment password dialog and caches its views for the dialog to wire up: back and
 * close icons, amount and error text, password list, forgot link and number keyboard. Lookups run
 * once in the constructor and are unchecked, so a view absent from the layout leaves its field
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.NumberKeyBoardView;

/** Binding of layout dialog_input_kong_gang_pwd, the payment password dialog. */
public final class DialogInputKongGangPwdBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final NumberKeyBoardView pinInput;

  private DialogInputKongGangPwdBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.ivBack);
    ivClose = rootView.findViewById(R.id.ivClose);
    amountText = rootView.findViewById(R.id.amountText);
    recyclerView = rootView.findViewById(R.id.recyclerView);
    errorText = rootView.findViewById(R.id.errorText);
    tvForget = rootView.findViewById(R.id.tvForget);
    pinInput = rootView.findViewById(R.id.pinInput);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputKongGangPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root element's layout width and height are not applied until
    // the view is placed in a container.
    return bind(inflater.inflate(R.layout.dialog_input_kong_gang_pwd, null, false));
  }

  @NonNull
  public static DialogInputKongGangPwdBinding bind(@NonNull View rootView) {
    // Unlike inflate, bind accepts any view, so it can wrap a tree that was already inflated
    // elsewhere.
    return new DialogInputKongGangPwdBinding(rootView);
  }
}
