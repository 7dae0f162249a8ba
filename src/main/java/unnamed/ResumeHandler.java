package unnamed;

import kotlinx.coroutines.Job;

/**
 * Stands in for the coroutine library's internal cancellation handler base: it is invoked with
 * the cancellation cause of the job it is installed on.
 */
public abstract class ResumeHandler {
    public Job job;

    public abstract Object invoke(Object it);

    public abstract void onCancellation(Throwable cause);

    public Job getJob() {
        return job;
    }
}
