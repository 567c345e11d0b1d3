/*
 * Rebuilds a Scope from a safe-parcel encoded Parcel. It reads field headers until the data
 * position reaches the end value n. Field 1 fills the int and field 2 fills the string, and every
 * other id is passed to SafeParcelReader.m. It then finishes with SafeParcelReader.f and
 * constructs the Scope.
 */
package gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.n(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.j(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.m(parcel, readInt);
            } else {
                str = SafeParcelReader.c(parcel, readInt);
            }
        }
        SafeParcelReader.f(parcel, n);
        // Fields that never appear keep their defaults of 0 and null.
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
