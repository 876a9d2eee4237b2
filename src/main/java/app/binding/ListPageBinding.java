/*
 * Gathers fourteen child views of a ConstraintLayout root into final fields, so screen code reads
 * them directly: four ConstraintLayouts, a RecyclerView, two DinProStyleTextViews and seven
 * TextViews. bind looks each one up by ID in a fixed order and builds the object only when all are
 * present; the constructor just stores them. There is no inflate helper, so the caller must pass a
 * view already inflated from the matching layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.DinProStyleTextView;

public final class ListPageBinding implements ViewBinding {
    /**
     * Found by ID listPageFirstLayout; it is the first lookup in bind, so if it is absent it is
     * reported before any other child.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    /**
     * Found by ID fourthLayout.
     */
    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found by ID lvGoodsAd, the same ID BannerListBinding2 uses for its RecyclerView; each bind
     * searches only under the root it is given, so the two do not clash.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by ID listPageSecondLayout.
     */
    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Typed as DinProStyleTextView, so a view with ID statusView of another type fails the
     * implicit cast in bind with ClassCastException rather than the NullPointerException.
     */
    @NonNull
    public final DinProStyleTextView statusView;

    /**
     * Found by ID cell1, not by an ID named after the field; renaming either side must keep this
     * pairing.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * Found by ID titleView.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView firstLabelView;

    @NonNull
    public final TextView secondLabelView;

    @NonNull
    public final TextView thirdLabelView;

    @NonNull
    public final TextView fourthLabelView;

    @NonNull
    public final DinProStyleTextView valueView;

    @NonNull
    public final TextView fifthLabelView;

    /**
     * Found by ID label13 and kept as the sixth label.
     */
    @NonNull
    public final TextView sixthLabelView;

    /**
     * Stores each argument as given with no checks; bind is the path that ensures they are
     * non-null and all come from the same root.
     */
    public ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
            @NonNull ConstraintLayout fourthLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView, @NonNull DinProStyleTextView statusView,
            @NonNull TextView firstLabelView, @NonNull TextView secondLabelView,
            @NonNull TextView thirdLabelView, @NonNull TextView fourthLabelView,
            @NonNull DinProStyleTextView valueView, @NonNull TextView fifthLabelView,
            @NonNull TextView sixthLabelView) {
        this.rootLayout = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.firstLabelView = firstLabelView;
        this.secondLabelView = secondLabelView;
        this.thirdLabelView = thirdLabelView;
        this.fourthLabelView = fourthLabelView;
        this.valueView = valueView;
        this.fifthLabelView = fifthLabelView;
        this.sixthLabelView = sixthLabelView;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup, so when one fails it still holds that lookup's ID;
        // e.g. if the first nine are found but thirdLabelView is absent, the message names
        // thirdLabelView.
        int i = R.id.listPageFirstLayout;
        ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, R.id.listPageFirstLayout);
        if (firstLayout != null) {
            i = R.id.listPageSecondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, R.id.listPageSecondLayout);
            if (secondLayout != null) {
                i = R.id.cell1;
                ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, R.id.cell1);
                if (thirdLayout != null) {
                    i = R.id.fourthLayout;
                    ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, R.id.fourthLayout);
                    if (fourthLayout != null) {
                        i = R.id.lvGoodsAd;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.lvGoodsAd);
                        if (recyclerView != null) {
                            i = R.id.titleView;
                            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
                            if (titleView != null) {
                                i = R.id.statusView;
                                DinProStyleTextView statusView = ViewBindings.findChildViewById(rootView, R.id.statusView);
                                if (statusView != null) {
                                    i = R.id.firstLabelView;
                                    TextView firstLabelView = ViewBindings.findChildViewById(rootView, R.id.firstLabelView);
                                    if (firstLabelView != null) {
                                        i = R.id.secondLabelView;
                                        TextView secondLabelView = ViewBindings.findChildViewById(rootView, R.id.secondLabelView);
                                        if (secondLabelView != null) {
                                            i = R.id.thirdLabelView;
                                            TextView thirdLabelView = ViewBindings.findChildViewById(rootView, R.id.thirdLabelView);
                                            if (thirdLabelView != null) {
                                                i = R.id.fourthLabelView;
                                                TextView fourthLabelView = ViewBindings.findChildViewById(rootView, R.id.fourthLabelView);
                                                if (fourthLabelView != null) {
                                                    i = R.id.valueView;
                                                    DinProStyleTextView valueView = ViewBindings.findChildViewById(rootView, R.id.valueView);
                                                    if (valueView != null) {
                                                        i = R.id.fifthLabelView;
                                                        TextView fifthLabelView = ViewBindings.findChildViewById(rootView, R.id.fifthLabelView);
                                                        if (fifthLabelView != null) {
                                                            i = R.id.label13;
                                                            TextView sixthLabelView = ViewBindings.findChildViewById(rootView, R.id.label13);
                                                            if (sixthLabelView != null) {
                                                                // Every lookup succeeded; the root is cast to
                                                                // ConstraintLayout without a check, so a root of
                                                                // another type throws ClassCastException here.
                                                                return new ListPageBinding((ConstraintLayout) rootView, firstLayout, secondLayout, thirdLayout, fourthLayout, recyclerView, titleView, statusView, firstLabelView, secondLabelView, thirdLabelView, fourthLabelView, valueView, fifthLabelView, sixthLabelView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for all fourteen failed lookups; getResourceName turns the int ID in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, not a fresh lookup.
        return rootLayout;
    }
}
