/*
 * Holds the title TextView and nested RecyclerView of item_qlk_certification_img_views, found once
 * at construction. Missing ids are not checked: findViewById leaves a field null rather than
 * failing, so the problem only shows up where the field is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvarel.collect.R;

/** Binding of layout item_qlk_certification_img_views (one qualification item: numbered title and its image grid). */
public final class GroupItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final RecyclerView recyclerView;

    private GroupItemBinding(View v) {
        rootView = v;
        // findViewById searches the whole subtree of v and returns null if no view has this id.
        title = v.findViewById(R.id.title);
        recyclerView = v.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static GroupItemBinding bind(@NonNull View view) {
        return new GroupItemBinding(view);
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Giving the parent here only shapes the layout params; attaching is left to the next
        // line.
        View v = inflater.inflate(R.layout.item_qlk_certification_img_views, parent, false);
        // If attach is true, parent must be non-null or this throws NullPointerException.
        if (attach) parent.addView(v);
        return bind(v);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
