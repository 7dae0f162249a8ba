package com.talnetra.dog.extensions.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.transform

/** Emits [Unit] every time the trigger fires. */
fun emitOnTrigger(trigger: Trigger) =
    trigger.flow().transform { emit(Unit) }

/** Collects the flow returned by [flowProvider] on every trigger. */
fun <T> triggerFlow(
    trigger: Trigger,
    flowProvider: () -> Flow<T>,
) = trigger.flow().flatMapConcat { flowProvider() }
