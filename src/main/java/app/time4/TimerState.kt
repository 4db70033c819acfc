/*
 * Builds a countdown display from a millisecond value, published as a Compose state holding a list
 * of sign, digit and splitter items. timerTextState sets the start value through remainingTime,
 * then formats it with formatTimer. formatTimer relies on partsUpTo, toPartValues and splitByPart.
 * A coroutine in the given scope then subtracts one interval per tick and writes a freshly
 * formatted list into the same state.
 */
package app.time4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.time4.TimeUnit2 as TimeUnit

/**
 * Returns the whole count of this unit and the leftover millis. The unit is skipped (null) only
 * when it is outside availableParts and its count is zero, so larger units appear only when they
 * are needed.
 */
fun splitByPart(millis: Long, availableParts: List<TimeUnit>, part: TimeUnit): Pair<Long, Long>? {
    val partMillis = millis / part.millsDivisionValue
    if (part in availableParts || partMillis != 0L) {
        return Pair(partMillis, millis - partMillis * part.millsDivisionValue)
    }
    return null
}

fun remainingTime(
    millis: Long, intervalMillis: Long, currentNegative: Boolean, allowNegative: Boolean,
): TimeMillsInfo {
    // The sign is reapplied before subtracting, so a negative 500 with an interval of 1000 gives
    // -1500: magnitude 1500, flagged negative.
    var remainingTime = (if (currentNegative) -millis else millis) - intervalMillis
    // Without allowNegative, going below zero or already being negative clamps to 0. For example,
    // 400 minus 1000 becomes 0.
    if (!allowNegative && (remainingTime < 0 || currentNegative)) {
        remainingTime = 0
    }

    return TimeMillsInfo(abs(remainingTime), remainingTime < 0)
}


fun partsUpTo(maxPart: TimeUnit): List<TimeUnit> {
    // Keeps the enum entries in declaration order up to and including maxPart.
    return TimeUnit.values().toList().mapIndexedNotNull { index: Int, timeUnit: TimeUnit ->
        if (index <= TimeUnit.values().toList().indexOf(maxPart)) timeUnit else null
    }
}

fun formatTimer(
    millis: Long,
    splitter: String,
    availableParts: List<TimeUnit>,
    negative: Boolean,
): List<DisplayItem> {
    val parts: List<Long> = toPartValues(millis, availableParts)

    val result = mutableListOf<DisplayItem>()
    if (negative) {
        result += DisplayItem.Negative("-")
    }

    parts.forEachIndexed { index, part ->
        val partStr = "%02d".format(part)

        // Each part is padded to at least two digits, and each digit becomes its own Time item, so
        // a part of 100 or more yields three or more items.
        partStr.forEach {
            result += DisplayItem.Time(it.toString().toInt())
        }
        if (index != parts.lastIndex) {
            result += DisplayItem.Splitter(splitter)
        }
    }
    return result
}

// Splits the millis into values per unit, from the largest unit down to the smallest
fun toPartValues(millis: Long, availableParts: List<TimeUnit>): List<Long> = buildList {
    var remaining = millis
    // Walks the units from the last declared to the first, feeding each remainder to the next
    // unit.
    for (part in TimeUnit.values().reversed()) {
        val split = splitByPart(remaining, availableParts, part)
        if (split != null) {
            add(split.first)
            remaining = split.second
        }
    }
}

fun timerTextState(
    millis: Long,
    coroutineScope: CoroutineScope,
    intervalMillis: Long = 1000,
    splitterText: String = " : ",
    minPart: TimeUnit = TimeUnit.Minute,
    allowNegative: Boolean = false,
): MutableState<List<DisplayItem>> {
    var negative = millis < 0
    var remainingTimeMillis = if (millis < 0) abs(millis) else millis
    // This offsets the first subtraction below, so the first
    // value shown equals the input (60000 becomes 61000, then 60000).
    remainingTimeMillis += if (negative) -intervalMillis else intervalMillis

    val availableParts = partsUpTo(maxPart = minPart)
    remainingTimeMillis = remainingTime(remainingTimeMillis, intervalMillis, negative, allowNegative).run {
        negative = this.isNegative
        currentTimeMills
    }

    val remainingTimeString: MutableState<List<DisplayItem>> =
        mutableStateOf(
            formatTimer(remainingTimeMillis, splitterText, availableParts, negative)
        )

    coroutineScope.launch {
        delay(intervalMillis)
        while (true) {
            remainingTimeMillis = remainingTime(remainingTimeMillis, intervalMillis, negative, allowNegative).let {
                negative = it.isNegative
                it.currentTimeMills
            }

            remainingTimeString.value =
                formatTimer(remainingTimeMillis, splitterText, availableParts, negative)

            // The loop ends only once the value is clamped at zero. With allowNegative it runs
            // until the scope is cancelled.
            if (allowNegative.not() && remainingTimeMillis == 0L) {
                return@launch
            }
            delay(intervalMillis)

        }
    }

    return remainingTimeString
}
