// Stand-in for the Twilio Video SDK's Room (the SDK is not served here). Purely local: it
// "connects" and "disconnects" by calling its listener on the main thread.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

public class Room {

    /**
     * This stub calls only onConnected and onDisconnected; the real SDK also reports failures,
     * reconnection, participants and recording through the other callbacks.
     */
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onDisconnected(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    private final String name;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean disconnected = false;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    void connectLocally() {
        mainHandler.post(() -> {
            if (!disconnected) {
                listener.onConnected(this);
            }
        });
    }

    public void disconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        mainHandler.post(() -> listener.onDisconnected(this, null));
    }
}
