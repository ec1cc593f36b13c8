package app.carkey.sdk.ble.bean;

/**
 * The car's answer to a remote command sent over the BLE key: a result code (1000 is success) and
 * its text.
 */
public class CommandResult {

    private final int code;
    private final String message;

    public CommandResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
