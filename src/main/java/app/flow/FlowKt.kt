package app.flow

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Emits a value, then drops incoming values until the period has passed.
fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> = flow {
  var blocked = false
  var start = TimeSource.Monotonic.markNow()
  this@throttleFirst.collect {
    if (blocked && start.elapsedNow() >= periodMillis.milliseconds) {
      blocked = false
    }
    if (!blocked) {
      blocked = true
      start = TimeSource.Monotonic.markNow()
      emit(it)
    }
  }
}

// Remembers the newest value and re-sends it once per period; polls every second until a first value arrives.
fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> = channelFlow {
  var latest: T? = null
  launch {
    this@throttleLatest.collect { latest = it }
  }

  launch {
    while (true) {
      // Local copy lets the null check and send see one value; an upstream null counts as no value
      // yet.
      val last = latest
      if (last == null) {
        delay(1.seconds)
      } else {
        send(last)
        delay(periodMillis.milliseconds)
      }
    }
  }
}

fun intervalFlow(periodMillis: Long): Flow<Unit> =
  flow {
    // Ticks at 0, then about 1000, 2000 ms for 1000; each delay starts after the collector
    // returns.
    emit(Unit)
    while (true) {
      delay(periodMillis.milliseconds)
      emit(Unit)
    }
  }
