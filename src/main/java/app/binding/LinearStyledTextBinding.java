/*
 * Binds a layout from R.layout.item_kong_gang_bill: a LinearLayout root with eight TextViews and
 * one DinProStyleTextView. inflate builds the tree and passes its root to bind. bind resolves the
 * nine views in field order and stops at the first one that is absent. It returns a binding
 * holding all of them, or throws a NullPointerException naming the failing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.DinProStyleTextView;

public final class LinearStyledTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.nameText.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Bound from the plain R.id.textFourth, as textSixth and textSeventh use R.id.textSixth and
   * R.id.textSeventh.
   */
  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  /**
   * Bound from R.id.styledText and typed as DinProStyleTextView, so a plain TextView under that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final DinProStyleTextView styledText;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  /**
   * Bound from R.id.fifthText, not from an id named after this field.
   */
  @NonNull
  public final TextView textEighth;

  public LinearStyledTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull TextView textFifth, @NonNull DinProStyleTextView styledText,
      @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull TextView textEighth) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.styledText = styledText;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearStyledTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. parent only supplies its
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.item_kong_gang_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearStyledTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      // The lookups run in field order. If the first five views exist but R.id.styledText does
      // not, id stops there and the last three views are never searched.
      id = R.id.nameText;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.linearStyledTextTextSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.linearStyledTextTextThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.linearStyledTextTextFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.styledText;
      // findChildViewById's generic result is cast to DinProStyleTextView on assignment. A wrong
      // view class fails with ClassCastException before the null check.
      DinProStyleTextView styledText = ViewBindings.findChildViewById(rootView, id);
      if (styledText == null) {
        break missingId;
      }

      id = R.id.textSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      // The last lookup: textEighth reads R.id.fifthText, so a layout that renames that id fails
      // here even though every other view was found.
      id = R.id.fifthText;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LinearStyledTextBinding((LinearLayout) rootView, textFirst, textSecond, textThird,
          textFourth, textFifth, styledText, textSixth, textSeventh, textEighth);
    }
    // Only a break reaches this line. With nine lookups, the message always names the earliest
    // absent id, never all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
