/*
 * Java form of a suspending function: process receives input and a Continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendProcessor<T> {
    public abstract Object process(
            T input,
            Continuation<? super Unit> continuation
    );
}
