// Stand-in for the Twilio Video SDK's LocalAudioTrack (the SDK is not served here): records
// nothing.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {

    private LocalAudioTrack() {
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack();
    }

    public void release() {
    }
}
