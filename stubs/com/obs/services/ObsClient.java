// Stand-in for Huawei OBS's com.obs.services.ObsClient (cloud storage that can't be had here):
// putObject stores the object on this machine, under <java.io.tmpdir>/obs/<bucket>/<key>, and
// answers with its file URL.
package com.obs.services;

import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ObsClient {

    public ObsClient(String accessKey, String secretKey, String securityToken, String endpoint) {
    }

    public PutObjectResult putObject(String bucketName, String objectKey, File file) throws ObsException {
        File target = new File(new File(new File(System.getProperty("java.io.tmpdir"), "obs"), bucketName), objectKey);
        try {
            target.getParentFile().mkdirs();
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ObsException(e.getMessage());
        }
        return new PutObjectResult(target.toURI().toString(), 200);
    }
}
