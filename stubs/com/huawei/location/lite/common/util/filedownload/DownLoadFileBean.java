// Stand-in for Huawei location-lite (not served): a downloadable file and its access info (version).
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
    private final FileAccessInfo fileAccessInfo;

    public DownLoadFileBean(FileAccessInfo fileAccessInfo) {
        this.fileAccessInfo = fileAccessInfo;
    }

    public FileAccessInfo getFileAccessInfo() {
        return fileAccessInfo;
    }

    public static class FileAccessInfo {
        private final String version;

        public FileAccessInfo(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }
}
