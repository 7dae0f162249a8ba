package com.talnetra.profit.extension

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a [Flow] that produces a sequential number every given [period] of time.
 *
 * The sequence starts at [initialCount] and increments each time, with the first emission occurring after the [initialDelay].
 *
 * @param initialDelay the time to delay before emitting the initial item, in [unit] time units.
 * Must be greater than or equal to zero; defaults to zero.
 * @param period the period of time between each consecutive value, in [unit] time units.
 * Must be greater than or equal to zero.
 * @param unit the unit of time which applies to the [initialDelay] and [period].
 * @param initialCount the initial count value, defaults to 0
 */
fun interval(
  initialDelay: Long = 0L,
  period: Long,
  unit: TimeUnit = TimeUnit.MILLISECONDS,
  initialCount: Long = 0L,
): Flow<Long> {
  if (initialDelay < 0) throw IllegalArgumentException("Expected non-negative delay, but has $initialDelay ms")
  if (period < 0) throw IllegalArgumentException("Expected non-negative delay, but has $period ms")

  return flow {
    // Converted to milliseconds; zero emits the first value at once.
    delay(unit.toMillis(initialDelay))
    var count = initialCount
    // The loop never ends, so the flow runs until its collector is cancelled.
    while (true) {
      // Post-increment emits the current value first. For example, initialCount 0 yields 0, 1, 2,
      // and so on.
      emit(count++)
      delay(unit.toMillis(period))
    }
  }
}
