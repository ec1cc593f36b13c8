/*
 * Subclasses the remote manager from the winmunet library and binds fixed brand and series codes
 * to the vehicle during construction. initInstance creates a new manager on every call and stores
 * it in the static instance field, replacing any earlier one. Exceptions from the superclass
 * constructor propagate to the caller.
 */
package app.remote;

import android.content.Context;

import com.zenrilia.winmunet.externalDefine.CarType;
import com.zenrilia.winmunet.manager.JTRemoteBaseManager;

import app.log2.Logger;

public class RemoteManager2 extends JTRemoteBaseManager {

    @CarType.BrandCodeType
    public String brandCode;
    @CarType.SeriesCode
    public String seriesCode;

    public static RemoteManager2 instance;

    public RemoteManager2(Context context, String site, String appId, String secret) throws Exception {
        super(context, site, appId, secret);
        brandCode = "CHERY";
        seriesCode= "S51EV";
        // Binding runs after the super constructor and after both codes are set, so it always
        // receives these two fixed values.
        bindVehicle(brandCode , seriesCode);
    }

    public static RemoteManager2 initInstance(Context context, String site, String appId,
                                              String secret) throws Exception {
        Logger.info("JTRemoteManager","getInstance this instance= phoneSn"+site);
        instance = new RemoteManager2(context, site, appId, secret);
        return instance;
    }
}
