/*
 * Wraps an already inflated RelativeLayout tree in typed fields for an icon, two nested
 * RelativeLayouts and two TextViews. There is no inflate here, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up each child in a fixed order and stops at the
 * first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout panel1;

  @NonNull
  public final RelativeLayout panel2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout panel1, @NonNull RelativeLayout panel2, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on any break the variable still names the first
    // missing view. Views later in the order are not searched.
    missingId: {
      id = R.id.cardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.panel1;
      RelativeLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      RelativeLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linearStyledTextTextFifth;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast to RelativeLayout throws
      // ClassCastException if rootView is some other type.
      return new CardBinding((RelativeLayout) rootView, icon, panel1, panel2, titleText,
          subtitleText);
    }
    // getResourceName turns the numeric id into its resource name, such as package:id/panel1, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
