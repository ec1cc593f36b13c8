/*
 * A bound Android service that holds at most one BLE GATT client and reports every link event and
 * data arrival to the rest of the app as broadcast Intents. Clients call initialize, then connect.
 * The shared gattCallback then runs connect, MTU request, MTU change, service discovery, with a
 * broadcast after each stage. A disconnect or any failed status closes the client and sends a
 * disconnected or error broadcast. The gatt field is shared between the public methods and the
 * callback. closeGatt is the only place that clears it, so everything else checks it for null
 * first.
 */
package service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.ble.rssi.DeviceInfo;

import ble.GattAttributes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
@SuppressLint("NewApi")
public class BluetoothService extends Service {
	private final static String TAG = BluetoothService.class.getSimpleName();

	static {
		UUID.fromString(GattAttributes.DEFAULT_UUID);
	}

	private BluetoothManager manager;
	private BluetoothAdapter adapter;
	/**
	 * The one live GATT client. It is replaced in connect and cleared by closeGatt, and most
	 * public methods return early while it is null.
	 */
	private BluetoothGatt gatt;
	
	/**
	 * Written only from the callback, never read by the methods shown here.
	 */
	private int connectionState;
	/**
	 * Set only when connectGatt returns a client, so connect can refuse a repeat call for the same
	 * address.
	 */
	private String deviceAddress;
	
	// Lists allocated on construction but never kept
	{
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
	}

