/*
 * Plain holder of a local path, a remote URL, and a type defaulting to 1.
 */
package app.upload;

public class UploadParams {
    public String filePath;
    public String remoteUrl;
    public int type = 1;
}
