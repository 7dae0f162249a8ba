package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for the coroutine library's package-private StandaloneCoroutine: the Job of launch.
 */
public class StandaloneCoroutine extends ExceptionReportingJob {
    public StandaloneCoroutine(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
