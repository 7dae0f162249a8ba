package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionReportingJob extends AbstractCoroutine<Unit> {
    public ExceptionReportingJob(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    /**
     * Sends uncaught exceptions to the reporter and returns true, marking them handled.
     */
    @Override
    public boolean handleJobException(Throwable exception) {
        ExceptionReporter.report(getContext(), exception);
        return true;
    }
}
