/*
 * Contract for objects that report a Play services Status through getStatus.
 */
package gms.common.api;

import com.google.android.gms.common.api.Status;

public interface Result2 {
    Status getStatus();
}
