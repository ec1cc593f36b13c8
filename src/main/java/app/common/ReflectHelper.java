/*
 * Each helper looks up a public method by name on the given class and invokes it on the device.
 * The Boolean result is unboxed and returned. No state is kept between calls.
 */
package app.common;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Calls the BluetoothDevice bonding methods by reflection, on the class the caller names. Any
 * failure of the reflective call is thrown to the caller.
 */
public class ReflectHelper {

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        // getMethod finds only public methods, including inherited ones; a class without one
        // throws NoSuchMethodException.
        Method method = btClass.getMethod("createBond");
        // The result is cast and unboxed, so a null result would throw instead of returning false.
        return (Boolean) method.invoke(device);
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("removeBond");
        return (Boolean) method.invoke(device);
    }

    public static boolean cancelBondProcess(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("cancelBondProcess");
        return (Boolean) method.invoke(device);
    }

    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("cancelPairingUserInput");
        return (Boolean) method.invoke(device);
    }

    public static boolean setPin(Class<?> btClass, BluetoothDevice device, String pin) throws Exception {
        Method method = btClass.getMethod("setPin", byte[].class);
        // getBytes uses the platform's default charset; a digit PIN such as "1234" becomes the
        // four bytes of its ASCII digits.
        return (Boolean) method.invoke(device, pin.getBytes());
    }
}
