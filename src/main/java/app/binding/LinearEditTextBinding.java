/*
 * Binds an already inflated LinearLayout form that holds three EditTexts and a submit TextView. No
 * inflate method is offered, so callers inflate the layout themselves and pass its root to bind.
 * bind looks up the four children in order and throws on the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvarel.collect.R;

public final class LinearEditTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final EditText thirdEditText;

    @NonNull
    public final TextView submitText;

    public LinearEditTextBinding(@NonNull LinearLayout root, @NonNull EditText firstEditText,
            @NonNull EditText secondEditText, @NonNull EditText thirdEditText, @NonNull TextView submitText) {
        this.root = root;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearEditTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on a break it still names the child that was
        // missing; if secondEditText is absent, for example, the message names secondEditText and
        // thirdEditText is never looked up.
        int id;
        missingId:
        {
            id = R.id.firstEditText;
            EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.secondEditText;
            EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.thirdEditText;
            EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = R.id.submitText;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LinearEditTextBinding((LinearLayout) rootView, firstEditText, secondEditText, thirdEditText,
                    submitText);
        }
        // Reached only via a break; the resource name gives a readable ID in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
