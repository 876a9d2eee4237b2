/*
 * Wraps the payment spinner layout: inflate builds the view tree and hands it to bind, which wraps
 * it and looks up the loading image once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_pay, the spinner shown while a payment runs. */
public final class ActivityPayStBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView loadingView;

  private ActivityPayStBinding(@NonNull View rootView) {
    this.rootView = rootView;
    loadingView = rootView.findViewById(R.id.loadingView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout's root gets no layout params from its XML until it is added
   * to a container.
   */
  @NonNull
  public static ActivityPayStBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pay, null, false));
  }

  @NonNull
  public static ActivityPayStBinding bind(@NonNull View rootView) {
    return new ActivityPayStBinding(rootView);
  }
}
