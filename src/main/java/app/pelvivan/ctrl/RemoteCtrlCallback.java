/*
 * Outcome of one remote control command, read by RemoteCtrlResultHandler. success selects the
 * error path, errorCode drives the token and password handling, and msg and timeout decide the
 * toast text.
 */
package app.pelvivan.ctrl;

public class RemoteCtrlCallback {
    public String cmdCode;
    public int cmdCodeHash;
    public boolean success;
    public String errorCode;
    public String msg;
    public boolean bleCtrl;
    public String sendId;
    public boolean timeout;
    public boolean apiFailure;

    @Override
    public String toString() {
        return "RemoteCtrlCallback{" +
                "cmdCodeHash=" + cmdCodeHash +
                ", cmdCode='" + cmdCode + '\'' +
                ", success=" + success +
                ", errorCode='" + errorCode + '\'' +
                ", msg='" + msg + '\'' +
                ", apiFailure=" + apiFailure +
                ", bleCtrl=" + bleCtrl +
                ", sendId='" + sendId + '\'' +
                ", timeout=" + timeout +
                '}';
    }
}
