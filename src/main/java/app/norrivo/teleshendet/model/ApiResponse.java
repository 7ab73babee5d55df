/*
 * Wraps the result of a call as either data or an error, with isSuccessful telling which one is
 * set.
 */
package app.norrivo.teleshendet.model;

public class ApiResponse<T> {

    private T data;
    private ApiResponseError error;

    public boolean isSuccessful = false;

    public ApiResponse(ApiResponseError error){
        this.error = error;
    }

    @SuppressWarnings("unchecked")
    public ApiResponse(T data){
        if (data instanceof ApiResponseError){
            this.error = (ApiResponseError) data;
        } else {
            this.data = data;
            isSuccessful = true;
        }
    }

    public T getData() {
        return data;
    }

    public ApiResponseError getError() {
        return error;
    }

    public ApiResponse<T> setSuccessful(boolean successful) {
        isSuccessful = successful;
        return this;
    }
}
