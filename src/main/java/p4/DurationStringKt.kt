package p4

import androidx.compose.runtime.Composable
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import duration.DurationUiModel

/**
 * A route's duration as text, by the same rule as DurationUiState.asString: the hours part only
 * when there are hours, joined to the minutes part by the joining word; zero minutes after some
 * hours is dropped, and a duration under an hour shows only the minutes.
 */
@Composable
fun getDurationString(duration: DurationUiModel): String {
    val minutesText = stringResource(BellazaStrings.bellaza_eta_minutes, duration.minutes.toString())
    if (duration.hours <= 0) return minutesText
    val hoursText = stringResource(BellazaStrings.bellaza_eta_hours, duration.hours.toString())
    return if (duration.minutes > 0) {
        "$hoursText ${stringResource(BellazaStrings.bellaza_and)} $minutesText"
    } else {
        hoursText
    }
}
