// Stand-in for the Twilio Video SDK's TwilioException (the SDK is not served here); the stand-in
// Room never raises it.
package com.twilio.video;

public class TwilioException extends Exception {
}
