/*
 * Lays its children out left to right in one row, stopping at the first child whose width
 * including margins would pass the available width. onMeasure puts the children that fit into
 * childViews and records the row height in lineHeight. onLayout then positions only those
 * children, so it depends on onMeasure having run first.
 */
package com.renvarel.collect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup {

    public int lineHeight;
    public List<View> childViews = new ArrayList<View>();

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * onMeasure and onLayout cast each child's params to MarginLayoutParams, so children inflated
     * from XML get that type here.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int currentWidth = 0;
        int index = 0;
        // index never changes, so every child's top is just its top margin; the l, t, r and b
        // arguments are not used.
        for (View childView : childViews) {
            MarginLayoutParams mlp = (MarginLayoutParams) childView
                    .getLayoutParams();
            int left = currentWidth + mlp.leftMargin;
            int top = index * lineHeight + mlp.topMargin;
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            int right = left + cWidth;
            int bottom = top + cHeight;
            childView.layout(left, top, right, bottom);
            currentWidth += cWidth + mlp.leftMargin + mlp.rightMargin;
        }
    }

    // Single line: children that no longer fit in the width are left out
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int currentWidth = 0;
        int currentHeight = 0;
        int measurewidth = MeasureSpec.getSize(widthMeasureSpec);
        int i, width, height;
        lineHeight = 0;
        int count = getChildCount();
        childViews.clear();
        // With 300 px available and children 120, 120 and 100 px wide including margins, the
        // running sum reaches 340 at the third child, so only two are kept and later children are
        // skipped even if they are narrower.
        for (i = 0; i < count; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mlp = (MarginLayoutParams) view
                    .getLayoutParams();
            width = view.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            height = view.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
            currentWidth += width;

            if (currentWidth > measurewidth) {
                break;
            }
            lineHeight = Math.max(lineHeight, height);
            childViews.add(view);
        }
        // currentHeight equals lineHeight here, so the measured height is the tallest kept child
        // plus its vertical margins, and the width is always the full spec size.
        currentHeight += lineHeight;
        lineHeight = Math.max(lineHeight, currentHeight);
        setMeasuredDimension(measurewidth, lineHeight);
    }
}
