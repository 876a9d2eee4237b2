/*
 * Binds an inflated goods-detail layout whose root is a LinearLayout and keeps 38 of its child
 * views as final fields. bind looks the children up by id in a fixed order and stops at the first
 * one that isn't found, throwing a NullPointerException that names its id. When all of them are
 * found, bind passes them and the cast root to the constructor. Callers inflate the layout
 * themselves and hand its root to bind; getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;
import com.renvarel.collect.view.ContentWebView;
import com.renvarel.collect.view.DinProStyleTextView;
import com.renvarel.collect.view.GoodsDetailFromView;
import com.youth.banner.Banner;

public final class ActivityGoodsDetailStBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root it receives to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from the com.youth.banner library. Like every field here, it is non-null whenever the
   * object came from bind, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final GoodsDetailFromView goodsDetailView;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final LinearLayout priceInfoLayout;

  /**
   * DinProStyleTextView is a project subclass of TextView. bind assigns this lookup to that type,
   * so the view at this id must be a DinProStyleTextView.
   */
  @NonNull
  public final DinProStyleTextView priceTextView;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView specialStatusTag;

  /**
   * Declared LinearLayout, so the view with this id must be a LinearLayout or a subclass of it;
   * any other class fails bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clTimeCounter;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Typed TextView despite its name, as are emptyLayout and priceLayout. bind requires the views
   * at these ids to be TextViews.
   */
  @NonNull
  public final TextView image4;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView tagText2;

  @NonNull
  public final TextView priceLayout;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final LinearLayout clReward;

  @NonNull
  public final TextView tvRewardNumber;

  @NonNull
  public final TextView tagText1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * descriptionWebView and detailWebView share the project type ContentWebView and are separate
   * required ids.
   */
  @NonNull
  public final ContentWebView descriptionWebView;

  @NonNull
  public final TextView noDescriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ContentWebView detailWebView;

  @NonNull
  public final TextView tvBtnHome;

  @NonNull
  public final TextView tvBtnCart;

  /**
   * Another TextView; the lookup in bind requires this id too.
   */
  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final TextView tvBtnAddCart;

  public ActivityGoodsDetailStBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull TextView tvIndicator, @NonNull GoodsDetailFromView goodsDetailView, @NonNull ImageView ivCornerMark, @NonNull LinearLayout priceInfoLayout, @NonNull DinProStyleTextView priceTextView, @NonNull TextView originalPriceText, @NonNull TextView specialStatusTag, @NonNull LinearLayout clTimeCounter, @NonNull TextView tvDay, @NonNull TextView day, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond, @NonNull TextView image4, @NonNull TextView emptyLayout, @NonNull TextView titleText, @NonNull RecyclerView recyclerView2, @NonNull TextView salesText, @NonNull TextView tagText2, @NonNull TextView priceLayout, @NonNull TextView returnText, @NonNull LinearLayout clReward, @NonNull TextView tvRewardNumber, @NonNull TextView tagText1, @NonNull ImageView image2, @NonNull TextView serviceText, @NonNull ImageView image1, @NonNull LinearLayout optionLayout2, @NonNull RecyclerView recyclerView1, @NonNull ContentWebView descriptionWebView, @NonNull TextView noDescriptionText, @NonNull TextView footerText, @NonNull ContentWebView detailWebView, @NonNull TextView tvBtnHome, @NonNull TextView tvBtnCart, @NonNull TextView cartBadge, @NonNull TextView tvBtnAddCart) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvIndicator = tvIndicator;
    this.goodsDetailView = goodsDetailView;
    this.ivCornerMark = ivCornerMark;
    this.priceInfoLayout = priceInfoLayout;
    this.priceTextView = priceTextView;
    this.originalPriceText = originalPriceText;
    this.specialStatusTag = specialStatusTag;
    this.clTimeCounter = clTimeCounter;
    this.tvDay = tvDay;
    this.day = day;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.image4 = image4;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.recyclerView2 = recyclerView2;
    this.salesText = salesText;
    this.tagText2 = tagText2;
    this.priceLayout = priceLayout;
    this.returnText = returnText;
    this.clReward = clReward;
    this.tvRewardNumber = tvRewardNumber;
    this.tagText1 = tagText1;
    this.image2 = image2;
    this.serviceText = serviceText;
    this.image1 = image1;
    this.optionLayout2 = optionLayout2;
    this.recyclerView1 = recyclerView1;
    this.descriptionWebView = descriptionWebView;
    this.noDescriptionText = noDescriptionText;
    this.footerText = footerText;
    this.detailWebView = detailWebView;
    this.tvBtnHome = tvBtnHome;
    this.tvBtnCart = tvBtnCart;
    this.cartBadge = cartBadge;
    this.tvBtnAddCart = tvBtnAddCart;
  }

  /**
   * Returns the root with the narrower LinearLayout type instead of the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView for each required child in the order written. The method either returns a
   * full binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityGoodsDetailStBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it still names the view that was
    // not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below. The block
    // ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views below rootView, and its result is cast to the type of
      // the local. A view of the wrong class at this id therefore throws ClassCastException
      // instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // The first missing view ends the search and later ids are never looked up, so only one
        // missing id is reported even when several are absent.
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.goodsDetailView;
      GoodsDetailFromView goodsDetailView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailView == null) {
        break missingId;
      }

      id = R.id.ivCornerMark;
      ImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      DinProStyleTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.specialStatusTag;
      TextView specialStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (specialStatusTag == null) {
        break missingId;
      }

      id = R.id.clTimeCounter;
      LinearLayout clTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (clTimeCounter == null) {
        break missingId;
      }

      // tvDay and day are separate ids, and both must be present.
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.image4;
      TextView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.salesText;
      TextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = R.id.tagText2;
      TextView tagText2 = ViewBindings.findChildViewById(rootView, id);
      if (tagText2 == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      TextView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.returnText;
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      // Must be a LinearLayout, the same as priceInfoLayout, clTimeCounter and optionLayout2.
      id = R.id.clReward;
      LinearLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.tvRewardNumber;
      TextView tvRewardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNumber == null) {
        break missingId;
      }

      id = R.id.tagText1;
      TextView tagText1 = ViewBindings.findChildViewById(rootView, id);
      if (tagText1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.optionLayout2;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      ContentWebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.noDescriptionText;
      TextView noDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (noDescriptionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.detailWebView;
      ContentWebView detailWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailWebView == null) {
        break missingId;
      }

      id = R.id.tvBtnHome;
      TextView tvBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHome == null) {
        break missingId;
      }

      id = R.id.tvBtnCart;
      TextView tvBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCart == null) {
        break missingId;
      }

      id = R.id.cartBadge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // This is the last required lookup. Once it succeeds, control leaves the block through the
      // return below.
      id = R.id.tvBtnAddCart;
      TextView tvBtnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddCart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout. It runs
      // only after all 38 children have been found.
      return new ActivityGoodsDetailStBinding((LinearLayout) rootView, banner, tvIndicator, goodsDetailView, ivCornerMark, priceInfoLayout, priceTextView, originalPriceText, specialStatusTag, clTimeCounter, tvDay, day, tvHour, tvMinute, tvSecond, image4, emptyLayout, titleText, recyclerView2, salesText, tagText2, priceLayout, returnText, clReward, tvRewardNumber, tagText1, image2, serviceText, image1, optionLayout2, recyclerView1, descriptionWebView, noDescriptionText, footerText, detailWebView, tvBtnHome, tvBtnCart, cartBadge, tvBtnAddCart);
    }
    // For example, if tagText2 is absent, id still equals R.id.tagText2 here. getResourceName
    // turns it into a name of the form package:id/tagText2, and the message becomes "Missing
    // required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so a caller that catches only other exception types
    // will not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
