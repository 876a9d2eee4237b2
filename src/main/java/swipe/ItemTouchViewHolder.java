package swipe;

/**
 * A view holder that reacts when SwipeTouchCallback picks it up and lets it go.
 */
public interface ItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();
}
