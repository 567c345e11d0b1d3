/*
 * Runs tasks on daemon Worker threads held on an idle stack: the workers array, with
 * availableCount as its size, both guarded by the array's monitor. execute pops an idle worker,
 * waiting while none is free, and hands it a task plus a stack object. The worker runs the task
 * and stores any failure in workerError or workerException. It then pushes itself back and
 * notifies that stack object. A worker pushes itself when it starts, so it can only be used after
 * start(), and priority is read when each Worker is built.
 */
package app.util3;

import java.util.Stack;

import app.bits.WorkQueue;

public final class ThreadPool {
    public Worker[] workers;
    public int availableCount;
    public String name;
    public int priority;
    /**
     * Last failure from any worker; each new failure overwrites the earlier one.
     */
    public volatile Error workerError;
    public volatile RuntimeException workerException;

    public final class Worker extends Thread {
        public Object stack;
        public Runnable task;
        public boolean notifyAllWaiters;

        public Worker(String name) {
            super(name);
            setDaemon(true);
            setPriority(ThreadPool.this.priority);
        }

        /**
         * Synchronized on the worker, so assign blocks until run is inside wait(), the only place
         * run lets go of that monitor.
         */
        public final synchronized void assign(WorkQueue.Task target, Stack stack) {
            this.task = target;
            this.stack = stack;
            this.notifyAllWaiters = false;
            notify();
        }

        @Override
        public final void run() {
            returnWorker(ThreadPool.this, this);
            synchronized (this) {
                while (true) {
                    Runnable runnable = this.task;
                    if (runnable == null) {
                        try {
                            wait();
                        } catch (InterruptedException interrupted) {
                        }
                    } else {
                        try {
                            runnable.run();
                        } catch (ThreadDeath death) {
                            LoggerRegistry.current().logWithCode(2, "Thread.stop() called on a ThreadPool thread or ThreadDeath thrown. This is deprecated. Lock-up might occur.");
                            throw death;
                        } catch (RuntimeException runtimeException) {
                            ThreadPool.this.workerException = runtimeException;
                        } catch (Error error) {
                            ThreadPool.this.workerError = error;
                        } catch (Throwable throwable) {
                            ThreadPool.this.workerException = new RuntimeException("Unchecked exception thrown by target's run() method in pool " + ThreadPool.this.name + ".");
                        }
                        // The worker goes back on the stack before task is cleared, but a new
                        // assign cannot get in until the loop reaches wait() with task null.
                        returnWorker(ThreadPool.this, this);
                        this.task = null;
                        Object waiters = this.stack;
                        if (waiters != null) {
                            synchronized (waiters) {
                                // assign leaves the flag false, so one thread waiting on the stack
                                // object is woken; true wakes them all.
                                if (this.notifyAllWaiters) {
                                    this.stack.notifyAll();
                                } else {
                                    this.stack.notify();
                                }
                            }
                            continue;
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
    }

    // Puts the worker back on the idle stack and wakes a caller waiting for one.
    public static void returnWorker(ThreadPool pool, Worker worker) {
        // The array needs a free slot for every worker. Only the change from 0 to 1 needs
        // notifyAll, because execute waits only while the count is 0.
        synchronized (pool.workers) {
            Worker[] idleWorkers = pool.workers;
            int count = pool.availableCount;
            idleWorkers[count] = worker;
            int newCount = count + 1;
            pool.availableCount = newCount;
            if (newCount == 1) {
                idleWorkers.notifyAll();
            }
        }
    }

    public final void execute(WorkQueue.Task target, Stack queueEntry) {
        Worker worker;
        Worker[] idleWorkers = workers;
        synchronized (idleWorkers) {
            while (true) {
                int availableCount = this.availableCount;
                if (availableCount != 0) {
                    int index = availableCount - 1;
                    this.availableCount = index;
                    worker = workers[index];
                    break;
                }
                try {
                    // An interrupt during this wait leaves worker null, so execute returns without
                    // running the task.
                    workers.wait();
                } catch (InterruptedException interrupted) {
                    worker = null;
                    break;
                }
            }
        }
        if (worker != null) {
            worker.assign(target, queueEntry);
        }
    }
}
