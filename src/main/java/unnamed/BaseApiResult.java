/*
 * Holds the one-shot outcome of an asynchronous API call and hands it to a callback on the main
 * thread and to status listeners. Producers call setResult, forceFailure or doCancel, and each of
 * these reaches storeResult under the lock. storeResult opens the latch and then either posts the
 * consumed result through ResultHandler or keeps it until setResultCallback takes it. A result can
 * be consumed only once, and a result that arrives after a cancel or a forced failure is released
 * through Cancellable.cancel instead of being stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public abstract class BaseApiResult<R extends Result> extends PendingResult<R> {
  static final ThreadLocal<Boolean> threadFlag = new ThreadLocal() {
    protected Boolean defaultFlag() {
      return false;
    }

    @Override
    protected Object initialValue() {
      return defaultFlag();
    }
  };
  private final Object lock;
  private final CountDownLatch latch;
  private final ArrayList<PendingResult.StatusCallback> statusListeners;
  protected final ResultHandler<R> mainHandler;
  private R result;
  protected final WeakReference<ConnectionManager> apiClient;
  private ResultCallback<? super R> resultCallback;
  private RemoteCall releasable;
  /**
   * Exists only so its finalizer can release an unconsumed Cancellable result when this object is
   * collected.
   */
  private ResultFinalizer finalizerGuard;
  private volatile TransformedResultImpl<R> chainedResult;
  private volatile boolean consumed;
  private boolean cancelled;

  private boolean hasStatusResult;

  private boolean clientGone;

  @Deprecated
  BaseApiResult() {
    this.lock = new Object();
    this.latch = new CountDownLatch(1);
    this.statusListeners = new ArrayList<>();
    this.clientGone = false;
    this.mainHandler = new ResultHandler<>(Looper.getMainLooper());
    this.apiClient = new WeakReference<>(null);
  }

  /**
   * Needs the result to be ready and not yet consumed; it hands the result out once, drops both
   * the stored result and the callback, and calls the subclass hook after the inner lock block.
   */
  private R consumeResult() {
    R r;
    synchronized (this.lock) {
      Preconditions.checkState(!this.consumed, "Result has already been consumed.");
      Preconditions.checkState(isDone(), "Result is not ready.");
      r = this.result;
      this.result = null;
      this.resultCallback = null;
      this.consumed = true;
    }
    onResultConsumed();
    return r;
  }

  /**
   * Runs with the lock held. If the call was cancelled, the callback is dropped. With no callback,
   * a Cancellable result gets a finalizer guard. With a callback, the pending timeout message is
   * removed and the consumed result is posted to the main handler. Status listeners are notified
   * in every case and then cleared, so each one hears once.
   */
  private void storeResult(R newResult) {
    this.result = newResult;
    this.releasable = null;
    this.latch.countDown();
    Status status = this.result.getStatus();
    if (this.cancelled) {
      this.resultCallback = null;
    } else if (this.resultCallback == null) {
      if (this.result instanceof Cancellable) {
        this.finalizerGuard = new ResultFinalizer();
      }
    } else {
      this.mainHandler.removeTimeoutMessage();
      this.mainHandler.enqueueResult(this.resultCallback, consumeResult());
    }
    for (PendingResult.StatusCallback statusListener : this.statusListeners) {
      statusListener.onResult(status);
    }
    this.statusListeners.clear();
  }

  public static void releaseResult(Result result) {
    if (result instanceof Cancellable) {
      try {
        ((Cancellable) result).cancel();
      } catch (RuntimeException e) {
        Log.w("BasePendingResult", "Unable to release " + result, e);
      }
    }
  }

  @Override
  public Integer getResultCode() {
    return null;
  }

  protected abstract R createFailedResult(Status status);

  @Override
  public final void setResultCallback(ResultCallback<? super R> callback) {
    synchronized (this.lock) {
      if (callback == null) {
        this.resultCallback = null;
      } else {
        Preconditions.checkState(!this.consumed, "Result has already been consumed.");
        Preconditions.checkState(this.chainedResult == null, "Cannot set callbacks if then() has been called.");
        // After a cancel the callback is ignored without error; if the result is already there, it
        // is consumed and posted at once, otherwise the callback is kept for storeResult.
        if (!isCancelled()) {
          if (isDone()) {
            this.mainHandler.enqueueResult(callback, consumeResult());
          } else {
            this.resultCallback = callback;
          }
        }
      }
    }
  }

  public final boolean isDone() {
    return this.latch.getCount() == 0;
  }

  /**
   * The stored result, or null before it is set and once it has been consumed.
   */
  R getResult() {
    return this.result;
  }

  protected void onResultConsumed() {
  }

  /**
   * Only fills a call that has no result yet; setting hasStatusResult afterwards makes a later
   * real result be released rather than rejected, for example when a timeout message wins the
   * race.
   */
  public final void forceFailure(Status status) {
    synchronized (this.lock) {
      if (!isDone()) {
        setResult(createFailedResult(status));
        this.hasStatusResult = true;
      }
    }
  }

  public final void setResult(R r) {
    synchronized (this.lock) {
      // Because the base isReleasable returns false, the last clause holds, so a second result on
      // a done call that is not cancelled fails the checkState below; after forceFailure or a
      // cancel, the late result is released instead.
      if (!this.hasStatusResult && !this.cancelled && (!isDone() || !isReleasable())) {
        Preconditions.checkState(!isDone(), "Results have already been set");
        Preconditions.checkState(!this.consumed, "Result has already been consumed");
        storeResult(r);
      } else {
        releaseResult(r);
      }
    }
  }

  /**
   * Acts only once: it releases any remote resource and any stored result (a missing one is
   * ignored), marks the call cancelled and stores a RESULT_CANCELED failure, which reaches status
   * listeners but not the callback.
   */
  public void doCancel() {
    synchronized (this.lock) {
      if (!this.cancelled && !this.consumed) {
        if (this.releasable != null) {
          try {
            this.releasable.release();
          } catch (RemoteException e) {
          }
        }
        releaseResult(this.result);
        this.cancelled = true;
        storeResult(createFailedResult(Status.RESULT_CANCELED));
      }
    }
  }

  public boolean cancel() {
    synchronized (this.lock) {
      // Cancellation is skipped only when a client is still referenced and clientGone is set.
      if (this.apiClient.get() == null || !this.clientGone) {
        doCancel();
      }
      return isCancelled();
    }
  }

  public boolean isCancelled() {
    synchronized (this.lock) {
      return this.cancelled;
    }
  }

  boolean isReleasable() {
    return false;
  }

  public static class ResultHandler<R extends Result> extends Handler {
    public ResultHandler() {
      this(Looper.getMainLooper());
    }

    public ResultHandler(Looper looper) {
      super(looper);
    }

    public void removeTimeoutMessage() {
      removeMessages(2);
    }

    public void enqueueResult(ResultCallback<? super R> resultCallback, R result) {
      sendMessage(obtainMessage(1, new Pair<>(resultCallback, result)));
    }

    /**
     * If the callback throws, the result is released before the exception is rethrown on the
     * handler's thread.
     */
    protected void notifyCallback(ResultCallback<? super R> resultCallback, R result) {
      try {
        resultCallback.onResult(result);
      } catch (RuntimeException e) {
        BaseApiResult.releaseResult(result);
        throw e;
      }
    }

    @Override
    public void handleMessage(Message message) {
      switch (message.what) {
        case 1:
          Pair pair = (Pair) message.obj;
          notifyCallback((ResultCallback) pair.first, (R) pair.second);
          return;
        case 2:
          ((BaseApiResult) message.obj).forceFailure(Status.RESULT_TIMEOUT);
          return;
        default:
          Log.wtf("BasePendingResult", "Don't know how to handle message: " + message.what, new Exception());
          return;
      }
    }
  }

  /**
   * Releases the stored result when this guard is finalized; storeResult creates one only for a
   * Cancellable result that has no callback.
   */
  final class ResultFinalizer {
    private ResultFinalizer() {
    }

    @Override
    protected void finalize() throws Throwable {
      BaseApiResult.releaseResult(BaseApiResult.this.result);
      super.finalize();
    }
  }
}
