package com.talnetra.dog.extensions.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A hot signal: [trigger] reaches whoever collects [flow] at that moment and is lost when no one
 * does. While someone collects, every trigger is kept until it is taken.
 */
class Trigger {
    private val signal = MutableSharedFlow<Unit>(extraBufferCapacity = Int.MAX_VALUE)

    fun flow(): Flow<Unit> = signal

    fun trigger() {
        signal.tryEmit(Unit)
    }
}
