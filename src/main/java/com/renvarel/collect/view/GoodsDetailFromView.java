/*
 * A RelativeLayout that inflates a label layout into itself and shows or hides it according to a
 * status code. Both constructors call initBinding, so binding is set before showStatus runs.
 */
package com.renvarel.collect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.binding.FrameImageLabelBinding;
import com.renvarel.collect.R;

public class GoodsDetailFromView extends RelativeLayout {
    public FrameImageLabelBinding binding;
    public GoodsDetailFromView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public final void initBinding(Context context) {
        // Inflating with this as the parent and attach set to true adds the layout as this view's
        // child.
        binding = FrameImageLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Statuses 1 and 2 both show the container and set the text, and differ only in the image. Any
     * other value, such as 0, hides the container and leaves the image and text unchanged.
     */
    public void showStatus( int status,String msg) {
        if (status == 1) {
            binding.container.setVisibility(VISIBLE);
            binding.imageTwo.setImageResource(R.mipmap.ic_goods_activity_4);
            binding.label.setText(msg);
        } else if (status == 2) {
            binding.container.setVisibility(VISIBLE);
            binding.imageTwo.setImageResource(R.mipmap.ic_goods_activity_17);
            binding.label.setText(msg);
        } else {
            binding.container.setVisibility(GONE);
        }
    }

    public GoodsDetailFromView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }
}
