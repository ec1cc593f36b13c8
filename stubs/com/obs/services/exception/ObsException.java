// Stand-in for Huawei OBS's com.obs.services.exception.ObsException: a failed store of the
// stand-in ObsClient.
package com.obs.services.exception;

public class ObsException extends RuntimeException {

    private final String errorCode;

    public ObsException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
