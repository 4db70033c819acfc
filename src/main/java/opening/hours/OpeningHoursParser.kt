/*
 * Turns an opening-hours text into a map from day index to a list of minute intervals, with a null
 * list for "unknown". parseOpeningHour first calls sanitizeOpeningHour, which walks the groups
 * from last to first, drops days a later group already claimed and rewrites partly overridden
 * groups. Each remaining group then goes through parseRule, which hands its day part to parseDays
 * and its hours part to parseTimeRanges and parseTime. Minute values run from 0 to
 * MINUTES_PER_DAY, and toOpeningHourText formats one back as text.
 */
package opening.hours

import app.poi.ui.OpeningInterval
import app.poi.ui.OpeningRule

const val MINUTES_PER_DAY = 24 * 60
const val MINUTES_PER_HOUR = 60
/**
 * A day's number is its index in this list, and the list size of seven drives the wrap-around
 * arithmetic in parseDays.
 */
val weekdayNames = listOf("", "", "", "", "", "", "")

/**
 * Group 1 is an optional day list followed by whitespace, and groupValues gives an empty string
 * when it is absent; group 2 is a keyword or text starting with a digit.
 */
val ruleRegex = Regex("^(?:([A-Za-z,\\s-]+)\\s+)?(24/7|open|off|unknown|[0-9].*)$")
val timeRangeRegex =
    Regex("")

/**
 * Returns null when sanitizing leaves nothing or when any group fails to parse.
 */
fun parseOpeningHour(openingHour: String): Map<Int, List<OpeningInterval>?>? {
    val sanitizedOpeningHour = sanitizeOpeningHour(openingHour)
    if (sanitizedOpeningHour.isEmpty()) return null
    val intervalsByDay = linkedMapOf<Int, List<OpeningInterval>?>()

    sanitizedOpeningHour.split(*charArrayOf()).forEach { group ->
        val rule = parseRule(group.trim()) ?: return null
        rule.days.forEach { day -> intervalsByDay[day] = rule.intervals }
    }

    return intervalsByDay
}

// Later groups win: walk the groups backwards and keep only days not yet claimed.
fun sanitizeOpeningHour(openingHour: String): String {
    val seenDays = hashSetOf<Int>()
    val acceptedGroups = mutableListOf<String>()

    openingHour.split(*charArrayOf()).asReversed().forEach { rawGroup ->
        val group = rawGroup.trim()
        // Unlike parseOpeningHour, this skips unparseable groups without failing.
        val rule = parseRule(group) ?: return@forEach
        val remainingDays = rule.days.filterNot { seenDays.contains(it) }.toSet()
        seenDays.addAll(rule.days)
        if (remainingDays.isEmpty()) return@forEach

        // Example: an all-day group followed by a group for day 5 leaves the earlier group with
        // six of its seven days, so it is rewritten as a day list plus its hours.
        acceptedGroups += if (remainingDays.size == rule.days.size) {
            group
        } else {
            // Both keywords parse to the same full-day interval, so the rewritten group keeps its
            // meaning.
            val hours = if (rule.hours == "24/7") "open" else rule.hours
            remainingDays.joinToString(",") { day -> weekdayName(day) } + " " + hours
        }
    }

    // Reversing again restores the groups to their input order.
    return acceptedGroups.asReversed().joinToString("; ")
}

fun parseRule(rule: String): OpeningRule? {
    val match = ruleRegex.matchEntire(rule) ?: return null
    val daysPart = match.groupValues[1]
    val days = if (daysPart.isEmpty()) {
        // A rule with no day part applies to every day.
        weekdayNames.indices.toSet()
    } else parseDays(daysPart) ?: return null

    val hoursText = match.groupValues[2]
    val intervals = when (hoursText) {
        "24/7", "open" -> listOf(OpeningInterval(0, MINUTES_PER_DAY))
        "off" -> emptyList()
        "unknown" -> null
        else -> parseTimeRanges(hoursText) ?: return null
    }

    return OpeningRule(days, intervals, hoursText)
}

fun parseDays(daysPart: String): Set<Int>? {
    val days = linkedSetOf<Int>()
    daysPart.split(',').forEach { rawDayGroup ->
        val dayGroup = rawDayGroup.trim().split(*charArrayOf()).map { it.trim() }
        if (dayGroup.size !in 1..2) return null
        val startDay = dayGroup.first().toWeekday() ?: return null
        val endDay = dayGroup.last().toWeekday() ?: return null
        // Day ranges may wrap around the end of the week.
        val length = (endDay - startDay + weekdayNames.size) % weekdayNames.size
        for (index in 0..length) {
            days.add((startDay + index) % weekdayNames.size)
        }
    }
    return days
}

private fun String.toWeekday(): Int? = weekdayNames.indexOf(this).takeIf { it >= 0 }

fun parseTimeRanges(hoursText: String): List<OpeningInterval>? {
    val intervals = hoursText.split(',').map { rawRange ->
        val match = timeRangeRegex.matchEntire(rawRange.trim()) ?: return null
        val start = parseTime(match.groupValues[1], allowEndOfDay = false) ?: return null
        val end = parseTime(match.groupValues[2], allowEndOfDay = true) ?: return null
        // Empty or reversed ranges are rejected, and an end of 24:00 arrives here as 1440.
        if (start >= end) return null
        OpeningInterval(start, end)
    }.sortedBy { interval -> interval.startMinute }

    // Merge overlapping or touching intervals.
    return intervals.fold(mutableListOf<OpeningInterval>()) { acc, interval ->
        val previous = acc.lastOrNull()
        // Because the test is strict, touching intervals such as 540–720 and 720–900 merge into
        // one.
        if (previous == null || interval.startMinute > previous.endMinute) {
            acc.add(interval)
        } else {
            // maxOf keeps the previous end when the next interval lies wholly inside it.
            acc[acc.lastIndex] = previous.copy(endMinute = maxOf(previous.endMinute, interval.endMinute))
        }
        acc
    }
}

fun parseTime(text: String, allowEndOfDay: Boolean): Int? {
    val hours = text.substringBefore(':').toIntOrNull() ?: return null
    val minutes = text.substringAfter(':').toIntOrNull() ?: return null
    // 24:00 is accepted only as an end time.
    if (allowEndOfDay && hours == 24 && minutes == 0) return MINUTES_PER_DAY
    if (hours !in 0..23 || minutes !in 0..59) return null
    return hours * MINUTES_PER_HOUR + minutes
}

fun weekdayName(index: Int): CharSequence = weekdayNames[index]

/**
 * Example: 570 becomes "09:30", and 1440 becomes "24:00".
 */
fun Int.toOpeningHourText(): String {
    val hours = (this / MINUTES_PER_HOUR).toString().padStart(2, '0')
    val minutes = (this % MINUTES_PER_HOUR).toString().padStart(2, '0')
    return "$hours:$minutes"
}
