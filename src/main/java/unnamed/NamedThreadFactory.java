/*
 * Creates threads through the executor default factory, names each one "name[n]" from a shared
 * counter, and wraps its task so the thread first sets the given priority.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final String name;
    /**
     * The counter starts at 0, so the first thread is "name[0]", then "name[1]", and so on;
     * AtomicInteger keeps the numbers unique across threads.
     */
    private final AtomicInteger counter = new AtomicInteger();
    private final int priority;

    public NamedThreadFactory(String name) {
        this(name, 0);
    }

    public NamedThreadFactory(String name, int priority) {
        this.delegate = Executors.defaultThreadFactory();
        this.name = Preconditions.checkNotNull(name, "Name must not be null");
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The priority is applied inside the new thread when its task starts, because
        // Process.setThreadPriority acts on the calling thread.
        Thread thread = this.delegate.newThread(new PriorityRunnable(runnable, this.priority));
        thread.setName(this.name + "[" + this.counter.getAndIncrement() + "]");
        return thread;
    }
}
