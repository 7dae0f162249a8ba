package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ExceptionReportingJob extends AbstractCoroutine<Unit> {
    public ExceptionReportingJob(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    /**
     * Sends uncaught exceptions to the reporter and returns true, marking them handled.
     */
    @Override
    public boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
