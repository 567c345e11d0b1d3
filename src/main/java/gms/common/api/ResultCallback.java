/*
 * Callback contract that receives one result whose type implements Result2.
 */
package gms.common.api;

public interface ResultCallback<R extends Result2> {
    void onResult(R result);
}
