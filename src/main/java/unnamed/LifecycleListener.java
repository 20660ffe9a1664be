package unnamed;

/**
 * A listener on the lifecycle of a component.
 */
public interface LifecycleListener {

    /**
     * Called when a component starts.
     *
     * @param component the component that started.
     */
    public void onStart(LifecycleObject component);

    /**
     * Called for progress events from a component.
     *
     * @param progress the reported progress.
     */
    public void onProgress(LifecycleObject component, int progress);

    /**
     * Called by a failing component.
     *
     * @param cause cause of the component's failure
     */
    public void onError(LifecycleObject component, ErrorDetails cause);

    /**
     * Called when a component stops.
     */
    public void onStop(LifecycleObject component);

    /**
     * Called when a component is paused.
     */
    public void onPause(LifecycleObject component);

    /**
     * Called when a paused component is resumed.
     */
    public void onResume(LifecycleObject component);

    /**
     * Called when a component is destroyed.
     */
    public void onDestroy(LifecycleObject component);

    /**
     * Called when a destroyed component is restarted.
     */
    public void onRestart(LifecycleObject component);

}
