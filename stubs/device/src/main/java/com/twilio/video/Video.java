// Stand-in for the Twilio Video SDK's Video entry point (the SDK is not served here). No network:
// connect() makes a local Room and reports onConnected on the main thread.
package com.twilio.video;

import android.content.Context;

public abstract class Video {

    private Video() {
    }

    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(connectOptions.getRoomName(), roomListener);
        room.connectLocally();
        return room;
    }
}
