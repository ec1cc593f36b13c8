/*
 * Reads and writes BLE scan configurations through a content provider, and supplies the action
 * listener that BLE key handlers call. loadConfigs turns each provider row into a BleConfig,
 * rebuilding its ScanFilter from a stored marshalled string or, when that column is missing, from
 * a MAC address. registerConfig checks a config, flattens its filter and fields into
 * ContentValues, and inserts them through an unstable provider client. Both methods bail out below
 * LOLLIPOP, the API level that added ScanFilter.
 */
package app.sdk.ble;

import android.bluetooth.le.ScanFilter;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import m.o0.a.a.f.nearby.auth.ActionCallback;
import app.log2.Logger;
import app.sdk.car.core.client.util.ParcelUtils;
import app.nearby.ble.BleDetector;

public abstract class AbsBleDetector extends BleDetector.BleDetectorStub {

    public ActionCallback clickListener;

    public AbsBleDetector(ActionCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Never returns null: without a listener it hands back a fresh stub that only logs, so callers
     * such as BleKeyHandler can invoke it without checking.
     */
    public ActionCallback getClickListener() {
        return clickListener != null ? clickListener : new ActionCallback() {
            @Override
            public void execute(String carUuid, String carTypeCode, String operationCode, Result result) {
                Logger.info("AbsBleDetector", "doesnt init mClickListener");
            }
        };
    }

    /**
     * Returns null below LOLLIPOP but an empty list for a null context or null cursor; after a
     * query error it returns whatever rows were read before the failure.
     */
    public final List<BleConfig> loadConfigs(Context context) {
        Logger.debug("AbsBleDetector", "getConfigs");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Logger.info("AbsBleDetector", "the version of phone is lower than LOLLIPOP");
            return null;
        }
        List<BleConfig> result = new ArrayList<>();
        if (context == null) {
            Logger.warn("AbsBleDetector", "getConfigs context is null");
            return result;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.car.networking.ble/query_config"), null, null, null, null);
            if (cursor == null) {
                Logger.warn("AbsBleDetector", "getConfigs cursor is null");
                return result;
            }
            // Rewinds before the loop so the first moveToNext lands on row 0.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                BleConfig config = new BleConfig();

                // carUUID, CUSTOM and RSSI are assumed present, unlike the optional columns
                // checked below.
                config.carUuid = cursor.getString(cursor.getColumnIndex("carUUID"));
                config.customData = cursor.getString(cursor.getColumnIndex("CUSTOM"));
                config.rssi = cursor.getInt(cursor.getColumnIndex("RSSI"));
                // carTypeCode and MAC are optional; when absent they stay null.
                if (cursor.getColumnIndex("carTypeCode") != -1) {
                    config.carTypeCode = cursor.getString(cursor.getColumnIndex("carTypeCode"));
                }

                String mac = null;
                if (cursor.getColumnIndex("MAC") != -1) {
                    mac = cursor.getString(cursor.getColumnIndex("MAC"));
                }

                // A present but empty scanfilter leaves scanFilter null; the MAC fallback applies
                // only when the column is missing entirely, and an invalid MAC makes the builder
                // throw, which ends loading through the catch.
                if (cursor.getColumnIndex("scanfilter") != -1) {
                    String scanFilter = cursor.getString(cursor.getColumnIndex("scanfilter"));
                    if (TextUtils.isEmpty(scanFilter)) {
                        Logger.info("AbsBleDetector", "ScanFilter String is null");
                    } else {
                        // Restores the filter from the string form that registerConfig writes with
                        // ParcelUtils.marshall.
                        config.scanFilter = ParcelUtils.unmarshall(scanFilter, ScanFilter.CREATOR);
                    }
                } else {
                    // No serialized filter stored: fall back to a filter on the MAC address
                    config.scanFilter = new ScanFilter.Builder().setDeviceAddress(mac).build();
                }
                result.add(config);
            }
        } catch (Exception ex) {
            // Any failure stops reading further rows; configs already added are still returned.
            Logger.error("AbsBleDetector", "getConfigs err", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns true only once the insert call completes; rejected input, an old platform, a missing
     * provider or a caught error all yield false.
     */
    public final boolean registerConfig(Context context, BleConfig config) {
        Logger.debug("AbsBleDetector", "registerConfig");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Logger.info("AbsBleDetector", "the version of phone is lower than LOLLIPOP");
            return false;
        }
        if (context == null || config == null) {
            Logger.info("AbsBleDetector", "register config or context is null");
            return false;
        }

        // The UUID, type code and filter are required, while customData may be null and rssi has
        // no range check.
        if (TextUtils.isEmpty(config.carUuid) || TextUtils.isEmpty(config.carTypeCode) || config.scanFilter == null) {
            Logger.info("AbsBleDetector", "carUUID or carTypeCode or scanFilter is null");
            return false;
        }


        ContentValues value = new ContentValues();
        // The filter is stored as a marshalled string so loadConfigs can rebuild it; service UUID
        // and MAC also get their own columns when the filter has them.
        value.put("scanfilter", ParcelUtils.marshall(config.scanFilter));
        value.put("carUUID", config.carUuid);
        value.put("RSSI", config.rssi);
        value.put("CUSTOM", config.customData);
        value.put("carTypeCode", config.carTypeCode);

        if (config.scanFilter.getServiceUuid() != null) {
            value.put("UUID", config.scanFilter.getServiceUuid().toString());
        }
        if (!TextUtils.isEmpty(config.scanFilter.getDeviceAddress())) {
            value.put("MAC", config.scanFilter.getDeviceAddress());
        }
        // Runtime exceptions other than the two caught below propagate to the caller.
        try {
            // An unstable client keeps a crash in the provider from taking this process down.
            // The finally block releases the client on every path, including the early return.
            ContentProviderClient providerClient = context.getContentResolver().acquireUnstableContentProviderClient(Uri.parse("content://com.vivo.car.networking.ble/register_config"));
            try {
                if (providerClient == null) {
                    Logger.info("AbsBleDetector", "providerClient is null");
                    return false;
                }
                // The Uri returned by insert is not checked; reaching the next line is what counts
                // as success.
                providerClient.insert(Uri.parse("content://com.vivo.car.networking.ble/register_config"), value);
                Logger.info("AbsBleDetector", "registerConfig successfully!");
                return true;
            } finally {
                if (providerClient != null) {
                    providerClient.release();
                }
            }
        } catch (IllegalArgumentException e) {
            // Provider failures are logged, and control falls through to the final return false.
            Logger.info("AbsBleDetector", "register err, is carNetworking installed?");
        } catch (UnsupportedOperationException e2) {
            Logger.warn("AbsBleDetector", "register err, is your package online?");
        } catch (RemoteException e3) {
            Logger.error("AbsBleDetector", "register err", e3);
        }
        return false;
    }
}
