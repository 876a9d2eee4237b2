/*
 * Holds the views of one cart line: the swipe container with its delete label, the goods block
 * with its selection checkbox, product details, price and a quantity stepper, and nested
 * RecyclerViews for labels, goods and gifts. inflate builds the line and calls bind, which calls
 * the constructor, so both paths resolve the same nineteen views once per line.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;
import com.renvarel.collect.view.GoodsFrameView;
import com.renvarel.collect.view.SwipeLayout;

/** Binding of layout item_cart_goods, one cart line that swipes open to its delete button. */
public final class CartGoodsItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GoodsFrameView goodsFrame;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvManufacturer;

  /**
   * tvNearTerm is an ImageView despite its tv prefix, so it takes image or visibility calls, not
   * setText.
   */
  @NonNull
  public final ImageView tvNearTerm;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final LinearLayout layoutPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final TextView tvNumIn;

  @NonNull
  public final ImageView ivAdd;

  /**
   * The line holds three RecyclerViews, rvLabel, rvGoods and rvGift; each needs its own adapter
   * and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final RecyclerView rvGift;

  /**
   * Each field takes findViewById's result unchecked; an id absent from the inflated tree leaves
   * null in that field.
   */
  private CartGoodsItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    swipeLayout = rootView.findViewById(R.id.swipeLayout);
    tvDelete = rootView.findViewById(R.id.tvDelete);
    rlGoods = rootView.findViewById(R.id.rlGoods);
    checkbox = rootView.findViewById(R.id.checkbox);
    goodsFrame = rootView.findViewById(R.id.goodsFrame);
    tvName = rootView.findViewById(R.id.tvName);
    rvLabel = rootView.findViewById(R.id.rvLabel);
    tvSpecification = rootView.findViewById(R.id.tvSpecification);
    tvManufacturer = rootView.findViewById(R.id.tvManufacturer);
    tvNearTerm = rootView.findViewById(R.id.tvNearTerm);
    tvExpirationDate = rootView.findViewById(R.id.tvExpirationDate);
    layoutPreferential = rootView.findViewById(R.id.layoutPreferential);
    tvPrice = rootView.findViewById(R.id.tvPrice);
    ivCut = rootView.findViewById(R.id.ivCut);
    tvNumIn = rootView.findViewById(R.id.tvNumIn);
    ivAdd = rootView.findViewById(R.id.ivAdd);
    rvGoods = rootView.findViewById(R.id.rvGoods);
    tvGiftTitle = rootView.findViewById(R.id.tvGiftTitle);
    rvGift = rootView.findViewById(R.id.rvGift);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGoodsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the line's root comes back as the result while parent supplies its
    // layout parameters; when called from a RecyclerView adapter, attachToParent should be false,
    // because the RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.item_cart_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGoodsItemBinding bind(@NonNull View rootView) {
    return new CartGoodsItemBinding(rootView);
  }
}
