package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineUtils {
    public static final Job launch(
            CoroutineScope coroutineScope,
            CoroutineContext context,
            CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> coroutineBlock
    ) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(coroutineScope, context);
        // A lazy start holds the block until the job is started or joined. Otherwise the coroutine
        // is created already active.
        AbstractCoroutine newCoroutine = start.isLazy()
                ? (AbstractCoroutine) new LazyStandaloneCoroutine(newContext, coroutineBlock)
                : (AbstractCoroutine) new StandaloneCoroutine(newContext, true);
        newCoroutine.start(start, newCoroutine, coroutineBlock);
        return newCoroutine;
    }

    public static Job launch(
            CoroutineScope coroutineScope,
            CoroutineContext coroutineContext,
            CoroutineStart coroutineStart,
            Function2 coroutineBlock,
            int n,
            Object object
    ) {
        // Bit 0 of n marks coroutineContext as omitted and bit 1 marks coroutineStart; e.g. n = 3
        // uses both defaults.
        if ((n & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((n & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.a(coroutineScope, coroutineContext, coroutineStart, coroutineBlock);
    }


    public static final <T> Object withContext(
            CoroutineContext coroutineContext,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> coroutineBlock,
            Continuation<? super T> continuation) {
        Object result;
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(coroutineContext);
        JobKt.f(newContext);
        // Unchanged context: the block runs directly in the caller's continuation, with no
        // dispatch.
        if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine(newContext, continuation);
            result = UndispatchedKt.c(coroutine, coroutine, coroutineBlock);
        } else if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key),
                oldContext.get(ContinuationInterceptor.Key))) {
            UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, continuation);
            Object oldValue = ThreadContextKt.c(newContext, null);
            try {
                result = UndispatchedKt.c(coroutine, coroutine, coroutineBlock);
            } finally {
                ThreadContextKt.a(newContext, oldValue);
            }
        } else {
            // Different dispatcher: the block is started on the new dispatcher, and the caller may
            // suspend.
            DispatchedCoroutine coroutine = new DispatchedCoroutine(newContext, continuation);
            CancellableKt.startCoroutineCancellable$default(coroutineBlock, coroutine, coroutine, null, 4, null);
            result = coroutine.Q0();
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.c(continuation);
        }
        return result;
    }
}
