/*
 * Drives drag and swipe on a RecyclerView and passes the results to an ItemTouchListener.
 * getMovementFlags picks directions from the layout manager, onChildDraw fades swiped items and
 * scales dragged ones, and clearView and onMoved restore opacity afterwards. Holders that are
 * ItemTouchViewHolder are told when they are selected and cleared, and canSwipe on the listener
 * turns swiping on or off.
 */
package swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Scale applied to the item while it is actively dragged
     */
    public float scaleFactor = 1.1f;

    /**
     * Whether dragging is allowed in all four directions
     */
    public boolean dragEnabled = false;

    /**
     * Whether the item was actively dragged or swiped on the last draw
     */
    public boolean currentlyActive = false;

    /**
     * Receives swipe and move events
     */
    public final ItemTouchListener listener;

    public SwipeTouchCallback(ItemTouchListener listener) {
        this.listener = listener;
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // makeMovementFlags takes drag directions first and swipe directions second; with
        // dragEnabled or a grid, items drag in all four directions and cannot swipe.
        if (dragEnabled) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            // A horizontal list drags left and right and swipes up or down; vertical lists and any
            // other layout manager drag vertically and swipe sideways.
            if(( (LinearLayoutManager)recyclerView.getLayoutManager()).getOrientation()== RecyclerView.HORIZONTAL){
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            }else
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }else{
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // When this is false ItemTouchHelper starts no swipe, even though the flags include swipe
        // directions.
        return listener.canSwipe();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls with distance: for a 400 px wide item, a dX of -100 gives 0.75 and a
            // full-width swipe gives 0.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {

            // isCurrentlyActive is false while a released item animates back, which brings back
            // normal size and opacity.
            if (isCurrentlyActive) {
                viewHolder.itemView.setAlpha(0.5f);
                viewHolder.itemView.setScaleX(scaleFactor);
                viewHolder.itemView.setScaleY(scaleFactor);
            } else {
                viewHolder.itemView.setAlpha(1.0f);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
        currentlyActive = isCurrentlyActive;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Moves between different view types are refused. The listener's boolean result is
        // ignored, and returning true makes ItemTouchHelper call onMoved.
        if (viewHolder.getItemViewType() != viewHolder1.getItemViewType()) {
            return false;
        }
        listener.onItemMoved(viewHolder.getAdapterPosition(), viewHolder1.getAdapterPosition());
        return true;
    }
    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        viewHolder.itemView.setAlpha(1.0f);
        target.itemView.setAlpha(1.0f);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle notification that follows a drag or swipe is not forwarded; clearView handles
        // the end.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && (viewHolder instanceof ItemTouchViewHolder)) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while adapter updates are
        // pending, and it is passed on unchanged.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

}
