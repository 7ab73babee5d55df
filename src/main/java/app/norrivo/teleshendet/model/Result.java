/*
 * Carries an operation's integer status and optional message. The status codes are static ints,
 * and a message equal to MESSAGE_AUTHENTICATION_REQUIRED maps to the AUTHENTICATION_REQUIRED
 * status.
 */
package app.norrivo.teleshendet.model;

public class Result {
    public final static String MESSAGE_AUTHENTICATION_REQUIRED = "AUTHENTICATION_REQUIRED";

    public static int ERROR = -1;
    public static int SUCCESS = 1;
    public static int AUTHENTICATION_REQUIRED = -2;

    private int status = SUCCESS;
    private String message;

    public Result(int status) {
        this.status = status;
    }

    public Result(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * The message must be non-null because equals is called on it; any other text leaves the
     * status at SUCCESS.
     */
    public Result(String message) {
        this.message = message;

        if (message.equals(MESSAGE_AUTHENTICATION_REQUIRED)) {
            this.status = AUTHENTICATION_REQUIRED;
        }
    }

    public String getMessage() {
        // A null message is replaced by an empty string and stored, so this never returns null.
        if (message == null) {
            message = "";
        } else if (message.isEmpty()) {
            message = "";
        }

        return message;
    }

    public int getStatus() {
        return status;
    }
}
