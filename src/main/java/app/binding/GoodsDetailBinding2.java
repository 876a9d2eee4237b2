/*
 * Gives typed access to twenty-one views of a goods detail screen rooted in a NestedScrollView:
 * layouts, four corner images, two RecyclerViews, plain TextViews, DinProStyleTextView labels and
 * a GoodsFrameView. Either inflate overload builds the layout unattached, optionally adds it to
 * the parent, then calls bind, so both paths end in the same lookup. bind resolves every child by
 * id in the order the fields are declared. It calls the constructor only once all are found; the
 * first absent id is turned into its resource name and thrown in a NullPointerException. Beyond
 * the stored references the object keeps no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.DinProStyleTextView;
import com.renvarel.collect.view.GoodsFrameView;

public final class GoodsDetailBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frGoodsDetailAd;

  /**
   * Looked up under the goodsFrame id; the field name carries a Left suffix that the id lacks.
   */
  @NonNull
  public final GoodsFrameView goodsFrameLeft;

  @NonNull
  public final ImageView imgLeftBottom;

  @NonNull
  public final ImageView imgLeftTop;

  @NonNull
  public final ImageView imgRightBottom;

  @NonNull
  public final ImageView imgRightTop;

  @NonNull
  public final LinearLayout llAdName;

  @NonNull
  public final LinearLayout llGoodsName;

  @NonNull
  public final RecyclerView lvGoodsAd;

  /**
   * Filled from the listPersonality id, not from an id matching the field name, while lvGoodsAd
   * above uses the lvGoodsAd id.
   */
  @NonNull
  public final RecyclerView lvGoodsName;

  @NonNull
  public final TextView tvAdHint;

  @NonNull
  public final TextView tvAdName;

  /**
   * Filled from the captionText id.
   */
  @NonNull
  public final TextView tvAdReast;

  @NonNull
  public final TextView tvAdTime;

  /**
   * Filled from the dinText1 id. This and the other two DinProStyleTextView fields need that exact
   * view class in the layout, because bind assigns the found view to a variable of that type.
   */
  @NonNull
  public final DinProStyleTextView tvGoodsLabelMoneyName;

  @NonNull
  public final TextView tvGoodsLabelName;

  @NonNull
  public final DinProStyleTextView tvGoodsLabelName1;

  @NonNull
  public final DinProStyleTextView tvGoodsLabelValue;

  @NonNull
  public final TextView tvHintName;

  @NonNull
  public final TextView tvHintValue;

  /**
   * Stores each reference as given without checking for null; only bind guarantees that all
   * twenty-one are present.
   */
  public GoodsDetailBinding2(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frGoodsDetailAd,
      @NonNull GoodsFrameView goodsFrameLeft, @NonNull ImageView imgLeftBottom,
      @NonNull ImageView imgLeftTop, @NonNull ImageView imgRightBottom,
      @NonNull ImageView imgRightTop, @NonNull LinearLayout llAdName,
      @NonNull LinearLayout llGoodsName, @NonNull RecyclerView lvGoodsAd,
      @NonNull RecyclerView lvGoodsName, @NonNull TextView tvAdHint, @NonNull TextView tvAdName,
      @NonNull TextView tvAdReast, @NonNull TextView tvAdTime,
      @NonNull DinProStyleTextView tvGoodsLabelMoneyName, @NonNull TextView tvGoodsLabelName,
      @NonNull DinProStyleTextView tvGoodsLabelName1,
      @NonNull DinProStyleTextView tvGoodsLabelValue, @NonNull TextView tvHintName,
      @NonNull TextView tvHintValue) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frGoodsDetailAd = frGoodsDetailAd;
    this.goodsFrameLeft = goodsFrameLeft;
    this.imgLeftBottom = imgLeftBottom;
    this.imgLeftTop = imgLeftTop;
    this.imgRightBottom = imgRightBottom;
    this.imgRightTop = imgRightTop;
    this.llAdName = llAdName;
    this.llGoodsName = llGoodsName;
    this.lvGoodsAd = lvGoodsAd;
    this.lvGoodsName = lvGoodsName;
    this.tvAdHint = tvAdHint;
    this.tvAdName = tvAdName;
    this.tvAdReast = tvAdReast;
    this.tvAdTime = tvAdTime;
    this.tvGoodsLabelMoneyName = tvGoodsLabelMoneyName;
    this.tvGoodsLabelName = tvGoodsLabelName;
    this.tvGoodsLabelName1 = tvGoodsLabelName1;
    this.tvGoodsLabelValue = tvGoodsLabelValue;
    this.tvHintName = tvHintName;
    this.tvHintValue = tvHintValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout attributes get no parent to
   * produce layout params from.
   */
  @NonNull
  public static GoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, which bind must be able
    // to cast to NestedScrollView; a given parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_goods_buy, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one produced by inflate, as long as its root is a
   * NestedScrollView for the final cast.
   */
  @NonNull
  public static GoodsDetailBinding2 bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frGoodsDetailAd;
      FrameLayout frGoodsDetailAd = ViewBindings.findChildViewById(rootView, id);
      if (frGoodsDetailAd == null) {
        break missingId;
      }

      id = R.id.goodsFrame;
      GoodsFrameView goodsFrameLeft = ViewBindings.findChildViewById(rootView, id);
      if (goodsFrameLeft == null) {
        break missingId;
      }

      id = R.id.imgLeftBottom;
      ImageView imgLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftBottom == null) {
        break missingId;
      }

      id = R.id.imgLeftTop;
      ImageView imgLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftTop == null) {
        break missingId;
      }

      id = R.id.imgRightBottom;
      ImageView imgRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgRightBottom == null) {
        break missingId;
      }

      id = R.id.imgRightTop;
      ImageView imgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTop == null) {
        break missingId;
      }

      id = R.id.llAdName;
      LinearLayout llAdName = ViewBindings.findChildViewById(rootView, id);
      if (llAdName == null) {
        break missingId;
      }

      id = R.id.llGoodsName;
      LinearLayout llGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsName == null) {
        break missingId;
      }

      id = R.id.lvGoodsAd;
      RecyclerView lvGoodsAd = ViewBindings.findChildViewById(rootView, id);
      if (lvGoodsAd == null) {
        break missingId;
      }

      id = R.id.listPersonality;
      RecyclerView lvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (lvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvAdHint;
      TextView tvAdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHint == null) {
        break missingId;
      }

      id = R.id.tvAdName;
      TextView tvAdName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView tvAdReast = ViewBindings.findChildViewById(rootView, id);
      if (tvAdReast == null) {
        break missingId;
      }

      id = R.id.tvAdTime;
      TextView tvAdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTime == null) {
        break missingId;
      }

      id = R.id.dinText1;
      DinProStyleTextView tvGoodsLabelMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabelMoneyName == null) {
        break missingId;
      }

      id = R.id.tvGoodsLabelName;
      TextView tvGoodsLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabelName == null) {
        break missingId;
      }

      id = R.id.tvGoodsLabelName1;
      DinProStyleTextView tvGoodsLabelName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabelName1 == null) {
        break missingId;
      }

      id = R.id.tvGoodsLabelValue;
      DinProStyleTextView tvGoodsLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLabelValue == null) {
        break missingId;
      }

      id = R.id.tvHintName;
      TextView tvHintName = ViewBindings.findChildViewById(rootView, id);
      if (tvHintName == null) {
        break missingId;
      }

      id = R.id.tvHintValue;
      TextView tvHintValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHintValue == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The root cast runs last, so a root
      // of the wrong type fails with ClassCastException only after every child has been found.
      return new GoodsDetailBinding2((NestedScrollView) rootView, contentLayout, frGoodsDetailAd,
          goodsFrameLeft, imgLeftBottom, imgLeftTop, imgRightBottom, imgRightTop, llAdName,
          llGoodsName, lvGoodsAd, lvGoodsName, tvAdHint, tvAdName, tvAdReast, tvAdTime,
          tvGoodsLabelMoneyName, tvGoodsLabelName, tvGoodsLabelName1, tvGoodsLabelValue,
          tvHintName, tvHintValue);
    }
    // id still holds the last id tried, the one that found no view, so the message names the first
    // absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
