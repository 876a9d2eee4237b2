/*
 * Binds the product card layout item_home_page_hot_sales_child: a ConstraintLayout root holding a
 * GoodsFrameView, three TextViews and two DinProStyleTextViews. inflate creates the root without
 * attaching it and passes it to bind, which looks up six children by id and builds the holder only
 * after all of them were found. Several field names differ from their layout ids: detailText,
 * priceText and countText come from captionText, dinText1 and text5.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.DinProStyleTextView;
import com.renvarel.collect.view.GoodsFrameView;

public final class GoodsCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsFrameView goodsFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final DinProStyleTextView priceText;

  @NonNull
  public final DinProStyleTextView amountText;

  @NonNull
  public final TextView countText;

  public GoodsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsFrameView goodsFrame, @NonNull TextView nameText,
      @NonNull TextView detailText, @NonNull DinProStyleTextView priceText,
      @NonNull DinProStyleTextView amountText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.goodsFrame = goodsFrame;
    this.nameText = nameText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the returned View is the layout's root even when
    // a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_page_hot_sales_child, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the constructor to the exception, and id keeps the id of the lookup that
    // failed.
    missingId: {
      id = R.id.goodsFrame;
      GoodsFrameView goodsFrame = ViewBindings.findChildViewById(rootView, id);
      if (goodsFrame == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // detailText is read from the captionText id. If either name is changed, this lookup and the
      // matching constructor argument must change together.
      id = R.id.captionText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.dinText1;
      DinProStyleTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.amountText;
      DinProStyleTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Arguments are positional. priceText and amountText share a type, so swapping them would
      // still compile but would bind each field to the other view.
      return new GoodsCardBinding((ConstraintLayout) rootView, goodsFrame, nameText, detailText,
          priceText, amountText, countText);
    }
    // Example: if goodsFrame, nameText and detailText are found but dinText1 is missing, id equals
    // R.id.dinText1 here, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
