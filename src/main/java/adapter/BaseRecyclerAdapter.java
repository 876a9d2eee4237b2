/*
 * Abstract RecyclerView adapter base that adds no members of its own; subclasses supply the whole
 * adapter.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


}
