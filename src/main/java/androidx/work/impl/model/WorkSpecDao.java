/*
 * Declares operations over WorkSpec values that take string ids, keys, states, times, limits or
 * Data and return WorkSpecs, states, id-and-state pairs, id lists, Data lists, flags or counts.
 */
package androidx.work.impl.model;

import android.annotation.SuppressLint;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * Silences Android lint's check for parameters and return types that carry no nullness annotation,
 * which covers every method declared here.
 */
@SuppressLint("UnknownNullness")
public interface WorkSpecDao {
    void a(String id);

    int b(WorkInfo.State state, String... ids);

    int c(String id, long time);

    List<WorkSpec.IdAndState> d(String key);

    List<WorkSpec> e(long time);

    List<WorkSpec> f(int limit);

    void g(WorkSpec workSpec);

    List<WorkSpec> h();

    void i(String id, Data data);

    List<WorkSpec> j();

    boolean k();

    List<String> l(String key);

    WorkInfo.State m(String id);

    WorkSpec n(String id);

    int o(String id);

    List<String> p(String key);

    List<Data> q(String key);

    int r(String id);

    void s(String id, long time);

    List<WorkSpec> t(int limit);

    int u();
}
