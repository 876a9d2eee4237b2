/*
 * Finds the views of one layout beneath a LinearLayout root and keeps each in a final field, so
 * callers use typed fields instead of repeated findViewById calls. The static bind method walks a
 * fixed list of resource IDs in order and stops at the first ID that has no matching view. If
 * every lookup succeeds, bind passes all the views to the constructor, which only stores them.
 * getRoot returns the root that bind received, and rootLayout refers to that same object. A failed
 * lookup ends in a NullPointerException carrying the missing ID's resource name, so bind never
 * returns a partly filled instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.ContentWebView;
import com.renvarel.collect.view.DinProStyleTextView;
import com.renvarel.collect.view.GoodsDetailFromView;
import com.youth.banner.Banner;

/**
 * Instances hold references only: every field is final and set once in the constructor, and no
 * method changes which view a field refers to, though the views themselves stay mutable.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it from the same cast root view that it also stores in
     * rootLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout detailHeaderLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final TextView tvCouponTitle;

    /**
     * Typed as plain View, so any view class under this ID passes the lookup; bind checks only
     * that the view is present, the same as for the other three lineText fields.
     */
    @NonNull
    public final View lineText1;

    @NonNull
    public final View lineText2;

    @NonNull
    public final View lineText3;

    @NonNull
    public final View lineText4;

    /**
     * A custom view type; if the layout declares a different class under this ID, bind fails with
     * ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final GoodsDetailFromView goodsDetailView;

    @NonNull
    public final ImageView imageAuthentication;

    @NonNull
    public final ImageView imageCertification;

    /**
     * ItemStatusBinding also reads R.id.imageSale, into its image2 field; each binding searches
     * only below the root it is given.
     */
    @NonNull
    public final ImageView imageSale;

    @NonNull
    public final ImageView imageShoppingCart;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout layoutAdType;

    @NonNull
    public final ConstraintLayout layoutPrice;

    /**
     * Not found by ID: bind casts the root view to LinearLayout and passes it for both rootView
     * and rootLayout, so the two fields are the same instance and comparing them with == yields
     * true.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout layoutOption;

    /**
     * Typed RelativeLayout, so the view under R.id.llCoupon must be that class or a subclass for
     * the cast in bind to pass.
     */
    @NonNull
    public final RelativeLayout llCoupon;

    /**
     * This class does not give the three RecyclerView fields an adapter or layout manager; bind
     * only finds them.
     */
    @NonNull
    public final RecyclerView listAdType;

    @NonNull
    public final RecyclerView listPersonality;

    @NonNull
    public final RecyclerView listGoods;

    @NonNull
    public final DinProStyleTextView priceSubsidyText;

    @NonNull
    public final TextView tvBnDescription;

    @NonNull
    public final TextView tvBonusTotal;

    @NonNull
    public final TextView tvGoodsCombo;

    @NonNull
    public final TextView tvGoodsComment;

    @NonNull
    public final TextView tvGoodsFooter;

    @NonNull
    public final DinProStyleTextView priceText;

    @NonNull
    public final DinProStyleTextView tvGoodsPrice;

    /**
     * Filled from the view with ID R.id.tvAdName, not from an ID named after this field, so edits
     * to the layout must keep that ID.
     */
    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final DinProStyleTextView tvGoodsPriceOriginal;

    /**
     * Filled from R.id.captionText, the same ID that ItemMessageBinding reads into footerText.
     */
    @NonNull
    public final TextView tvNb;

    @NonNull
    public final TextView tvQuality;

    @NonNull
    public final TextView tvSaleCount;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final DinProStyleTextView tvGoodsStock;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Filled from R.id.tvGoodsLabelValue, which must be a DinProStyleTextView in the layout for
     * the cast in bind to pass.
     */
    @NonNull
    public final DinProStyleTextView tvTotalPrice;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    @NonNull
    public final DinProStyleTextView dinProText;

    @NonNull
    public final TextView tvVipTitle;

    /**
     * Both web views use the custom ContentWebView type and are the last two lookups in bind, so a
     * missing one is reported only when every earlier ID is present.
     */
    @NonNull
    public final ContentWebView descriptionWebView;

    @NonNull
    public final ContentWebView detailWebView;

    /**
     * Only assigns each argument to its field, with no checks. Many parameters share the type
     * TextView or DinProStyleTextView, so a caller that swaps two of them still compiles and binds
     * the wrong widget to a field.
     */
    public ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull ConstraintLayout detailHeaderLayout, @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout layoutTitle, @NonNull TextView tvCouponTitle,
            @NonNull View lineText1, @NonNull View lineText2, @NonNull View lineText3,
            @NonNull View lineText4, @NonNull GoodsDetailFromView goodsDetailView,
            @NonNull ImageView imageAuthentication, @NonNull ImageView imageCertification,
            @NonNull ImageView imageSale, @NonNull ImageView imageShoppingCart,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout layoutAdType, @NonNull ConstraintLayout layoutPrice,
            @NonNull LinearLayout rootLayout, @NonNull LinearLayout layoutOption,
            @NonNull RelativeLayout llCoupon, @NonNull RecyclerView listAdType,
            @NonNull RecyclerView listPersonality, @NonNull RecyclerView listGoods,
            @NonNull DinProStyleTextView priceSubsidyText, @NonNull TextView tvBnDescription,
            @NonNull TextView tvBonusTotal, @NonNull TextView tvGoodsCombo,
            @NonNull TextView tvGoodsComment, @NonNull TextView tvGoodsFooter,
            @NonNull DinProStyleTextView priceText, @NonNull DinProStyleTextView tvGoodsPrice,
            @NonNull TextView tvGoodsName, @NonNull DinProStyleTextView tvGoodsPriceOriginal,
            @NonNull TextView tvNb, @NonNull TextView tvQuality,
            @NonNull TextView tvSaleCount, @NonNull TextView tvService,
            @NonNull DinProStyleTextView tvGoodsStock, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2, @NonNull DinProStyleTextView tvTotalPrice,
            @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
            @NonNull DinProStyleTextView dinProText, @NonNull TextView tvVipTitle,
            @NonNull ContentWebView descriptionWebView, @NonNull ContentWebView detailWebView) {
        this.rootView = rootView;
        this.banner = banner;
        this.detailHeaderLayout = detailHeaderLayout;
        this.infoLayout = infoLayout;
        this.layoutTitle = layoutTitle;
        this.tvCouponTitle = tvCouponTitle;
        this.lineText1 = lineText1;
        this.lineText2 = lineText2;
        this.lineText3 = lineText3;
        this.lineText4 = lineText4;
        this.goodsDetailView = goodsDetailView;
        this.imageAuthentication = imageAuthentication;
        this.imageCertification = imageCertification;
        this.imageSale = imageSale;
        this.imageShoppingCart = imageShoppingCart;
        this.bottomLayout = bottomLayout;
        this.emptyLayout = emptyLayout;
        this.layoutAdType = layoutAdType;
        this.layoutPrice = layoutPrice;
        this.rootLayout = rootLayout;
        this.layoutOption = layoutOption;
        this.llCoupon = llCoupon;
        this.listAdType = listAdType;
        this.listPersonality = listPersonality;
        this.listGoods = listGoods;
        this.priceSubsidyText = priceSubsidyText;
        this.tvBnDescription = tvBnDescription;
        this.tvBonusTotal = tvBonusTotal;
        this.tvGoodsCombo = tvGoodsCombo;
        this.tvGoodsComment = tvGoodsComment;
        this.tvGoodsFooter = tvGoodsFooter;
        this.priceText = priceText;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPriceOriginal = tvGoodsPriceOriginal;
        this.tvNb = tvNb;
        this.tvQuality = tvQuality;
        this.tvSaleCount = tvSaleCount;
        this.tvService = tvService;
        this.tvGoodsStock = tvGoodsStock;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.dinProText = dinProText;
        this.tvVipTitle = tvVipTitle;
        this.descriptionWebView = descriptionWebView;
        this.detailWebView = detailWebView;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, which a covariant override
     * allows, so callers get the layout type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Every listed ID must exist below the given root, with a matching view class. For a root that
     * lacks R.id.infoLayout, the banner and detailHeaderLayout lookups succeed and the third
     * returns null. The break then leaves id equal to R.id.infoLayout, and the thrown message
     * names that resource. When several IDs are missing, only the first in this fixed order is
     * reported, so fixing one may reveal the next.
     */
    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the value set just before a failed lookup
        // survives the break and tells the error path which ID was missing.
        int id;
        // A break missingId skips all later lookups and the return, landing on the error path
        // after the block; the block itself can only end by return or by break.
        missingId: {
            id = R.id.banner;
            // findChildViewById searches the root's descendants and returns null when none has the
            // ID. Its generic result is cast to the variable's type, so a view of another class
            // under this ID throws ClassCastException before the null check runs.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.detailHeaderLayout;
            ConstraintLayout detailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailHeaderLayout == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tvCouponTitle;
            TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.lineText1;
            View lineText1 = ViewBindings.findChildViewById(rootView, id);
            if (lineText1 == null) {
                break missingId;
            }

            id = R.id.lineText2;
            View lineText2 = ViewBindings.findChildViewById(rootView, id);
            if (lineText2 == null) {
                break missingId;
            }

            id = R.id.lineText3;
            View lineText3 = ViewBindings.findChildViewById(rootView, id);
            if (lineText3 == null) {
                break missingId;
            }

            id = R.id.lineText4;
            View lineText4 = ViewBindings.findChildViewById(rootView, id);
            if (lineText4 == null) {
                break missingId;
            }

            id = R.id.goodsDetailView;
            GoodsDetailFromView goodsDetailView = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailView == null) {
                break missingId;
            }

            id = R.id.imageAuthentication;
            ImageView imageAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (imageAuthentication == null) {
                break missingId;
            }

            id = R.id.imageCertification;
            ImageView imageCertification = ViewBindings.findChildViewById(rootView, id);
            if (imageCertification == null) {
                break missingId;
            }

            id = R.id.imageSale;
            ImageView imageSale = ViewBindings.findChildViewById(rootView, id);
            if (imageSale == null) {
                break missingId;
            }

            id = R.id.imageShoppingCart;
            ImageView imageShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (imageShoppingCart == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.layoutAdType;
            LinearLayout layoutAdType = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdType == null) {
                break missingId;
            }

            id = R.id.layoutPrice;
            ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrice == null) {
                break missingId;
            }

            // The root becomes rootLayout by a cast, not by a lookup, and the cast runs only after
            // the preceding eighteen lookups succeed; a root that is not a LinearLayout then fails
            // with ClassCastException instead of the missing-view message.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.layoutOption;
            LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }

            id = R.id.llCoupon;
            RelativeLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.listAdType;
            RecyclerView listAdType = ViewBindings.findChildViewById(rootView, id);
            if (listAdType == null) {
                break missingId;
            }

            id = R.id.listPersonality;
            RecyclerView listPersonality = ViewBindings.findChildViewById(rootView, id);
            if (listPersonality == null) {
                break missingId;
            }

            id = R.id.listGoods;
            RecyclerView listGoods = ViewBindings.findChildViewById(rootView, id);
            if (listGoods == null) {
                break missingId;
            }

            id = R.id.priceSubsidyText;
            DinProStyleTextView priceSubsidyText = ViewBindings.findChildViewById(rootView, id);
            if (priceSubsidyText == null) {
                break missingId;
            }

            id = R.id.tvBnDescription;
            TextView tvBnDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvBnDescription == null) {
                break missingId;
            }

            id = R.id.tvBonusTotal;
            TextView tvBonusTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusTotal == null) {
                break missingId;
            }

            id = R.id.tvGoodsCombo;
            TextView tvGoodsCombo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCombo == null) {
                break missingId;
            }

            id = R.id.tvGoodsComment;
            TextView tvGoodsComment = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsComment == null) {
                break missingId;
            }

            id = R.id.tvGoodsFooter;
            TextView tvGoodsFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsFooter == null) {
                break missingId;
            }

            id = R.id.priceText;
            DinProStyleTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tvGoodsPrice;
            DinProStyleTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            // The variable is named tvGoodsName but the lookup uses R.id.tvAdName, so a failure
            // here reports tvAdName in the exception message.
            id = R.id.tvAdName;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tvGoodsPriceOriginal;
            DinProStyleTextView tvGoodsPriceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsPriceOriginal == null) {
                break missingId;
            }

            // Reads R.id.captionText into tvNb; a missing view is reported under the captionText
            // name, not tvNb.
            id = R.id.captionText;
            TextView tvNb = ViewBindings.findChildViewById(rootView, id);
            if (tvNb == null) {
                break missingId;
            }

            id = R.id.tvQuality;
            TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null) {
                break missingId;
            }

            id = R.id.tvSaleCount;
            TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleCount == null) {
                break missingId;
            }

            // Reads R.id.tvAdTime into tvService; the field name and the ID differ, so search the
            // layout for tvAdTime when changing this view.
            id = R.id.tvAdTime;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            // Reads R.id.dinText1 into tvGoodsStock, and the view must be a DinProStyleTextView
            // there.
            id = R.id.dinText1;
            DinProStyleTextView tvGoodsStock = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsStock == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvGoodsLabelValue;
            DinProStyleTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tvTitle4;
            TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.dinProText;
            DinProStyleTextView dinProText = ViewBindings.findChildViewById(rootView, id);
            if (dinProText == null) {
                break missingId;
            }

            // Reads R.id.tvHintName into tvVipTitle.
            id = R.id.tvHintName;
            TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTitle == null) {
                break missingId;
            }

            id = R.id.descriptionWebView;
            ContentWebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionWebView == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all forty-seven IDs were found.
            id = R.id.detailWebView;
            ContentWebView detailWebView = ViewBindings.findChildViewById(rootView, id);
            if (detailWebView == null) {
                break missingId;
            }

            // Every value here passed its null check. The argument order must match the
            // constructor's parameter order exactly, and rootLayout appears twice, first as
            // rootView and again in its own slot.
            return new ActivityGoodsDetailBinding(rootLayout, banner, detailHeaderLayout,
                    infoLayout, layoutTitle, tvCouponTitle, lineText1, lineText2, lineText3,
                    lineText4, goodsDetailView, imageAuthentication, imageCertification,
                    imageSale, imageShoppingCart, bottomLayout, emptyLayout, layoutAdType,
                    layoutPrice, rootLayout, layoutOption, llCoupon, listAdType,
                    listPersonality, listGoods, priceSubsidyText, tvBnDescription, tvBonusTotal,
                    tvGoodsCombo, tvGoodsComment, tvGoodsFooter, priceText, tvGoodsPrice,
                    tvGoodsName, tvGoodsPriceOriginal, tvNb, tvQuality, tvSaleCount, tvService,
                    tvGoodsStock, tvTitle1, tvTitle2, tvTotalPrice, tvTitle3, tvTitle4,
                    dinProText, tvVipTitle, descriptionWebView, detailWebView);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so nothing forces callers to handle it: a layout lacking any listed ID still
        // compiles and fails here at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
