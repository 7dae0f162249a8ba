package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public UUID a;
    public WorkSpec b;
    public Set<String> c;

    public static abstract class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public boolean a = false;
        public UUID b;
        public WorkSpec c;
        public Set<String> d = new HashSet<>();
        public Class<? extends ListenableWorker> e;

        public abstract W buildInternal();

        public abstract B self();

        /**
         * Each builder starts with a random id, a WorkSpec keyed by that id and the worker class
         * name, and that class name as a tag, so every request built here carries its class name
         * among its tags.
         */
        public Builder(Class<? extends ListenableWorker> workerClass) {
            UUID randomUUID = UUID.randomUUID();
            this.b = randomUUID;
            this.e = workerClass;
            WorkSpec workSpec = new WorkSpec(randomUUID.toString(), workerClass.getName());
            this.c = workSpec;
            addTag(workerClass.getName());
        }

        public final B setConstraints(Constraints constraints) {
            this.c.constraints = constraints;
            return self();
        }

        public final B setInputData(Data inputData) {
            this.c.input = inputData;
            return self();
        }

        public final B addTag(String str) {
            this.d.add(str);
            return self();
        }

        public final W build() {
            // The request is built from the current id and spec first, because both are replaced
            // below before returning.
            W buildInternal = buildInternal();
            Constraints constraints = this.c.constraints;
            // Expedited work may only use network and storage constraints.
            boolean hasUnsupportedConstraints = constraints.hasContentUriTriggers()
                    || constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging()
                    || constraints.requiresDeviceIdle();
            if (this.c.expedited && hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            // Giving the builder a new id and a new WorkSpec made from the old one means a later
            // build() from the same builder gets its own id. Setters called afterwards change only
            // that new spec.
            this.b = UUID.randomUUID();
            WorkSpec workSpec = new WorkSpec(this.c);
            this.c = workSpec;
            workSpec.id = this.b.toString();
            return buildInternal;
        }
    }

    public WorkRequest(UUID uuid, WorkSpec workSpec, Set<String> set) {
        this.a = uuid;
        this.b = workSpec;
        this.c = set;
    }

    public String getStringId() {
        return this.a.toString();
    }

    public Set<String> getTags() {
        return this.c;
    }

    public WorkSpec getWorkSpec() {
        return this.b;
    }
}
