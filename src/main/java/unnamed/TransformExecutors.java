package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holder for executors for transform tasks.
 */
public abstract class TransformExecutors {
    /**
     * No core threads, so an idle worker ends after 60 seconds; tasks wait in an unbounded queue
     * rather than being rejected.
     */
    private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(
            0,
            4,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue(),
            new NamedThreadFactory("GAC_Transform"));
    
    /**
     * Returns the default executor for all transformations.
     */
    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
