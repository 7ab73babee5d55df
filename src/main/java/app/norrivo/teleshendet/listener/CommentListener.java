package app.norrivo.teleshendet.listener;

import app.norrivo.teleshendet.enums.CommentType;

/**
 * A request to delete a comment: what it belongs to, its id and its text.
 */
public interface CommentListener {
    void onDeleteClick(CommentType type, int id, String text);
}
