/*
 * Groups public fields for an object-storage connection: credentials, token, expiration, endpoint,
 * bucket, plus status and content.
 */
package com.pelrolia.ev.model;

public class OBSConfigBean {
    public String content;
    public int statusCode;
    public String accessKey;
    public String securityToken;
    public long expiration;
    public String secretKey;
    public String endpoint;
    public String bucketName;
}
