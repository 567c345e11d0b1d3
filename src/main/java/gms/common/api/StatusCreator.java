/*
 * Rebuilds a Status from a safe-parcel encoded Parcel. It reads field headers until the data
 * position reaches the end value n. Field 1 is the int code, 2 the string, 3 a PendingIntent and 4
 * a G6.b_2 object, and every other id is passed to SafeParcelReader.m. It finishes with
 * SafeParcelReader.f and builds the Status from the four values.
 */
package gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int n = SafeParcelReader.n(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        G6.b_2 connectionResult = null;

        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.j(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.c(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.b(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.b(parcel, readInt, G6.b_2.CREATOR);
                    break;
                default:
                    SafeParcelReader.m(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.f(parcel, n);
        // Fields absent from the parcel stay 0 or null in the built Status.
        return new Status(i, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
