// Stand-in for the Twilio Video SDK's RemoteParticipant (the SDK is not served here). The local
// Room never has other participants, so nothing creates one.
package com.twilio.video;

public class RemoteParticipant {
}
