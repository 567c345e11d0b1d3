/*
 * Builds and sends location API reports. ReportBuilderHolder fills a ReportBuilder with the API
 * name and request details. build hands that same builder to a new LocationReporter, which records
 * a result or an error code before submitting.
 */
package location.report;

import appinfo.AppVersionReader;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

public final class LocationReporter {
    public ReportBuilder report;

    public final void reportSuccess(String data) {
        // Result and cost time are set before the report goes to e and then f of the shared
        // instance. Call time is stamped only afterwards, and only on success.
        report.setResult(data);
        report.setCostTime();
        com.huawei.location.lite.common.report.a_2.c().e(report);
        com.huawei.location.lite.common.report.a_2.c().f(report);
        report.setCallTime();
    }

    public final void reportFailure(String data) {
        report.setErrorCode(data);
        report.setCostTime();
        com.huawei.location.lite.common.report.a_2.c().e(report);
        com.huawei.location.lite.common.report.a_2.c().f(report);
    }

    public static final class ReportBuilderHolder {
        public ReportBuilder report;

        public final void applyApiName(String data) {
            report.setApiName(data);
        }

        public final void fillFromRequest(BaseLocationReq baseLocationReq) {
            // A null request leaves the transaction, package and version fields unset.
            if (baseLocationReq != null) {
                report.setTransactionID(baseLocationReq.getLocTransactionId());
                report.setPackage(baseLocationReq.getPackageName());
                report.setCpAppVersion(String.valueOf(AppVersionReader.versionOf(baseLocationReq.getPackageName())));
            }
        }

        public final LocationReporter build() {
            LocationReporter locationReporter = new LocationReporter();
            locationReporter.report = this.report;
            return locationReporter;
        }
    }
}
