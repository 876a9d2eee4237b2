/*
 * Looks up the main screen's views once, by id, under a given root, and keeps them in public final
 * fields so callers reach the pager, the bottom amount bar and the tabs without searching again.
 * No inflate method is offered, so the layout must be inflated elsewhere and its root passed to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.renvarel.collect.R;

/** Binding of layout activity_main (main screen: pages, repayment bar, tabs). */
public final class ActivityMainStBinding implements ViewBinding {
    public final View rootView;
    public final ViewPager2 viewPager;
    public final View layoutBottom;
    public final TextView tvTotalAmount, tvTotalUnit, tvDesc, tvRepayment;
    public final TabLayout tabLayout;

    /**
     * findViewById searches v and its descendants and yields null for an id it does not find, so a
     * field stays null when the layout lacks that id.
     */
    private ActivityMainStBinding(View v) {
        rootView = v;
        viewPager = v.findViewById(R.id.viewPager);
        layoutBottom = v.findViewById(R.id.layoutBottom);
        tvTotalAmount = v.findViewById(R.id.tvTotalAmount);
        tvTotalUnit = v.findViewById(R.id.tvTotalUnit);
        tvDesc = v.findViewById(R.id.tvDesc);
        tvRepayment = v.findViewById(R.id.tvRepayment);
        tabLayout = v.findViewById(R.id.tabLayout);
    }

    @NonNull
    public static ActivityMainStBinding bind(@NonNull View view) {
        return new ActivityMainStBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
