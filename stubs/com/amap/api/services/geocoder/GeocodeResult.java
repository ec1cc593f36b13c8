// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): the answer to an address-to-point query (none are made here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
