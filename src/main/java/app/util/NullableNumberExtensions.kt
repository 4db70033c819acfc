package app.util

/*
 * Kotlin callers' form of NullableNumbersKt: null becomes 0, so afterwards a missing value and a
 * real zero look the same.
 */

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0
