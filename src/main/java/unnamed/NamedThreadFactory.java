package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads are named "name[0]", "name[1]", ... in creation order, and each runs at the priority
 * given here.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final String name;
    private final AtomicInteger counter = new AtomicInteger();
    private final int priority;

    public NamedThreadFactory(String name) {
        // Priority 0 is the Android default thread priority.
        this(name, 0);
    }

    public NamedThreadFactory(String name, int priority) {
        this.delegate = Executors.defaultThreadFactory();
        this.name = (String) Preconditions.checkNotNull((Object) name, "Name must not be null");
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(new PriorityRunnable(runnable, this.priority));
        String baseName = String.valueOf(this.name);
        int andIncrement = this.counter.getAndIncrement();
        // The extra 13 covers two brackets plus the 11 characters of -2147483648.
        thread.setName(new StringBuilder((baseName.length() + 13)).append(baseName).append("[").append(andIncrement).append("]").toString());
        return thread;
    }
}
