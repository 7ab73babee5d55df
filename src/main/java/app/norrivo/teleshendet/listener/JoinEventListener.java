package app.norrivo.teleshendet.listener;

import android.widget.Button;

/**
 * A tap on an event's join button, with the user's participation state and the button itself.
 */
public interface JoinEventListener {
    void onAction(int id, boolean isJoined, boolean canJoin, Button button);
}
