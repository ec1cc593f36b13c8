// Stand-in for Huawei OBS's com.obs.services.model.PutObjectResult: where the stand-in ObsClient
// stored an object, and its HTTP-like status.
package com.obs.services.model;

public class PutObjectResult {

    private final String objectUrl;
    private final int statusCode;

    public PutObjectResult(String objectUrl, int statusCode) {
        this.objectUrl = objectUrl;
        this.statusCode = statusCode;
    }

    public String getObjectUrl() {
        return objectUrl;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
