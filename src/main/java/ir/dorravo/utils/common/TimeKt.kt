/*
 * Top-level helpers that build Time values from the current clock or from a count of one unit,
 * plus a power-based backoff delay and a coarse elapsed-time label.
 */
@file:JvmName("TimeKt")

package ir.dorravo.utils.common

import java.util.concurrent.TimeUnit
import kotlin.math.pow

fun now(): Time {
    return Time(nowMillis(), TimeUnit.MILLISECONDS)
}

fun nowMillis(): Long {
    return System.currentTimeMillis()
}

fun seconds(seconds: Long): Time {
    return Time(seconds, TimeUnit.SECONDS)
}

fun minutes(minutes: Long): Time {
    return Time(minutes, TimeUnit.MINUTES)
}

fun hours(hours: Long): Time {
    return Time(hours, TimeUnit.HOURS)
}

fun days(days: Long): Time {
    return Time(days, TimeUnit.DAYS)
}

fun millis(millis: Long): Time {
    return Time(millis, TimeUnit.MILLISECONDS)
}

/**
 * Raises base to exponent as a double and truncates to whole seconds; base 2 and exponent 3 give 8
 * seconds.
 */
fun secondsExponentialBackoff(base: Int, exponent: Int): Time {
    val result = base.toDouble().pow(exponent).toLong()
    return Time(result, TimeUnit.SECONDS)
}

/**
 * Reports in the largest unit the value reaches, truncated, so 90 minutes gives "1 hours".
 */
fun timeAgo(timeAgo: Time): String {
    return when {
        timeAgo < seconds(1) -> timeAgo.toString() + " millis"
        timeAgo < minutes(1) -> timeAgo.toSeconds().toString() + " seconds"
        timeAgo < hours(1) -> timeAgo.toMinutes().toString() + " minutes"
        timeAgo < days(1) -> timeAgo.toHours().toString() + " hours"
        else -> timeAgo.toDays().toString() + " days"
    }
}
