/*
 * Runs raw MRZ text through the given MrzTextParser. When the parsed document number, birth date
 * and expiry date are all non-empty, it publishes them as an MRZResult in MrzHelper.result and
 * reports true. Null input, a parser exception or any empty field returns false and leaves the
 * stored result unchanged.
 */
package app.mrz;

import ai.amani.sdk.model.mrz.MRZResult;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlin.Unit;

@Instrumented
public final class MrzResultHandler {
    public final MrzTextParser parser;

    public MrzResultHandler(MrzTextParser parser) {
        this.parser = parser;
    }

    public final boolean parseMrz(String mrz) {
        MrzInfo mrzInfo;
        if (mrz == null) {
            return false;
        }
        try {
            LogInstrumentation.d("MRZParser", "MRZ: " + mrz);
            mrzInfo = this.parser.parse(mrz);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        String expiry = mrzInfo.expiryDate;
        String birth = mrzInfo.birthDate;
        String docNum = mrzInfo.documentNumber;
        try {
            LogInstrumentation.d("MRZParser", "docNumber: " + docNum + " birthDate: " + birth + " expiryDate: " + expiry + " ");
            // All three fields must be non-null and non-empty before the shared result is
            // replaced.
            if (birth == null || birth.length() == 0 || expiry == null || expiry.length() == 0 || docNum == null || docNum.length() == 0) {
                return false;
            }
            // Arguments go in the order birth date, document number, expiry date, which differs
            // from the MrzInfo field order.
            MrzHelper.result = new MRZResult(birth, docNum, expiry);
            // Unit.INSTANCE is a non-null singleton, so this line returns true.
            return Unit.INSTANCE != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
