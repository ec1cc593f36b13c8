// Stand-in for Huawei OBS's com.obs.services.ObsClient (cloud storage that can't be had here):
// putObject sends the object with an HTTP PUT to <endpoint>/<bucket>/<key> (the endpoint that the
// app's temporary credentials name; here the stub server's /obs) and answers that address.
package com.obs.services;

import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class ObsClient {

    private final String endpoint;

    public ObsClient(String accessKey, String secretKey, String securityToken, String endpoint) {
        this.endpoint = endpoint;
    }

    public PutObjectResult putObject(String bucketName, String objectKey, File file) throws ObsException {
        String url = endpoint.replaceAll("/+$", "") + "/" + bucketName + "/" + objectKey;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            int status = http.getResponseCode();
            http.disconnect();
            if (status / 100 != 2) throw new ObsException(String.valueOf(status), "the store answered " + status);
            return new PutObjectResult(url, status);
        } catch (IOException e) {
            throw new ObsException(e.getClass().getSimpleName(), e.getMessage());
        }
    }

    /** Each upload opens its own connection; there is no pool to release. */
    public void close() throws IOException {
    }
}
