/*
 * Builds a vertical column of clickable letter cells from a ListManufacturer list and keeps one
 * cell highlighted. setData rebuilds the cells, writes each item's position into it as its index
 * and highlights the first cell. onClick clears all highlights, highlights the tapped cell and
 * reports that stored index to the OnTabSelectListener registered through setOnTouchBack.
 */
package com.renvarel.collect.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvarel.collect.R;
import com.renvarel.collect.bean.ListManufacturer;

import java.util.List;

/**
 * 首字母索引
 */
public class VerticalTextView extends LinearLayout implements View.OnClickListener {
    public OnTabSelectListener listener;
    public int textSize = 14;
    public Context context;
    /**
     * Converts dp to pixels, rounding to the nearest pixel; with density 2.0, 16 dp gives 32.5,
     * which the cast turns into 32. It needs context, which the constructor assigns before init
     * runs.
     */
    public int dpToPx(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public final void init() {
        this.setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * Children that are not TextViews are ignored; unselected cells get a transparent background
     * and the same grey text that setData starts them with.
     */
    public void setItemSelected(View v, boolean flag) {
        if (v instanceof TextView) {
            if (flag) {
                v.setBackgroundResource(R.drawable.bg_circle_color);
                ((TextView) v).setTextColor(Color.parseColor("#ffffff"));
            } else {
                v.setBackgroundColor(Color.parseColor("#00000000"));
                ((TextView) v).setTextColor(Color.parseColor("#586273"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clears every cell first so that only the tapped one ends up highlighted.
        for (int i = 0; i < this.getChildCount(); i++) {
            setItemSelected(this.getChildAt(i), false);
        }
        if (v.getTag() instanceof ListManufacturer) {
            setItemSelected(v, true);
            ListManufacturer listManufacturer = (ListManufacturer) v.getTag();
            // Nothing is reported without a listener or for a negative index; after setData the
            // index equals the cell's position in this column.
            if (listManufacturer != null && listener != null) {
                if(listManufacturer.getIndex()>=0){
                    listener.onTabSelected(listManufacturer.getIndex(), false);
                }
            }
        }
    }

    public void setData(List<ListManufacturer> manufacturerList) {
        // Old cells are dropped so repeated calls replace the column rather than append to it; an
        // empty list leaves the column empty.
        super.removeAllViews();

        for (int i = 0; i < manufacturerList.size(); i++) {
            ListManufacturer listManufacturer = manufacturerList.get(i);
            listManufacturer.setIndex(i);
            TextView mTextView = new TextView(context);
            mTextView.setText(listManufacturer.getPinyin());
            mTextView.setTextColor(Color.parseColor("#586273"));
            mTextView.setTextSize(12);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTag(listManufacturer);
            // Each cell is 16 by 18 dp with a 5 dp gap below it.
            LayoutParams lp = new LayoutParams(dpToPx(16), dpToPx(18));
            lp.bottomMargin = dpToPx(5);
            mTextView.setLayoutParams(lp);
            this.addView(mTextView);
            mTextView.setOnClickListener(this);
            setItemSelected(mTextView, i==0);
        }
    }

    public void setOnTouchBack(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 回调接口
     */
    public interface OnTabSelectListener {
        void onTabSelected(int tab, boolean isBack);
    }
}
