/*
 * Java-side forms of the kotlinx.coroutines builders launch and withContext. The first launch
 * merges the scope's context with the given one, then starts either a lazy or an immediately
 * active standalone coroutine. The masked launch fills in default arguments and delegates to the
 * library's launch. withContext chooses one of three start paths by how the merged context differs
 * from the caller's. It returns either the block's value or the suspension marker.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class CoroutineUtils {
    public static final Job launch(
            CoroutineScope coroutineScope,
            CoroutineContext context,
            CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> coroutineBlock
    ) {
        // newCoroutineContext combines the scope's context with context, and elements in context
        // override the scope's.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, context);
        // With a lazy start the block is kept inside the coroutine and runs only once the job is
        // started. Any other mode starts it in the next line.
        AbstractCoroutine newCoroutine = start.isLazy()
                ? new LazyStandaloneCoroutine(newContext, coroutineBlock)
                : new StandaloneCoroutine(newContext, true);
        // The coroutine serves as both the block's receiver and its completion, so the block's
        // result completes this job.
        newCoroutine.start(start, newCoroutine, coroutineBlock);
        return newCoroutine;
    }

    public static Job launch(
            CoroutineScope coroutineScope,
            CoroutineContext coroutineContext,
            CoroutineStart coroutineStart,
            Function2 coroutineBlock,
            int mask,
            Object handler
    ) {
        // Bit 0 of mask marks coroutineContext as omitted and bit 1 marks coroutineStart; e.g.
        // mask = 3 uses both defaults.
        if ((mask & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(coroutineScope, coroutineContext, coroutineStart, coroutineBlock);
    }


    public static final <T> Object withContext(
            CoroutineContext coroutineContext,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> coroutineBlock,
            Continuation<? super T> continuation) {
        Object result;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(coroutineContext);
        // ensureActive throws CancellationException at once if the merged context's job is already
        // cancelled, before any work starts.
        JobKt.ensureActive(newContext);
        // Unchanged context: the block starts at once on the caller's thread inside a
        // ScopeCoroutine, and its value is returned directly if it doesn't suspend.
        if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, coroutineBlock);
        } else if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key),
                oldContext.get(ContinuationInterceptor.Key))) {
            // The dispatcher is unchanged, so no thread switch is needed. The new context's
            // thread-context elements are installed around the undispatched start and restored in
            // finally, even if the block throws.
            UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, continuation);
            Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);
            try {
                result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, coroutineBlock);
            } finally {
                ThreadContextKt.restoreThreadContext(newContext, oldValue);
            }
        } else {
            // A different dispatcher: the block is dispatched, and getResult returns either an
            // already finished value or the suspension marker.
            DispatchedCoroutine coroutine = new DispatchedCoroutine(newContext, continuation);
            CancellableKt.startCoroutineCancellable(coroutineBlock, coroutine, coroutine);
            result = coroutine.getResult$kotlinx_coroutines_core();
        }
        // A suspended result is reported to the debug probes for the caller's continuation, then
        // returned so the caller suspends as well.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
