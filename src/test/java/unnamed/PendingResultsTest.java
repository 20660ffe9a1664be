/*
 * Tests the asynchronous result pipeline: pending API calls, their callbacks posted to the main
 * looper, the manager that tracks unfinished calls, transform chains, client-call dispatch and the
 * transform thread pool. Results are set on a `Call` whose `execute` always fails, so the tests
 * can drive both success and failure by hand. `idle()` runs posted main-looper work, so each
 * delivery is checked first before and then after the posted callback runs. Transform chains may
 * finish off the main thread, so those tests poll with `idle()` and short sleeps until the
 * recorder fills.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingResultsTest {
    /**
     * Code 0 counts as success for `Status` and code 7 as failure; the tests below use these two
     * values for both outcomes.
     */
    private static final Status OK = new Status(0, "ok");
    private static final Status FAILED = new Status(7, "failed");
    /** A live client: the end of a chain delivers only while its client is reachable. */
    private final ConnectionManager client = new ConnectionManager() {
    };

    /**
     * `cancel()` only sets `released`, which lets tests see whether the pipeline gave back a
     * result it would not deliver.
     */
    static class TestResult implements Result, Cancellable {
        final Status status;
        boolean released;

        TestResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }

        public void cancel() {
            released = true;
        }
    }

    /**
     * Keyed to the sign-in client; `doExecute` always throws `RemoteException`, so every `execute`
     * call ends in a failed result built by `createFailedResult`.
     */
    static class Call extends ApiCalls.ApiMethodCall<TestResult, SignInClientImpl> {
        Call() {
            super(SignInApi.clientKey);
        }

        protected TestResult createFailedResult(Status status) {
            return new TestResult(status);
        }

        protected void doExecute(SignInClientImpl client) throws RemoteException {
            throw new RemoteException("service gone");
        }
    }

    /** Records each result with whether it arrived on the main looper. */
    static class Recorder extends ResultCallbackAdapter<TestResult> {
        /**
         * Synchronized because the polling loops read this list while chain deliveries may be
         * added from other threads.
         */
        final List<Object> got = Collections.synchronizedList(new ArrayList<Object>());

        public void onResult(TestResult result) {
            // A result that arrives off the main looper is stored as the string "off main", so an
            // equality check against the result object fails in that case.
            got.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off main");
        }

        public void onSuccess(TestResult result) {
            got.add(result);
        }

        public void onFailure(Status status) {
            got.add(status);
        }
    }

    /**
     * Runs every task already posted to the main looper; result callbacks are posted there rather
     * than called inline.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultsReachTheCallbackOnTheMainLooper() throws Exception {
        Call call = new Call();
        Recorder recorder = new Recorder();
        call.setResultCallback(recorder);
        TestResult result = new TestResult(OK);
        call.setResult(result);
        // `setResult` only posts the delivery, so nothing is recorded until the looper runs.
        assertTrue(recorder.got.isEmpty());
        idle();
        assertEquals(Collections.<Object>singletonList(result), recorder.got);

        // A binder failure becomes a failed result.
        Call failing = new Call();
        failing.setResultCallback(recorder);
        // A null client is enough, since `doExecute` throws before it is used; the
        // `RemoteException` becomes a failed result, recorded as the second entry.
        failing.execute(null);
        idle();
        assertFalse(((TestResult) recorder.got.get(1)).getStatus().isSuccess());
    }

    @Test
    public void misuseIsRefusedAndACancelDropsTheCallback() {
        Call call = new Call();
        call.setResult(new TestResult(OK));
        try {
            // A call takes a result only once; a second result is refused.
            call.setResult(new TestResult(OK));
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            // A failed result needs a failing status; passing the success status `OK` is rejected.
            new Call().setFailedResult(OK);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        Call cancelled = new Call();
        Recorder recorder = new Recorder();
        cancelled.setResultCallback(recorder);
        // `cancel` on a call with no result returns true; a result set afterwards is released
        // through `TestResult.cancel` and never reaches the callback.
        assertTrue(cancelled.cancel());
        TestResult late = new TestResult(OK);
        cancelled.setResult(late);
        idle();
        assertTrue(recorder.got.isEmpty());
        assertTrue(late.released);
    }

    @Test
    public void managerTracksCallsAndReleasesFinishedOnes() {
        PendingApiManager manager = new PendingApiManager(SignInApi.clientKey,
                new SignInClientImpl(null, null, true, null, SignInOptions.DEFAULT, null, null));
        Call consumed = new Call();
        Call done = new Call();
        Call pending = new Call();
        manager.addApi(consumed);
        manager.addApi(done);
        manager.addApi(pending);
        consumed.setResultCallback(new Recorder());
        consumed.setResult(new TestResult(OK));
        done.setResult(new TestResult(OK));
        // Two of the three calls are still tracked here; after `releaseAll` only the call that
        // never got a result remains.
        assertEquals(2, manager.pendingApis.size());
        assertTrue(manager.hasPendingApis());

        manager.releaseAll();
        assertEquals(Collections.singleton(pending), manager.pendingApis);
    }

    @Test
    public void transformRunsAndFailuresPassDownTheChain() throws Exception {
        final TestResult transformed = new TestResult(OK);
        ResultTransform<TestResult, TestResult> transform = new ResultTransform<TestResult, TestResult>() {
            public PendingResult<TestResult> transform(TestResult result) {
                Call next = new Call();
                next.setResult(transformed);
                return next;
            }
        };
        Recorder recorder = new Recorder();
        // The end of the chain has no transform and no next link, and it holds a live client, so
        // it hands what it receives to the recorder.
        TransformedResultImpl<TestResult> last = new TransformedResultImpl<>(new WeakReference<>(client), null, null,
                recorder);
        // The first link's weak reference is empty; only the end of the chain needs a reachable
        // client. Feeding it a finished call starts the transform.
        new TransformedResultImpl<TestResult>(new WeakReference<ConnectionManager>(null), transform, last, null)
                .setSourceResult(finished(new TestResult(OK)));
        // Waits up to 500 rounds of idle plus 10 ms, about 5 seconds, because the transformed
        // result may reach the main looper only after work on another thread.
        for (int i = 0; i < 500 && recorder.got.isEmpty(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(Collections.<Object>singletonList(transformed), recorder.got);

        recorder.got.clear();
        TransformedResultImpl<TestResult> lastAfterFailure = new TransformedResultImpl<>(new WeakReference<>(client),
                null, null, recorder);
        TestResult failure = new TestResult(FAILED);
        // The source result carries `FAILED`, so its status is passed down as a failure instead of
        // the result being transformed.
        new TransformedResultImpl<TestResult>(new WeakReference<ConnectionManager>(null), transform, lastAfterFailure,
                null).setSourceResult(finished(failure));
        // One idle is enough here, unlike the polling loop used for the transform case.
        idle();
        assertEquals(Collections.<Object>singletonList(FAILED), recorder.got);
        // The failed source result is released, not kept.
        assertTrue(failure.released);

        // A transform that answers with createFailedResult passes its status on as a failure.
        recorder.got.clear();
        ResultTransform<TestResult, TestResult> failing = new ResultTransform<TestResult, TestResult>() {
            public PendingResult<TestResult> transform(TestResult result) {
                return createFailedResult(FAILED);
            }
        };
        new TransformedResultImpl<TestResult>(new WeakReference<ConnectionManager>(null), failing,
                new TransformedResultImpl<>(new WeakReference<>(client), null, null, recorder), null)
                .setSourceResult(finished(new TestResult(OK)));
        for (int i = 0; i < 500 && recorder.got.isEmpty(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(Collections.<Object>singletonList(FAILED), recorder.got);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clientCallsReachTheirManagerAndFailOrCancelTheirCall() throws Exception {
        // No client is needed; this manager only tracks the calls dispatched to it.
        PendingApiManager manager = new PendingApiManager(SignInApi.clientKey, null);
        SparseArray<PendingApiManager> managers = new SparseArray<>();
        // Client id 3 has a manager; id 4, used by `unknown` below, has none.
        managers.put(3, manager);
        Call knownCall = new Call();
        ClientCall.SimpleClientCall known = new ClientCall.SimpleClientCall();
        known.clientId = 3;
        known.callback = (ApiCalls.ApiMethodCall) knownCall;
        ClientCall.SimpleClientCall unknown = new ClientCall.SimpleClientCall();
        unknown.clientId = 4;
        unknown.callback = (ApiCalls.ApiMethodCall) new Call();
        // `known` adds its call to manager 3; `unknown` finds no manager for id 4, and the
        // assertions at the end show its call is cancelled.
        known.dispatchTo(managers);
        unknown.dispatchTo(managers);
        assertEquals(Collections.singleton(knownCall), manager.pendingApis);

        Recorder recorder = new Recorder();
        knownCall.setResultCallback(recorder);
        // Failing the client call fails its API call with that status and removes the call from
        // the manager.
        known.onFailure(FAILED);
        idle();
        assertEquals(FAILED, ((TestResult) recorder.got.get(0)).getStatus());
        assertTrue(manager.pendingApis.isEmpty());

        // A dead binder fails the call and is passed on to the caller.
        Call deadCall = new Call() {
            protected void doExecute(SignInClientImpl client) throws RemoteException {
                throw new DeadObjectException();
            }
        };
        deadCall.setResultCallback(recorder);
        ClientCall.SimpleClientCall dead = new ClientCall.SimpleClientCall();
        dead.callback = (ApiCalls.ApiMethodCall) deadCall;
        try {
            // The `DeadObjectException` still fails the call (checked after idle) and is also
            // rethrown to the caller of `execute`.
            dead.execute(null);
            fail();
        } catch (DeadObjectException expected) {
        }
        idle();
        assertFalse(((TestResult) recorder.got.get(1)).getStatus().isSuccess());

        assertTrue(unknown.isAvailable());
        assertTrue(unknown.callback.isCancelled());
    }

    @Test
    public void transformThreadsAreNamedQueuedAndPrioritisedAndTheFirstKeyWins() throws Exception {
        // Every task blocks on the gate, so all six are submitted while none has finished; the
        // sixth task's thread still follows the `GAC_Transform[n]` naming.
        final CountDownLatch gate = new CountDownLatch(1);
        List<Future<String>> names = new ArrayList<>();
        try {
            for (int i = 0; i < 6; i++) {
                names.add(TransformExecutors.getExecutor().submit(new Callable<String>() {
                    public String call() throws Exception {
                        gate.await();
                        return Thread.currentThread().getName();
                    }
                }));
            }
        } finally {
            // Opening the gate in `finally` releases the blocked tasks even if a submit throws, so
            // no pool thread stays parked.
            gate.countDown();
        }
        assertTrue(names.get(5).get().matches("GAC_Transform\\[\\d+\\]"));

        final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        // Threads get the prefix plus a counter from 0, and run at the given priority;
        // `THREAD_PRIORITY_BACKGROUND` is 10, hence "w[0]10".
        NamedThreadFactory factory = new NamedThreadFactory("w", Process.THREAD_PRIORITY_BACKGROUND);
        for (int i = 0; i < 2; i++) {
            Thread thread = factory.newThread(new Runnable() {
                public void run() {
                    seen.add(Thread.currentThread().getName() + Process.getThreadPriority(Process.myTid()));
                }
            });
            thread.start();
            // Joining each thread before starting the next keeps the recorded names in creation
            // order.
            thread.join();
        }
        assertEquals(Arrays.asList("w[0]10", "w[1]10"), seen);

        ArrayMap<ApiKey<?>, ConnectionResult> responses = new ArrayMap<>();
        // Two results, error codes 4 and 5. The exception keeps the result at index 0, and
        // `ArrayMap` orders entries by key hash, so index 0 need not be the first one put.
        responses.put(new ApiKey<>(SignInApi.api, SignInOptions.DEFAULT), new ConnectionResult(4, null));
        responses.put(new ApiKey<>(SignInApi.internalApi, null), new ConnectionResult(5, null));
        // The kept result is only reachable through the private field, so it is read by
        // reflection.
        Field kept = ConnectionStatusException.class.getDeclaredField("connectionResult");
        kept.setAccessible(true);
        assertEquals(responses.valueAt(0), kept.get(new ConnectionStatusException(FAILED, responses)));
    }

    /**
     * Builds a call that already holds its result, to serve as the source of a transform chain.
     */
    private static Call finished(TestResult result) {
        Call call = new Call();
        call.setResult(result);
        return call;
    }
}
