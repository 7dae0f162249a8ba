/*
 * Iterable that pairs each element with its position by wrapping a fresh iterator from
 * iteratorFactory in Kotlin's IndexingIterator. Every call to iterator() invokes the factory
 * again, so each pass starts at index 0.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {

    public final Function0<Iterator<T>> iteratorFactory;

    public SequenceIterable(Function0<? extends Iterator<? extends T>> iteratorFactory) {
        Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
        // The unchecked cast only narrows the wildcard type, and the same function object is
        // stored.
        this.iteratorFactory = (Function0<Iterator<T>>) (Function0) iteratorFactory;
    }

    @Override
    public Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator<>(iteratorFactory.invoke());
    }
}
