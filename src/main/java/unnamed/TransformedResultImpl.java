/*
 * Chains result transforms, one link per step. Each link waits on a source PendingResult. On
 * success, a link either runs its transform on the shared executor, or, at the end of the chain,
 * calls the success callback. A transform's output returns through a handler on the building
 * thread and becomes the next link's source. Failures flow down the chain: each transform may
 * rewrite the status before the next link receives it, and the last link reports it through
 * onFailure. State changes run under each link's lock, and a link stays attached to its
 * ConnectionManager while its transform is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

/**
 * Transformed result implementation.
 * Deals with delivering transformed results properly.
 */
public class TransformedResultImpl<R extends Result>
        extends ResultHolder<R>
        implements ResultCallback<R> {
    
    private TransformHandler handler;
    /**
     * Weak, so the chain does not keep the manager alive; once the manager is collected, the end
     * of the chain delivers neither success nor failure.
     */
    private WeakReference<ConnectionManager> clientRef;
    private ResultTransform<? super R, ? extends Result> transform;
    /**
     * Required whenever transform is set, because the handler and notifyFailure use it without a
     * null check.
     */
    private TransformedResultImpl<? extends Result> nextResult;
    private PendingResult<R> sourceResult;
    private volatile ResultCallbackAdapter<? super R> successCallback;
    /**
     * Becomes non-null once a failure reaches this link; deliverResult then replays that failure
     * instead of waiting on a source.
     */
    private Status status;
    private Object lock;
    /**
     * Ensures attach runs at most once per link.
     */
    private boolean registered;
    
    /**
     * Built by whoever links the chain: a link holds either a transform and the next link, or, at
     * the end, the success callback. Transform outcomes are delivered on the building thread.
     */
    public TransformedResultImpl(WeakReference<ConnectionManager> clientRef,
            ResultTransform<? super R, ? extends Result> transform,
            TransformedResultImpl<? extends Result> nextResult,
            ResultCallbackAdapter<? super R> successCallback) {
        this.clientRef = clientRef;
        this.transform = transform;
        this.nextResult = nextResult;
        this.successCallback = successCallback;
        this.lock = new Object();
        // A Handler built this way binds to the constructing thread's Looper, so construction
        // needs a thread that has one.
        this.handler = new TransformHandler();
        this.handler.owner = this;
    }
    
    final class TransformHandler extends Handler {
        TransformedResultImpl owner;
        
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // 0: result of the transformation
                case 0:
                    PendingResult transformed = (PendingResult) message.obj;
                    synchronized (owner.lock) {
                        if (transformed == null) {
                            // A null transform output is turned into a failure with status 13 for
                            // the next link.
                            owner.nextResult.propagateFailure(new Status(13, "Transform returned null"));
                        } else if (transformed instanceof FailedTransformResult) {
                            owner.nextResult.propagateFailure(((FailedTransformResult) transformed).getStatus());
                        } else {
                            // Handing the next link its source starts that link's own wait, so the
                            // chain advances one link per message.
                            owner.nextResult.setSourceResult(transformed);
                        }
                    }
                    break;
                // 1: exception thrown by the transformation
                case 1:
                    RuntimeException exception = (RuntimeException) message.obj;
                    Log.e("TransformedResultImpl",
                            "Runtime exception on the transformation worker thread: " + exception.getMessage());
                    // Rethrown on the handler's thread, so an exception from a transform surfaces
                    // there instead of being lost inside the executor.
                    throw exception;
                default:
                    Log.e("TransformedResultImpl",
                            "TransformationResultHandler received unknown message type: " + message.what);
            }
        }
    }
    
    private void deliverResult() {
        // A link with neither a transform nor a callback has nothing to deliver and stays idle.
        if (transform != null || successCallback != null) {
            ConnectionManager client = clientRef.get();
            // Attaches only when a transform will run; the executor task detaches the link once
            // that transform ends.
            if (!registered && transform != null && client != null) {
                client.attach(this);
                registered = true;
            }
            // A recorded failure takes precedence over any source set afterward.
            if (status != null) {
                notifyFailure(status);
            } else if (sourceResult != null) {
                // Registers this link as the source's callback, which later leads into onResult.
                sourceResult.setResultCallback(this);
            }
        }
    }
    
    /**
     * Stores the failure so that a later setSourceResult replays it, and also notifies straight
     * away.
     */
    private void propagateFailure(Status failure) {
        synchronized (lock) {
            status = failure;
            notifyFailure(status);
        }
    }
    
    public void setSourceResult(PendingResult<?> result) {
        synchronized (lock) {
            // Unchecked cast: the caller must pass a result whose type matches this link's R.
            sourceResult = (PendingResult<R>) result;
            deliverResult();
        }
    }
    
    private boolean canDeliverSuccess() {
        ConnectionManager client = clientRef.get();
        return successCallback != null && client != null;
    }
    
    private void notifyFailure(Status failure) {
        synchronized (lock) {
            if (transform != null) {
                // transformFailure may rewrite the status, and a null return is rejected before it
                // can reach the next link.
                Status status = transform.transformFailure(failure);
                Preconditions.checkNotNull(status, "onFailure must not return null");
                nextResult.propagateFailure(status);
            } else if (canDeliverSuccess()) {
                successCallback.onFailure(failure);
            }
        }
    }
    
    private void releaseResult(Result result) {
        // Only Cancellable results are released; a RuntimeException from cancel is logged and
        // swallowed so that release cannot break delivery.
        if (result instanceof Cancellable) {
            try {
                ((Cancellable) result).cancel();
            } catch (RuntimeException runtime) {
                Log.w("TransformedResultImpl", "Unable to release " + result, runtime);
            }
        }
    }
    
    @Override
    public void onResult(final R result) {
        synchronized (lock) {
            if (result.getStatus().isSuccess()) {
                if (transform != null) {
                    TransformExecutors.getExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The flag is set only for the length of the transform and is
                                // cleared in the finally block.
                                BaseApiResult.threadFlag.set(true);
                                PendingResult transformed = transform.transform(result);
                                handler.sendMessage(handler.obtainMessage(0, transformed));
                            } catch (RuntimeException exception) {
                                handler.sendMessage(handler.obtainMessage(1, exception));
                                // The finally block still runs after this return, so the result is
                                // released and the link detached on both paths.
                                return;
                            } finally {
                                BaseApiResult.threadFlag.set(false);
                                releaseResult(result);
                                ConnectionManager client = clientRef.get();
                                if (client != null) {
                                    client.detach(TransformedResultImpl.this);
                                }
                            }
                        }
                    });
                } else if (canDeliverSuccess()) {
                    // Last link of a successful chain; this call happens while the lock is held.
                    successCallback.onSuccess(result);
                }
            } else {
                Status failure = result.getStatus();
                // The failure travels down the chain before the failed result is released.
                propagateFailure(failure);
                releaseResult(result);
            }
        }
    }
}
