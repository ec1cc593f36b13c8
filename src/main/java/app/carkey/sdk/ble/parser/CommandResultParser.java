package app.carkey.sdk.ble.parser;

import app.carkey.sdk.ble.bean.CommandResult;

/**
 * Reads the result code the car sends back as a decimal string. Anything that is not a number
 * gives code -1; the message carries the text as received.
 */
public class CommandResultParser {

    public static CommandResult parse(String result) {
        int code;
        try {
            code = Integer.parseInt(result == null ? "" : result.trim());
        } catch (NumberFormatException e) {
            code = -1;
        }
        return new CommandResult(code, code == 1000 ? "成功" : "失败:" + result);
    }
}
