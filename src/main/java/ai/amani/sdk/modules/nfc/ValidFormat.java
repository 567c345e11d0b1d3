/*
 * Checks that both dates are six-digit strings; the document number only has to be non-null.
 */
package ai.amani.sdk.modules.nfc;

public class ValidFormat {
    public Boolean isValid(String birthDate, String expireDate, String documentNumber) {
        if (birthDate == null || expireDate == null || documentNumber == null) {
            return Boolean.FALSE;
        }
        // "900115" passes; "90-115" or "9001150" fails.
        if (birthDate.length() == 6 && expireDate.length() == 6 && birthDate.matches("[0-9]+")
            && expireDate.matches("[0-9]+")
        ) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }

    }
}
