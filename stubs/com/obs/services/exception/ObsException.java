// Stand-in for Huawei OBS's com.obs.services.exception.ObsException: a failed store of the
// stand-in ObsClient.
package com.obs.services.exception;

public class ObsException extends RuntimeException {

    public ObsException(String message) {
        super(message);
    }

    public String getErrorCode() {
        return "IOError";
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
