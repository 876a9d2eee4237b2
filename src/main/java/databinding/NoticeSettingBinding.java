/*
 * Wraps the inflated notice settings screen and keeps its SwitchCompat, found by id once in the
 * private constructor; the root is private and is read through getRoot.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout activity_notice_setting. */
public final class NoticeSettingBinding implements ViewBinding {
  private final View rootView;
  public final SwitchCompat noticeSwitch;

  private NoticeSettingBinding(View v) {
    rootView = v;
    noticeSwitch = v.findViewById(R.id.noticeSwitch);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  @NonNull public static NoticeSettingBinding bind(@NonNull View v) { return new NoticeSettingBinding(v); }
}
