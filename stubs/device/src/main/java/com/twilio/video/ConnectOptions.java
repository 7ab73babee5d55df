// Stand-in for the Twilio Video SDK's ConnectOptions (the SDK is not served here): keeps the room
// name; the token and tracks are accepted and nothing is sent anywhere.
package com.twilio.video;

import java.util.List;

public class ConnectOptions {

    private final String roomName;

    private ConnectOptions(Builder builder) {
        this.roomName = builder.roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public static class Builder {
        private String roomName = "";

        public Builder(String accessToken) {
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