	/**
	 * The MTU exchange is chained in before service discovery, so the connected broadcast is sent
	 * only once onMtuChanged fires, not on STATE_CONNECTED.
	 */
	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if (newState == BluetoothProfile.STATE_CONNECTED) {
				    // Asks for a 251-byte MTU. The connected broadcast and discoverServices both
				    // wait for onMtuChanged.
				    gatt.requestMtu(251);
					connectionState = BluetoothProfile.STATE_CONNECTED;
				} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					// The refresh has to run before closeGatt, because closeGatt clears gatt and
					// refreshGattCache returns false when gatt is null. Only models matched by
					// DeviceInfo.getModel get the refresh.
					if("KIW-TL00".equals(DeviceInfo.getModel()) || DeviceInfo.getModel().contains("OPPO") || DeviceInfo.getModel().contains("MI MAX 2") || DeviceInfo.getModel().contains("vivo") || DeviceInfo.getModel().contains("SM")){
						refreshGattCache();
					}
					closeGatt();
					connectionState = BluetoothProfile.STATE_DISCONNECTED;
					sendAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
				}
			} else {
				// Any non-success status is treated as a failure whatever newState says, so the
				// same close sequence runs but the broadcast is the error action instead of
				// disconnected.
				if("KIW-TL00".equals(DeviceInfo.getModel()) || DeviceInfo.getModel().contains("OPPO") || DeviceInfo.getModel().contains("MI MAX 2") || DeviceInfo.getModel().contains("vivo") || DeviceInfo.getModel().contains("SM")){
					refreshGattCache();
				}
				closeGatt();
				connectionState = BluetoothProfile.STATE_DISCONNECTED;
				sendAction("com.example.bluetooth.le.ACTION_ERROR");
			}
		}
		
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,int status) {
		    super.onDescriptorWrite(gatt, descriptor, status);
		}

		@Override
		public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
		    super.onMtuChanged(gatt, mtu, status);
            // Discovery starts whatever status the MTU change reported, and it uses the service's
            // own gatt field rather than the callback argument.
            sendAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
            String message = "Attempting to start service discovery:" + BluetoothService.this.gatt.discoverServices();
		}
		
		@Override
		public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
			super.onReadRemoteRssi(gatt, rssi, status);
			// Caches the value for getRssi. It stays at 0 until the first readRemoteRssi
			// completes.
			BluetoothService.this.rssi = rssi;
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				    sendAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
     			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic) {
			// Notifications are broadcast without a status check, while reads below are broadcast
			// only on GATT_SUCCESS.
			broadcastValue("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastValue("com.example.bluetooth.le.ACTION_DATA_AVAILABLE", characteristic);
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, int status) {
			// Write completions are broadcast even on failure, with the status attached under
			// "state" so receivers can tell.
			broadcastData("com.example.bluetooth.le.ACTION_CHARATERISTIC_WROTE", status, characteristic);
		}

		@Override
		public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

		}
	};

	/**
	 * Returned by onBind so clients in the same process can call the service's methods directly.
	 */
	public class LocalBinder extends Binder {
		public BluetoothService getService() {
			return BluetoothService.this;
		}
	}
	
	private final IBinder binder = new LocalBinder();
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
    public boolean onUnbind(Intent intent) {
      // Only starts the disconnect. The client is closed later in onConnectionStateChange when
      // STATE_DISCONNECTED arrives.
      disconnect();
      return super.onUnbind(intent);
    }
	
	private int rssi = 0;

	/**
	 * Must succeed before connect, which returns false while adapter is null. The manager is
	 * cached after the first lookup; the adapter is fetched again on every call.
	 */
	public boolean initialize() {
		if (manager == null) {
			manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (manager == null) {
				return false;
			}
		}

		adapter = manager.getAdapter();
		if (adapter == null) {
			return false;
		}

		return true;
	}
	
	public boolean connect(String address) {
		if (adapter == null || address == null) {
			return false;
		}
		
		// A second connect to the address already held, while a client exists, returns false and
		// leaves the link as it is.
		if (deviceAddress != null && address.equals(deviceAddress) && gatt != null && gatt != null) {
			return false;
		}

		BluetoothDevice device = adapter.getRemoteDevice(address);
		if (device == null) {
			return false;
		}
		
		// Closes any earlier client before opening a new one, so only one client is ever held.
		closeGatt();
		// From API 23 the overload with TRANSPORT_LE forces an LE link; older releases have only
		// the three-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    gatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
		}
		else {
		    gatt = device.connectGatt(this, false, gattCallback);
		}
		// The address is recorded only when connectGatt returned a client.
		if (gatt != null) {
			gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
			deviceAddress = address;
		}
		return true;
	}

	public void disconnect() {
		if (adapter == null || gatt == null) {
			return;
		}
		gatt.disconnect();
	}
	
	public int getRssi() {
		return rssi;
	}
	
	/**
	 * The result arrives later in onReadRemoteRssi; the boolean only says whether the request was
	 * queued.
	 */
	public boolean readRemoteRssi() {
		if (gatt == null) {
			return false;
		}
		return gatt.readRemoteRssi();
	}

	/**
	 * If close throws, the exception is swallowed and gatt keeps its old reference.
	 */
	public void closeGatt() {
		if (gatt != null) {
			try {
				gatt.close();
				gatt = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Does nothing while no client is held. The outcome is reported later through the
	 * ACTION_CHARATERISTIC_WROTE broadcast.
	 */
	public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (adapter == null || gatt == null) {
			return;
		}
		if (gatt == null || characteristic == null) {
			return;
		}
		try {
			gatt.writeCharacteristic(characteristic);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns null when not connected. Before discovery finishes the client's list may be empty.
	 */
	public List<BluetoothGattService> getServices() {
		if (gatt == null) {
			return null;
		}
		return gatt.getServices();
	}

	/**
	 * Sets the local notification flag, then writes the client-config descriptor. Disabling writes
	 * the disable value. Enabling writes the notification value if the characteristic has
	 * PROPERTY_NOTIFY, and the indication value otherwise (for example an indicate-only
	 * characteristic). Returns false if the flag call fails or the descriptor is missing;
	 * otherwise returns whether the descriptor write was queued.
	 */
	public boolean setNotification(BluetoothGattCharacteristic characteristic,boolean enabled) {
		if (adapter == null || gatt == null) {
			return false;
		}

		if (!gatt.setCharacteristicNotification(characteristic, enabled)) {
			return false;
		}

		BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(GattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
		if (descriptor == null) {
			return false;
		}
		if (gatt == null) {
			return false;
		}

		if (!enabled) {
			descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
		} else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
		} else {
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
		}

		return gatt.writeDescriptor(descriptor);
	}

	/**
	 * Calls BluetoothGatt's non-public refresh method through reflection. It returns false when
	 * gatt is null or when getMethod or invoke throws, since both are caught.
	 */
	@SuppressLint("NewApi")
    public boolean refreshGattCache(){
	boolean refreshGatt;
	if(gatt != null) {
		try {
			BluetoothGatt localBluetoothGatt = gatt;
			Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
			if (localMethod != null) {
				refreshGatt = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[]{})).booleanValue();
				return refreshGatt;
			}
		} catch (Exception localException) {}
	}
	return false;
}
	private void sendAction(String action) {
		final Intent intent = new Intent(action);
		sendBroadcast(intent);
	}
	
	/**
	 * Each byte becomes two uppercase hex digits with no separator; for example bytes 0x0A and
	 * 0xFF give "0AFF". The status is always attached, even when there is no data.
	 */
	private void broadcastData(final String action, int status, final BluetoothGattCharacteristic characteristic) {
		final Intent intent = new Intent(action);
		final byte[] data = characteristic.getValue();
		if (data != null && data.length > 0) {
			final StringBuilder stringBuilder = new StringBuilder(data.length);
			for (byte byteChar : data)
				stringBuilder.append(String.format("%02X", byteChar));
			intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", stringBuilder.toString());
		}
		intent.putExtra("state", status);
		sendBroadcast(intent);
	}

	/**
	 * The two hex characteristics get compact hex only. Any other characteristic gets its bytes
	 * decoded as a string in the default charset, then a newline, then hex with a trailing space
	 * after each byte. For example bytes 0x41 0x42 give "AB\n41 42 ".
	 */
	private void broadcastValue(final String action, final BluetoothGattCharacteristic characteristic) {
		final Intent intent = new Intent(action);
		if(GattAttributes.HEX_CHARACTERISTIC.equals(characteristic.getUuid().toString()) || GattAttributes.HEX_CHARACTERISTIC_2.equals(characteristic.getUuid().toString())){
			final byte[] data = characteristic.getValue();
			if (data != null && data.length > 0) {
				final StringBuilder stringBuilder = new StringBuilder(data.length);
				for (byte byteChar : data)
					stringBuilder.append(String.format("%02X", byteChar));
				intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", stringBuilder.toString());
			}
		}else{
			final byte[] data = characteristic.getValue();
			if (data != null && data.length > 0) {
				final StringBuilder stringBuilder = new StringBuilder(data.length);
				for (byte byteChar : data)
					stringBuilder.append(String.format("%02X ", byteChar));
				intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", new String(data) + "\n" + stringBuilder.toString());
			}
		}
		sendBroadcast(intent);
	}
}
