// Stand-in for AMap's search result codes (com.amap.api; its search needs AMap servers): the code a
// search listener is given when the search succeeded.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
