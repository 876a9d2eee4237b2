/*
 * Caches the title, tag and time texts and the read-dot view of item_notice_list along with its
 * root. inflate inflates, optionally attaches, then delegates to bind and the private constructor,
 * which looks up all four views once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_notice_list (one notice row). */
public final class NoticeItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView title, tagText, time;
    /**
     * readDot is a plain View, so only generic View operations such as visibility are available
     * without a cast.
     */
    public final View readDot;

    private NoticeItemBinding(View v) {
        rootView = v;
        title = v.findViewById(R.id.title);
        // Absent ids give null fields; nothing here checks for them.
        readDot = v.findViewById(R.id.readDot);
        tagText = v.findViewById(R.id.tagText);
        time = v.findViewById(R.id.time);
    }

    @NonNull
    public static NoticeItemBinding bind(@NonNull View view) {
        return new NoticeItemBinding(view);
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_notice_list, parent, false);
        // Attaching requires a non-null parent.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
