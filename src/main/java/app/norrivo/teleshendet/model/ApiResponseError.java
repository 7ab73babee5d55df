/*
 * Holds an error's numeric code and message text.
 */
package app.norrivo.teleshendet.model;

public class ApiResponseError {

    public int code;
    public String message;

    public ApiResponseError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
