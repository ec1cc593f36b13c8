// Stand-in for xUtils 2 (com.lidroid.xutils): the headers and body of one HttpUtils request.
package com.lidroid.xutils.http;

import org.apache.http.entity.StringEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    /**
     * Headers live in a map, so adding a name twice keeps only the last value, unlike xUtils,
     * whose addHeader keeps every added header.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private StringEntity bodyEntity;
    private String contentType = "application/json";

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setBodyEntity(StringEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public StringEntity getBodyEntity() {
        return bodyEntity;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
