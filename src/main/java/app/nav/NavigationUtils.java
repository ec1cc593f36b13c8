package app.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens driving directions in an installed map app (AMap, Baidu or Tencent maps) by its URI scheme.
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    /**
     * Route from the start point to the destination (GCJ-02) in the app of packageName;
     * a start of 0, 0 leaves the start to the map app (its own current location).
     */
    public static void navigate(Context context, String packageName, double fromLat, double fromLon,
                                double toLat, double toLon, String fromName, String toName) {
        boolean hasStart = fromLat != 0 || fromLon != 0;
        String source = context.getPackageName();
        String uri;
        if ("com.baidu.BaiduMap".equals(packageName)) {
            uri = "baidumap://map/direction?"
                    + (hasStart ? "origin=latlng:" + fromLat + "," + fromLon + "|name:" + Uri.encode(fromName) + "&" : "")
                    + "destination=latlng:" + toLat + "," + toLon + "|name:" + Uri.encode(toName)
                    + "&coord_type=gcj02&mode=driving&src=" + source;
        } else if ("com.tencent.map".equals(packageName)) {
            uri = "qqmap://map/routeplan?type=drive"
                    + (hasStart ? "&from=" + Uri.encode(fromName) + "&fromcoord=" + fromLat + "," + fromLon : "")
                    + "&to=" + Uri.encode(toName) + "&tocoord=" + toLat + "," + toLon + "&referer=" + source;
        } else {
            uri = "amapuri://route/plan/?sourceApplication=" + source
                    + (hasStart ? "&slat=" + fromLat + "&slon=" + fromLon + "&sname=" + Uri.encode(fromName) : "")
                    + "&dlat=" + toLat + "&dlon=" + toLon + "&dname=" + Uri.encode(toName) + "&dev=0&t=0";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
