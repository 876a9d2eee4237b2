package swipe;

/**
 * Positions passed here are adapter positions taken from the view holders.
 */
public interface ItemTouchListener {

    /**
     * @return whether items can be swiped
     */
    boolean canSwipe();

    /**
     * Called when the item at the given position has been swiped.
     */
    void onItemSwiped(int position);

    /**
     * Called when an item is dragged from one position to another.
     */
    boolean onItemMoved(int fromPosition, int toPosition);
}
