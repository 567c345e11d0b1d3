/*
 * Task continuation that ignores the finished task and returns null, so a single stateless
 * INSTANCE serves every caller.
 */
package app.location3;

import com.google.android.gms.tasks.Task;

public final class NoOpTaskHandler implements o7.a_2 {
    public static final NoOpTaskHandler INSTANCE = new NoOpTaskHandler();

    @Override // o7.a_2
    public final Object a(Task task) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        return null;
    }
}
