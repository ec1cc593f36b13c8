// Stand-in for the car-link SDK's parcel helper: a Parcelable to and from a Base64 string.
package app.sdk.car.core.client.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public final class ParcelUtils {

    public static String marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T unmarshall(String value, Parcelable.Creator<T> creator) {
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
