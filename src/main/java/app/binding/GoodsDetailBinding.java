/*
 * Gives typed access to a layout whose ConstraintLayout root holds nested ConstraintLayouts, a
 * GoodsFrameView, a RecyclerView, several ImageViews and plain and DinProStyleTextView texts.
 * inflate creates the view from R.layout.item_order_detail_goods_expand, optionally adds it to a
 * parent, and then passes it to bind; bind can also be called on a view inflated elsewhere. bind
 * resolves seventeen children by ID and builds an instance only when all of them are present, so
 * every field refers to a view inside that one root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.view.DinProStyleTextView;
import com.renvarel.collect.view.GoodsFrameView;
import com.mobile.auth.R;

public final class GoodsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GoodsFrameView goodsFrame;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final DinProStyleTextView dinText1;

  @NonNull
  public final TextView text4;

  @NonNull
  public final DinProStyleTextView dinText2;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final ImageView image5;

  /**
   * Takes the eighteen views in the order bind resolves them, root first, and stores each one
   * unchanged; a caller other than bind must supply non-null views itself.
   */
  public GoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView image1,
      @NonNull ConstraintLayout contentLayout, @NonNull GoodsFrameView goodsFrame,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull RecyclerView recyclerView,
      @NonNull ImageView image4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull DinProStyleTextView dinText1, @NonNull TextView text4,
      @NonNull DinProStyleTextView dinText2, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull ImageView image5) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.image1 = image1;
    this.contentLayout = contentLayout;
    this.goodsFrame = goodsFrame;
    this.image2 = image2;
    this.image3 = image3;
    this.recyclerView = recyclerView;
    this.image4 = image4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.dinText1 = dinText1;
    this.text4 = text4;
    this.dinText2 = dinText2;
    this.text5 = text5;
    this.text6 = text6;
    this.image5 = image5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach fixed to false, so the parent only supplies layout parameters. If
   * attachToParent is true, the view is then added with addView, which needs a non-null parent.
   * Binding happens after attaching, so a missing child throws with the view already in the
   * parent.
   */
  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_goods_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, and a miss breaks out of this block past
    // the return, so the exception below reports the first ID in this order that is not found.
    missingId: {
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goodsFrame;
      GoodsFrameView goodsFrame = ViewBindings.findChildViewById(rootView, id);
      if (goodsFrame == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgRightTop;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.listPersonality;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID comes from the Material components R class, not from the one imported for this
      // file; lookups match numeric IDs, so the view is found only if the layout tags it with that
      // same ID.
      id = com.google.android.material.R.id.standard;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvAdTime;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.dinText1;
      DinProStyleTextView dinText1 = ViewBindings.findChildViewById(rootView, id);
      if (dinText1 == null) {
        break missingId;
      }

      id = R.id.goodsDetailText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The assignment casts the found view to DinProStyleTextView, so a view of another type
      // under this ID throws ClassCastException instead of reaching the missing-view message.
      id = R.id.amountText;
      DinProStyleTextView dinText2 = ViewBindings.findChildViewById(rootView, id);
      if (dinText2 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires a ConstraintLayout
      // root.
      return new GoodsDetailBinding((ConstraintLayout) rootView, topLayout, image1, contentLayout,
          goodsFrame, image2, image3, recyclerView, image4, text1, text2, text3, dinText1, text4,
          dinText2, text5, text6, image5);
    }
    // getResourceName gives the full package:type/name form of the missing ID, which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
