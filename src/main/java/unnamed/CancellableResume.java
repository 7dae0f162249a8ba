/*
 * Cancellation handler: when invoked with a cause, it tells its CancellableContinuationImpl that
 * the parent was cancelled. It passes the cause that the continuation derives from this handler's
 * job.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableResume extends ResumeHandler {
    public final CancellableContinuationImpl<?> continuation;

    @Override
    public Object invoke(Object it) {
        this.onCancellation((Throwable) it);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancellation(Throwable cause) {
        this.continuation.parentCancelled$kotlinx_coroutines_core(this.continuation.getContinuationCancellationCause(this.getJob()));
    }

    public CancellableResume(CancellableContinuationImpl<?> continuation) {
        this.continuation = continuation;
    }
}
