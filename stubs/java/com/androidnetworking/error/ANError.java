// Stand-in for Fast Android Networking's ANError (library not served): a failed call, with the HTTP code
// and body of a non-2xx answer, or code 0 and "connectionError"/"parseError".
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
