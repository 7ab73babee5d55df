package app.norrivo.teleshendet.listener;

/**
 * A click on a list item: the item's id and its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int id, int position);
}
