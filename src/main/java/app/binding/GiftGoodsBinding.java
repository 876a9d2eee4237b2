/*
 * Binds the gift goods detail layout: a scroll view holding an image banner with its indicator,
 * price, name, stock and number texts, an info list, a web content view and an empty text. There
 * is no inflate here, so the tree must be inflated elsewhere and passed to bind. bind looks up
 * each of the eleven child views in a fixed order and throws on the first missing one, so a
 * binding it returns has every field set. The public constructor takes its views as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;
import com.renvarel.collect.view.ContentWebView;
import com.youth.banner.Banner;

public final class GiftGoodsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvActivePriceValue;

  @NonNull
  public final TextView tvSettlementPrice;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final RecyclerView rvGoodsInfo;

  @NonNull
  public final ContentWebView webContent;

  @NonNull
  public final TextView tvEmpty;

  public GiftGoodsBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner, @NonNull TextView tvIndicator, @NonNull TextView tvActivePriceValue, @NonNull TextView tvSettlementPrice, @NonNull TextView tvMarketPrice, @NonNull TextView tvGoodsName, @NonNull TextView tvStock, @NonNull TextView tvGoodsNumber, @NonNull RecyclerView rvGoodsInfo, @NonNull ContentWebView webContent, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvIndicator = tvIndicator;
    this.tvActivePriceValue = tvActivePriceValue;
    this.tvSettlementPrice = tvSettlementPrice;
    this.tvMarketPrice = tvMarketPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvStock = tvStock;
    this.tvGoodsNumber = tvGoodsNumber;
    this.rvGoodsInfo = rvGoodsInfo;
    this.webContent = webContent;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break to the same throw below. If banner through
    // tvGoodsName are found but tvStock is not, id is left at R.id.tvStock and the message names
    // it. tvGoodsNumber onward are never searched.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // the banner must sit below the NestedScrollView.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvActivePriceValue;
      TextView tvActivePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePriceValue == null) {
        break missingId;
      }

      id = R.id.tvSettlementPrice;
      TextView tvSettlementPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementPrice == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvGoodsNumber;
      TextView tvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.rvGoodsInfo;
      RecyclerView rvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.webContent;
      ContentWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException even when
      // every child was found.
      return new GiftGoodsBinding((NestedScrollView) rootView, banner, tvIndicator, tvActivePriceValue, tvSettlementPrice, tvMarketPrice, tvGoodsName, tvStock, tvGoodsNumber, rvGoodsInfo, webContent, tvEmpty);
    }
    // getResourceName gives the id's full package:type/name form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
