// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String formatAddress;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String province, String city, String district, String formatAddress, List<PoiItem> pois) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
        this.pois = pois;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
