package com.talnetra.dog.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** Emits [Unit] once, [delayMillis] after collection starts. */
fun timer(delayMillis: Long): Flow<Unit> = flow {
    delay(delayMillis)
    emit(Unit)
}

/** Collects each flow in turn, the next one once the previous has completed. */
fun <T> concat(vararg flows: Flow<T>): Flow<T> = flow {
    flows.forEach { emitAll(it) }
}

private object NoValue

/**
 * Emits for each value of [source], paired by [transform] with the latest value of [other];
 * values of [source] that come before [other] has emitted are dropped.
 */
fun <A, B, R> withLatestFrom(source: Flow<A>, other: Flow<B>, transform: suspend (A, B) -> R): Flow<R> =
    channelFlow {
        var latest: Any? = NoValue
        launch { other.collect { latest = it } }
        source.collect { value ->
            @Suppress("UNCHECKED_CAST")
            if (latest !== NoValue) send(transform(value, latest as B))
        }
    }

fun <A, B> withLatestFrom(source: Flow<A>, other: Flow<B>): Flow<Pair<A, B>> =
    withLatestFrom(source, other) { a, b -> a to b }
