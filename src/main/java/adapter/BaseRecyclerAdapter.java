package adapter;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerAdapter;

/**
 * Declares no members of its own; it fixes the view holder bound to RecyclerView.ViewHolder.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerAdapter<VH> {


}
