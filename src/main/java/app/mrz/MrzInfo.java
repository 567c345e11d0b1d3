/*
 * Immutable value holding the document number, expiry date and birth date read from an MRZ, each
 * possibly null. Equality, hashing and the text form cover the same three fields in the same
 * order. Two instances built from identical strings are therefore interchangeable as map keys.
 */
package app.mrz;

import kotlin.jvm.internal.Intrinsics;

import text.ToStringFinisher;

public final class MrzInfo {

    public final String documentNumber;

    public final String expiryDate;

    public final String birthDate;

    /**
     * No checks are made, so null fields are allowed and the later methods treat them as values.
     */
    public MrzInfo(String documentNumber, String expiryDate, String birthDate) {
        this.documentNumber = documentNumber;
        this.expiryDate = expiryDate;
        this.birthDate = birthDate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; the field comparisons below are null-safe through
        // Intrinsics.areEqual.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MrzInfo)) {
            return false;
        }
        MrzInfo other = (MrzInfo) obj;
        String otherDocumentNumber = other.documentNumber;
        if (!Intrinsics.areEqual(this.documentNumber, otherDocumentNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, other.expiryDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, other.birthDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String documentNumber = this.documentNumber;
        // Uses the 31-multiplier scheme with null counting as 0: for fields a, b and c the result
        // is (h(a)*31 + h(b))*31 + h(c).
        int hash = (documentNumber == null ? 0 : documentNumber.hashCode()) * 31;
        String expiryDate = this.expiryDate;
        int hash2 = (hash + (expiryDate == null ? 0 : expiryDate.hashCode())) * 31;
        String birthDate = this.birthDate;
        return hash2 + (birthDate != null ? birthDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MRZInfo(documentNumber=");
        sb.append(this.documentNumber);
        sb.append(", expiryDate=");
        sb.append(this.expiryDate);
        sb.append(", birthDate=");
        // The birth date and the closing parenthesis go to ToStringFinisher, which produces the
        // returned string.
        return ToStringFinisher.finish(sb, this.birthDate, ")");
    }
}
