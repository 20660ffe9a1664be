/*
 * Wraps a task so that the thread running it first sets itself to a fixed priority, then runs the
 * task.
 */
package unnamed;

import android.os.Process;

class PriorityRunnable implements Runnable {
    private final int priority;
    private final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
