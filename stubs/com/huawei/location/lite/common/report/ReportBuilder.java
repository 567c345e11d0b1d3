// Stand-in for Huawei location-lite (not served): the fields of one location API report; cost time runs from the call time.
package com.huawei.location.lite.common.report;

public class ReportBuilder {
    private String apiName;
    private String result;
    private String errorCode;
    private String transactionId;
    private String packageName;
    private String cpAppVersion;
    private long callTime = System.currentTimeMillis();
    private long costTime;

    public ReportBuilder setApiName(String apiName) {
        this.apiName = apiName;
        return this;
    }

    public ReportBuilder setResult(String result) {
        this.result = result;
        return this;
    }

    public ReportBuilder setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ReportBuilder setTransactionID(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public ReportBuilder setPackage(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ReportBuilder setCpAppVersion(String cpAppVersion) {
        this.cpAppVersion = cpAppVersion;
        return this;
    }

    /** Marks now as the start of the next call. */
    public ReportBuilder setCallTime() {
        callTime = System.currentTimeMillis();
        return this;
    }

    /** Records the milliseconds since the call time. */
    public ReportBuilder setCostTime() {
        costTime = System.currentTimeMillis() - callTime;
        return this;
    }
}
