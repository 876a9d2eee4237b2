/*
 * Gives access to the tab RecyclerView and the ViewPager2 of activity_history_access, taken from a
 * root the caller already inflated. bind is the only entry point.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_history_access (visit history: a tab row over a pager). */
public final class HistoryAccessStBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView rvTab;
    public final ViewPager2 viewPager;

    private HistoryAccessStBinding(View v) {
        rootView = v;
        // Neither lookup fails if its id is absent; it returns null, so a layout change surfaces
        // later as a NullPointerException wherever the field is used.
        rvTab = v.findViewById(R.id.rvTab);
        viewPager = v.findViewById(R.id.viewPager);
    }

    @NonNull
    public static HistoryAccessStBinding bind(@NonNull View view) {
        return new HistoryAccessStBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
