/*
 * Binds twenty-three child views of a ConstraintLayout root inflated from layout
 * item_apply_open_white_bar_step_content_2: five ConstraintLayouts, fifteen TextViews and three
 * SimpleUploadViews. inflateAndAttach inflates without attaching, adds the root to the parent only
 * when z is true, and then calls bind. bind looks up every child by ID in a fixed order, keeping
 * the current ID so the exception names the first one absent, and only then calls the constructor,
 * which stores the views as given. Several fields are found by IDs whose names differ from the
 * field names, so check bind before renaming either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvarel.collect.R;
import com.renvarel.collect.view.SimpleUploadViews;

public final class UploadFormBinding implements ViewBinding {
    /**
     * Found by ID addressText; looked up after timeText and before captionText.
     */
    @NonNull
    public final TextView addressText;

    /**
     * Found by ID codeText.
     */
    @NonNull
    public final TextView codeText;

    /**
     * Found by ID uploadFormCountText.
     */
    @NonNull
    public final TextView countText;

    /**
     * Found by ID dateText.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Found by ID emailText.
     */
    @NonNull
    public final TextView emailText;

    /**
     * Found by ID firstUploadViews; the three SimpleUploadViews are the last lookups in bind, so
     * an absent one is reported only after every text and layout child has been found.
     */
    @NonNull
    public final SimpleUploadViews firstUploadViews;

    /**
     * Found by ID firstLayout, the first lookup in bind.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    /**
     * Found by ID fourthLayout, an ID ListPageBinding also uses; each binding searches only under
     * its own root.
     */
    @NonNull
    public final ConstraintLayout fourthLayout;

    /**
     * Found by ID cell3, not by an ID named after the field.
     */
    @NonNull
    public final ConstraintLayout fifthLayout;

    /**
     * Found by ID hintText.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Found by ID uploadFormNameText.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Found by ID captionText, not by an ID named after the field.
     */
    @NonNull
    public final TextView phoneText;

    /**
     * Found by ID uploadFormPriceText, the last text lookup.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Found by ID remarkText.
     */
    @NonNull
    public final TextView remarkText;

    /**
     * Found by ID secondUploadViews.
     */
    @NonNull
    public final SimpleUploadViews secondUploadViews;

    /**
     * Found by ID secondLayout.
     */
    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Found by ID uploadFormStatusText.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Found by ID subtitleText.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Found by ID thirdLayout.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * Found by ID thirdUploadViews, the final lookup before the constructor runs.
     */
    @NonNull
    public final SimpleUploadViews thirdUploadViews;

    /**
     * Found by ID timeText.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Found by ID titleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found by ID typeText.
     */
    @NonNull
    public final TextView typeText;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the arguments with no checks. Parameters come as the layouts, then the text views,
     * then the upload views, and bind passes them in that same order, so adding a view means
     * changing both places consistently.
     */
    public UploadFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
            @NonNull ConstraintLayout fourthLayout, @NonNull ConstraintLayout fifthLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
            @NonNull TextView nameText, @NonNull TextView codeText, @NonNull TextView typeText,
            @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView addressText,
            @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView remarkText,
            @NonNull TextView statusText, @NonNull TextView countText, @NonNull TextView priceText,
            @NonNull SimpleUploadViews firstUploadViews, @NonNull SimpleUploadViews secondUploadViews,
            @NonNull SimpleUploadViews thirdUploadViews) {
        this.rootLayout = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.countText = countText;
        this.priceText = priceText;
        this.firstUploadViews = firstUploadViews;
        this.secondUploadViews = secondUploadViews;
        this.thirdUploadViews = thirdUploadViews;
    }

    @NonNull
    public static UploadFormBinding bind(@NonNull View view) {
        // i tracks the ID of the current lookup; e.g. if the five layouts and titleText are found
        // but subtitleText is absent, i holds subtitleText when the throw runs.
        int i = R.id.firstLayout;
        ConstraintLayout firstLayout = ViewBindings.findChildViewById(view, R.id.firstLayout);
        if (firstLayout != null) {
            i = R.id.secondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(view, R.id.secondLayout);
            if (secondLayout != null) {
                i = R.id.thirdLayout;
                ConstraintLayout thirdLayout = ViewBindings.findChildViewById(view, R.id.thirdLayout);
                if (thirdLayout != null) {
                    i = R.id.fourthLayout;
                    ConstraintLayout fourthLayout = ViewBindings.findChildViewById(view, R.id.fourthLayout);
                    if (fourthLayout != null) {
                        // fifthLayout is read from cell3, so a layout that lacks cell3 makes bind
                        // throw with cell3 named in the message.
                        i = R.id.cell3;
                        ConstraintLayout fifthLayout = ViewBindings.findChildViewById(view, R.id.cell3);
                        if (fifthLayout != null) {
                            i = R.id.titleText;
                            TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
                            if (titleText != null) {
                                i = R.id.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText);
                                if (subtitleText != null) {
                                    i = R.id.hintText;
                                    TextView hintText = ViewBindings.findChildViewById(view, R.id.hintText);
                                    if (hintText != null) {
                                        i = R.id.uploadFormNameText;
                                        TextView nameText = ViewBindings.findChildViewById(view, R.id.uploadFormNameText);
                                        if (nameText != null) {
                                            i = R.id.codeText;
                                            TextView codeText = ViewBindings.findChildViewById(view, R.id.codeText);
                                            if (codeText != null) {
                                                i = R.id.typeText;
                                                TextView typeText = ViewBindings.findChildViewById(view, R.id.typeText);
                                                if (typeText != null) {
                                                    i = R.id.dateText;
                                                    TextView dateText = ViewBindings.findChildViewById(view, R.id.dateText);
                                                    if (dateText != null) {
                                                        i = R.id.timeText;
                                                        TextView timeText = ViewBindings.findChildViewById(view, R.id.timeText);
                                                        if (timeText != null) {
                                                            i = R.id.addressText;
                                                            TextView addressText = ViewBindings.findChildViewById(view, R.id.addressText);
                                                            if (addressText != null) {
                                                                // phoneText is read from captionText; if it is
                                                                // absent the message names captionText, not
                                                                // phoneText.
                                                                i = R.id.captionText;
                                                                TextView phoneText = ViewBindings.findChildViewById(view, R.id.captionText);
                                                                if (phoneText != null) {
                                                                    i = R.id.emailText;
                                                                    TextView emailText = ViewBindings.findChildViewById(view, R.id.emailText);
                                                                    if (emailText != null) {
                                                                        i = R.id.remarkText;
                                                                        TextView remarkText = ViewBindings.findChildViewById(view, R.id.remarkText);
                                                                        if (remarkText != null) {
                                                                            i = R.id.uploadFormStatusText;
                                                                            TextView statusText = ViewBindings.findChildViewById(view, R.id.uploadFormStatusText);
                                                                            if (statusText != null) {
                                                                                i = R.id.uploadFormCountText;
                                                                                TextView countText = ViewBindings.findChildViewById(view, R.id.uploadFormCountText);
                                                                                if (countText != null) {
                                                                                    i = R.id.uploadFormPriceText;
                                                                                    TextView priceText = ViewBindings.findChildViewById(view, R.id.uploadFormPriceText);
                                                                                    if (priceText != null) {
                                                                                        // From here the expected type is SimpleUploadViews;
                                                                                        // a view with one of these IDs but another type
                                                                                        // fails the implicit cast at assignment with
                                                                                        // ClassCastException instead of reaching the
                                                                                        // NullPointerException below.
                                                                                        i = R.id.firstUploadViews;
                                                                                        SimpleUploadViews firstUploadViews = ViewBindings.findChildViewById(view, R.id.firstUploadViews);
                                                                                        if (firstUploadViews != null) {
                                                                                            i = R.id.secondUploadViews;
                                                                                            SimpleUploadViews secondUploadViews = ViewBindings.findChildViewById(view, R.id.secondUploadViews);
                                                                                            if (secondUploadViews != null) {
                                                                                                i = R.id.thirdUploadViews;
                                                                                                SimpleUploadViews thirdUploadViews = ViewBindings.findChildViewById(view, R.id.thirdUploadViews);
                                                                                                if (thirdUploadViews != null) {
                                                                                                    // All twenty-three lookups succeeded; the root cast
                                                                                                    // is unchecked, so a root that is not a
                                                                                                    // ConstraintLayout throws ClassCastException.
                                                                                                    return new UploadFormBinding((ConstraintLayout) view, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, titleText, subtitleText, hintText, nameText, codeText, typeText, dateText, timeText, addressText, phoneText, emailText, remarkText, statusText, countText, priceText, firstUploadViews, secondUploadViews, thirdUploadViews);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup; getResourceName converts i into the full resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static UploadFormBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the inflater from attaching the view; when z is true it is
        // added below, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_apply_open_white_bar_step_content_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, not a new lookup.
        return rootLayout;
    }
}
