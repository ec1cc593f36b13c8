/*
 * Holds the values each RemoteCommands lambda reads: the RemoteManager2 instance, the control
 * password, the TSP token response (for user id and token) and the VIN. phoneDeviceId is carried
 * but not read there.
 */
package app.vehicle2;

import com.pelrolia.ev.tbox.bean.TSPTokenResponse;

import app.remote.RemoteManager2;

public class RemoteParams {
    public RemoteManager2 remoteManager;

    public String remoteCtrlPwd;
    public TSPTokenResponse tspToken;
    public String vin;
    public String phoneDeviceId;

    @Override
    public String toString() {
        return "TBoxParams{" +
                "remoteManager=" + remoteManager +
                ", tspToken=" + tspToken +
                ", vin='" + vin + '\'' +
                ", remoteCtrlPwd='" + remoteCtrlPwd + '\'' +
                ", phoneDeviceId='" + phoneDeviceId + '\'' +
                '}';
    }
}
