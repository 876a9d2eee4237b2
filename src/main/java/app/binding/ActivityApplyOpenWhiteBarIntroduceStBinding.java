/*
 * Holds an inflated view plus the FrameLayout and TextView that bind finds in it by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout activity_apply_open_white_bar_introduce (the credit introduction: materials list and start button). */
public final class ActivityApplyOpenWhiteBarIntroduceStBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout flContainer;
    public final TextView tvReady;

    /**
     * A missing id silently leaves its field null, because findViewById results are not checked.
     * Both lookups run against the view passed to bind, which must already be inflated.
     */
    private ActivityApplyOpenWhiteBarIntroduceStBinding(View v) {
        rootView = v;
        flContainer = v.findViewById(R.id.flContainer);
        tvReady = v.findViewById(R.id.tvReady);
    }

    @NonNull
    public static ActivityApplyOpenWhiteBarIntroduceStBinding bind(@NonNull View view) {
        return new ActivityApplyOpenWhiteBarIntroduceStBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
