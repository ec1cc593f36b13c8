// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): the small local table of places that the location, geocode and POI stand-ins answer from,
// and the device location, read from the system property ev.location ("lat,lng"; default in Shanghai).
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class LocalPlaces {
    public static final double DEFAULT_LATITUDE = 31.2304;
    public static final double DEFAULT_LONGITUDE = 121.4737;
    /** province, city, district, name, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"上海市", "上海市", "黄浦区", "人民广场", "人民大道", 31.2304, 121.4737},
            {"上海市", "上海市", "浦东新区", "陆家嘴", "世纪大道", 31.2397, 121.4998},
            {"上海市", "上海市", "闵行区", "虹桥火车站", "申贵路", 31.1942, 121.3203},
            {"北京市", "北京市", "东城区", "天安门", "长安街", 39.9087, 116.3975},
            {"北京市", "北京市", "海淀区", "中关村", "中关村大街", 39.9841, 116.3074},
            {"安徽省", "芜湖市", "鸠江区", "芜湖站", "北京东路", 31.3540, 118.3890},
            {"安徽省", "合肥市", "蜀山区", "合肥南站", "站前路", 31.7986, 117.2880},
            {"广东省", "广州市", "天河区", "广州塔", "阅江西路", 23.1066, 113.3245},
            {"广东省", "深圳市", "福田区", "市民中心", "福中三路", 22.5431, 114.0579},
    };

    private LocalPlaces() {
    }

    /** The device location: ev.location as "lat,lng", or the default. */
    public static double[] deviceLocation() {
        String value = System.getProperty("ev.location");
        if (value != null) {
            String[] parts = value.split(",");
            try {
                return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            } catch (RuntimeException ignored) {
                // a malformed setting falls back to the default
            }
        }
        return new double[]{DEFAULT_LATITUDE, DEFAULT_LONGITUDE};
    }

    /** Distance in metres on a sphere of the earth's radius. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static List<PoiItem> all() {
        List<PoiItem> items = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            Object[] p = PLACES[i];
            PoiItem item = new PoiItem("B" + (1000 + i), new LatLonPoint((Double) p[5], (Double) p[6]), (String) p[3], (String) p[4]);
            item.setProvinceName((String) p[0]);
            item.setCityName((String) p[1]);
            item.setAdName((String) p[2]);
            items.add(item);
        }
        return items;
    }

    /** The place nearest to a point. */
    public static PoiItem nearest(double latitude, double longitude) {
        PoiItem best = null;
        double bestDistance = Double.MAX_VALUE;
        for (PoiItem item : all()) {
            double d = distance(latitude, longitude, item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            if (d < bestDistance) {
                bestDistance = d;
                best = item;
            }
        }
        best.setDistance((int) bestDistance);
        return best;
    }
}
