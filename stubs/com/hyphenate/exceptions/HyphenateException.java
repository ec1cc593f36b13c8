// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the error a blocking call throws.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(String description) {
        this(1, description);
    }

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
