/*
 * Holds only the root view of the forgotten phone number screen. bind wraps whatever view it is
 * given without any lookups, and there is no inflate method.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_forget_phone_number. */
public final class ForgetPhoneNumberStBinding implements ViewBinding {
  private final View rootView;

  private ForgetPhoneNumberStBinding(View v) {
    rootView = v;
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static ForgetPhoneNumberStBinding bind(@NonNull View v) { return new ForgetPhoneNumberStBinding(v); }
}
