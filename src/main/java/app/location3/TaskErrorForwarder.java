/*
 * Completion listener that does nothing when the task's o() is true. Otherwise it passes the
 * task's exception from j() to c on the stored o7.h, with getClass() serving as a null check
 * first.
 */
package app.location3;

import com.google.android.gms.tasks.Task;

public final class TaskErrorForwarder implements o7.c_2 {
    public final o7.h taskSource;

    public TaskErrorForwarder(o7.h taskSource) {
        this.taskSource = taskSource;
    }

    @Override // o7.c_2
    public final void b(Task task) {
        if (task.o()) {
            return;
        }
        Exception exception = task.j();
        exception.getClass();
        this.taskSource.c(exception);
    }
}
