/*
 * Binds a goods picture and its badge image. Only inflate creates the binding: it builds the view
 * from its layout, and the constructor finds both images by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.renvarel.collect.R;

/** Binding of layout_order_goods: a goods picture with its activity badge. */
public final class OrderGoodsBinding implements ViewBinding {
  private final View rootView;
  public final ImageView ivFrame, badge;

  private OrderGoodsBinding(View v) {
    rootView = v;
    ivFrame = v.findViewById(R.id.ivFrame);
    badge = v.findViewById(R.id.badge);
  }

  @NonNull @Override public View getRoot() { return rootView; }

  public static OrderGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // parent supplies layout params only; attach true adds the view through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_order_goods, parent, false);
    if (attach) parent.addView(root);
    return new OrderGoodsBinding(root);
  }
}
