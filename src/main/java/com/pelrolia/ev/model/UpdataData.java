/*
 * Models a version-check response: a result code and message plus a DataBean describing an app
 * release. Values enter through setters and leave through getters unchanged, with no validation or
 * null mapping, so string fields and data may be null.
 */
package com.pelrolia.ev.model;

public class UpdataData {

    /**
     * Null until setData runs; getData returns it with no fallback.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set; nothing here checks its value.
     */
    private int resultCode;
    private String resultMsg;

    public DataBean getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Describes one app release; every getter returns its field as stored and every setter only
     * assigns.
     */
    public static class DataBean {
        /**
         * Kept as a String, so any comparison with appVersion is done outside this class.
         */
        private String allowLowestVersion;
        private int appSystem;
        private String appVersion;
        private boolean browserDownload;
        private long createdTime;
        /**
         * A String rather than a number, so callers must parse it if they need arithmetic.
         */
        private String fileSize;
        private String fileUrl;
        /**
         * needUpdate and updateType are int codes, not booleans; their meanings are not fixed in
         * this class.
         */
        private int needUpdate;
        private int updateType;
        /**
         * Typed as Object while createdTime is a long, so the two timestamps are read differently;
         * callers must cast updatedTime.
         */
        private Object updatedTime;
        private int versionId;
        private String versionRemark;
        /**
         * Booleans here use is-prefixed getters, isBrowserDownload and isVersionStatus.
         */
        private boolean versionStatus;

        public String getAllowLowestVersion() {
            return allowLowestVersion;
        }

        public int getAppSystem() {
            return appSystem;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getNeedUpdate() {
            return needUpdate;
        }

        public int getUpdateType() {
            return updateType;
        }

        public Object getUpdatedTime() {
            return updatedTime;
        }

        public int getVersionId() {
            return versionId;
        }

        public String getVersionRemark() {
            return versionRemark;
        }

        public boolean isBrowserDownload() {
            return browserDownload;
        }

        public boolean isVersionStatus() {
            return versionStatus;
        }

        public void setAllowLowestVersion(String allowLowestVersion) {
            this.allowLowestVersion = allowLowestVersion;
        }

        public void setAppSystem(int appSystem) {
            this.appSystem = appSystem;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setBrowserDownload(boolean browserDownload) {
            this.browserDownload = browserDownload;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setNeedUpdate(int needUpdate) {
            this.needUpdate = needUpdate;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public void setUpdatedTime(Object updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setVersionRemark(String versionRemark) {
            this.versionRemark = versionRemark;
        }

        public void setVersionStatus(boolean versionStatus) {
            this.versionStatus = versionStatus;
        }
    }
}
