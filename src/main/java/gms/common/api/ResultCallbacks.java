/*
 * Abstract class bounded to Result2 types that nests a callback receiving a Status.
 */
package gms.common.api;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallbacks<R extends Result2> {

    public interface StatusCallback {

        void onStatus(Status status);
    }
}
