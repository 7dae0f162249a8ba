/*
 * Describes a unit of background work as an id, a WorkSpec and a set of tags, and builds it
 * through a self-typed builder. The builder starts with a random id and a WorkSpec named after the
 * worker class. Its setters write into that WorkSpec and return self() for chaining. build() has
 * the subclass create the request before it checks expedited constraints. After each build() the
 * builder holds a new random id and a new WorkSpec constructed from the previous one, while its
 * tag set carries over.
 */
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public UUID mId;
    public WorkSpec mWorkSpec;
    public Set<String> mTags;

    /**
     * B is the concrete builder type returned by self(), so chained calls keep the subclass's own
     * methods; W is the request type that buildInternal() produces.
     */
    public static abstract class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public boolean mBackoffCriteriaSet = false;
        public UUID mId;
        public WorkSpec mWorkSpec;
        public Set<String> mTags = new HashSet<>();
        public Class<? extends ListenableWorker> mWorkerClass;

        public abstract W buildInternal();

        public abstract B self();

        /**
         * The worker class's name serves both as the WorkSpec's worker name and as the first tag,
         * and the random id's string form becomes the WorkSpec id.
         */
        public Builder(Class<? extends ListenableWorker> workerClass) {
            UUID randomUUID = UUID.randomUUID();
            this.mId = randomUUID;
            this.mWorkerClass = workerClass;
            WorkSpec workSpec = new WorkSpec(randomUUID.toString(), workerClass.getName());
            this.mWorkSpec = workSpec;
            addTag(workerClass.getName());
        }

        /**
         * Writes into whatever WorkSpec the builder holds now, which after a build() is the
         * replacement created there.
         */
        public final B setConstraints(Constraints constraints) {
            this.mWorkSpec.constraints = constraints;
            return self();
        }

        public final B setInputData(Data inputData) {
            this.mWorkSpec.input = inputData;
            return self();
        }

        public final B addTag(String tag) {
            this.mTags.add(tag);
            return self();
        }

        /**
         * buildInternal() runs first, against the current id and WorkSpec, so the request exists
         * before the check below; if the check throws, the builder's id and WorkSpec stay
         * unchanged.
         */
        public final W build() {
            W buildInternal = buildInternal();
            Constraints constraints = this.mWorkSpec.constraints;
            // Expedited work may only use network and storage constraints.
            boolean hasUnsupportedConstraints = constraints.hasContentUriTriggers()
                    || constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging()
                    || constraints.requiresDeviceIdle();
            // For example, an expedited spec whose constraints require charging throws here, while
            // one with only network or storage requirements passes.
            if (this.mWorkSpec.expedited && hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            // A second build() from the same builder therefore starts from a different id; the
            // tags are not reset and still include every tag added so far.
            this.mId = UUID.randomUUID();
            WorkSpec workSpec = new WorkSpec(this.mWorkSpec);
            this.mWorkSpec = workSpec;
            workSpec.id = this.mId.toString();
            return buildInternal;
        }
    }

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.mId = id;
        this.mWorkSpec = workSpec;
        this.mTags = tags;
    }

    public String getStringId() {
        return this.mId.toString();
    }

    public Set<String> getTags() {
        return this.mTags;
    }

    public WorkSpec getWorkSpec() {
        return this.mWorkSpec;
    }
}
