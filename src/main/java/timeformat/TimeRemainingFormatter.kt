/*
 * Formats navigation times for display. formatTime adds the remaining seconds to a Calendar and
 * renders clock time in 12- or 24-hour form. formatTimeRemaining builds a spanned string. It first
 * clamps the seconds, then splits them into days, hours and rounded minutes, and loads resources
 * for the requested locale. Each append helper then adds a bold number and a spaced unit label
 * only when its value is nonzero. The helpers run in day, hour, minute order, which sets the
 * left-to-right order of the text. The less-than-a-minute helper covers the case where all three
 * are zero.
 */
package timeformat

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.FloatRange
import com.mapbox.navigation.base.R
import timeformatter.TimeFormatter
import span.SpanPart
import span.SpannedText
import span.combineSpan
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max

object TimeRemainingFormatter {

    @JvmStatic
    fun formatTime(
        time: Calendar,
        remainingTimeSec: Double,
        format: Int,
        isTwelveHoursFormat: Boolean
    ): String {
        // Calendar.add changes the caller's Calendar in place. toInt drops any fraction, so 90.9
        // seconds adds 90.
        time.add(Calendar.SECOND, remainingTimeSec.toInt())
        return formatTime(time, format, isTwelveHoursFormat)
    }

    @JvmStatic
    fun formatTime(time: Calendar, format: Int, isTwelveHoursFormat: Boolean): String {
        val timeFormatter = TimeFormatter()
        return timeFormatter
            .setup(isTwelveHoursFormat)
            .obtainTimeFormatted(format, time)
    }

    @JvmStatic
    fun formatTimeRemaining(
        context: Context,
        @FloatRange(from = 0.0) remainingTimeSec: Double,
        locale: Locale?
    ): SpannableStringBuilder {
        // toLong truncates rather than rounds, so 59.9 becomes 59. max clamps negative input such
        // as -5.0 to 0.
        val remainingTimeSecRounded: Long = max(0L, remainingTimeSec.toLong())
        var totalSeconds = remainingTimeSecRounded
        // Example: 90061 s gives 1 day, leaving 3661 s for hours and minutes.
        val totalDays: Long = TimeUnit.SECONDS.toDays(totalSeconds)
        totalSeconds -= TimeUnit.DAYS.toSeconds(totalDays)
        // For 3661 s this gives 1 hour and (61 + 30) / 60 = 1 minute.
        val (hours, minutes) = splitHoursMinutes(totalSeconds)

        val partList = mutableListOf<SpanPart>()
        val localizedResources = localizedResources(context, locale)

        appendDays(localizedResources, totalDays, partList)
        appendHours(localizedResources, hours, partList)
        appendMinutes(localizedResources, minutes, partList)
        appendLessThanMinute(localizedResources, totalDays, hours, minutes, partList)

        return partList.combineSpan()
    }

    private fun appendDays(
        resources: Resources,
        totalDays: Long,
        partList: MutableList<SpanPart>
    ) {
        // The day count chooses the plural form of the label. The label is padded with spaces on
        // both sides so that adjacent parts read, for example, "1 day 2 hr 5 min ".
        if (totalDays != 0L) {
            val daysAbbreviation = resources.getQuantityString(
                R.plurals.mapbox_number_of_days,
                totalDays.toInt()
            )
            val formattedDays = String.format(" %s ", daysAbbreviation)
            partList.add(
                SpannedText(StyleSpan(Typeface.BOLD), totalDays.toString())
            )
            partList.add(
                SpannedText(RelativeSizeSpan(1f), formattedDays)
            )
        }
    }

    private fun appendHours(
        resources: Resources,
        hours: Long,
        partList: MutableList<SpanPart>
    ) {
        // The number is bold. RelativeSizeSpan(1f) keeps the label at normal size.
        if (hours != 0L) {
            val hoursAbbreviation = resources
                .getString(R.string.mapbox_unit_hr)
            val formattedHours = String.format(" %s ", hoursAbbreviation)
            partList.add(
                SpannedText(StyleSpan(Typeface.BOLD), hours.toString())
            )
            partList.add(
                SpannedText(RelativeSizeSpan(1f), formattedHours)
            )
        }
    }

    private fun appendMinutes(
        resources: Resources,
        minutes: Long,
        partList: MutableList<SpanPart>
    ) {
        if (minutes != 0L) {
            val minutesAbbreviation = resources
                .getString(R.string.mapbox_unit_min)
            val formattedMinutes = String.format(" %s ", minutesAbbreviation)
            partList.add(
                SpannedText(StyleSpan(Typeface.BOLD), minutes.toString())
            )
            partList.add(
                SpannedText(RelativeSizeSpan(1f), formattedMinutes)
            )
        }
    }

    private fun appendLessThanMinute(
        resources: Resources,
        totalDays: Long,
        hours: Long,
        minutes: Long,
        partList: MutableList<SpanPart>
    ) {
        // After rounding, any remainder under 30 seconds gives zero minutes. Example: 29 s gives
        // (29 + 30) / 60 = 0, shown as "< 1 min", while 30 s gives 1 min.
        if (totalDays == 0L && hours == 0L && minutes == 0L) {
            val minutesAbbreviation = resources
                .getString(R.string.mapbox_unit_min)
            val formattedMinutes = String.format(" %s ", minutesAbbreviation)
            partList.add(
                SpannedText(RelativeSizeSpan(1f), "< ")
            )
            partList.add(
                SpannedText(StyleSpan(Typeface.BOLD), "1")
            )
            partList.add(
                SpannedText(RelativeSizeSpan(1f), formattedMinutes)
            )
        }
    }

    // Rounds the remainder to the nearest minute, carrying a full 60 minutes into the next hour.
    private fun splitHoursMinutes(totalSeconds: Long): Pair<Long, Long> {
        // Example: 3599 s gives 0 hours and (3599 + 30) / 60 = 60 minutes, which becomes (1, 0).
        // The carry does not reach days: 86399 s leaves 0 days and becomes 24 hours, 0 minutes.
        val totalHours: Long = TimeUnit.SECONDS.toHours(totalSeconds)
        val totalSecondsLeft = totalSeconds - TimeUnit.HOURS.toSeconds(totalHours)
        val minutes =
            TimeUnit.SECONDS.toMinutes(
                totalSecondsLeft + TimeUnit.MINUTES.toSeconds(1) / 2
            )
        return when (minutes == 60L) {
            true -> Pair(totalHours + 1, 0L)
            else -> Pair(totalHours, minutes)
        }
    }

    private fun localizedResources(context: Context, locale: Locale?): Resources {
        // Copying the configuration leaves the context's own configuration unchanged. The copy
        // gets the requested locale.
        val config: Configuration = Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }

        // Resources taken from this derived context resolve plurals and unit strings for that
        // locale rather than the app's current one.
        val localizedContext: Context = context.createConfigurationContext(config)
        return localizedContext.resources
    }
}
