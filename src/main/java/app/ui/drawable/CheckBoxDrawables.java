package app.ui.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CheckBox;

/**
 * Helpers that build shape drawables and attach state-based icons to a CheckBox.
 */
public class CheckBoxDrawables {

    /**
     * 创建圆角矩形 Drawable
     *
     * @param color  圆角矩形颜色
     * @param radius 圆角半径
     * @return 圆角矩形 Drawable
     */
    public static Drawable roundedRectDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is in pixels, so callers must convert from dp themselves.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 创建描边的圆角矩形 Drawable
     *
     * @param innerColor  描边圆角矩形内部填充颜色
     * @param radius      圆角半径
     * @param strokeWidth 描边线宽度
     * @param strokeColor 描边颜色
     * @return 描边的圆角矩形 Drawable
     */
    public static Drawable roundedRectWithStroke(int innerColor, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(innerColor);
        // strokeWidth is in pixels and is drawn on top of the fill.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 设置复选框的未选中和选中状态的图标 Drawable（给定图片）
     *
     * @param checkBox  复选框
     * @param selectedId 选中时使用的图标 Drawable ID
     * @param unSelectId 未选中时使用的图标 Drawable ID
     */
    public static void setCheckBoxResources(CheckBox checkBox, int selectedId, int unSelectId) {
        // StateListDrawable uses the first entry whose states match. The empty state set matches
        // everything, so it must stay last. If it came first, the selected icon would never show.
        StateListDrawable drawable = new StateListDrawable();
        // Both the selected and the checked state show the selected icon, so either flag switches
        // the image.
        drawable.addState(new int[]{android.R.attr.state_selected}, checkBox.getResources().getDrawable(selectedId));
        drawable.addState(new int[]{android.R.attr.state_checked}, checkBox.getResources().getDrawable(selectedId));
        drawable.addState(new int[]{}, checkBox.getResources().getDrawable(unSelectId));
        // The icon is placed on the left at its intrinsic size. Any top, right or bottom compound
        // drawable already set is cleared.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 设置复选框的未选中和选中状态的图标 Drawable（生产的图片）
     *
     * @param checkBox  复选框
     * @param selectedDrawable 选中时使用的图标 Drawable
     * @param unSelectedDrawable 未选中时使用的图标 Drawable
     */
    public static void setCheckBoxDrawables(CheckBox checkBox, Drawable selectedDrawable, Drawable unSelectedDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        // One Drawable instance serves both states, so the selected and checked looks always stay
        // identical.
        drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        drawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        drawable.addState(new int[]{}, unSelectedDrawable);
        // Same left placement as setCheckBoxResources, and the other compound drawables are
        // cleared as well.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
