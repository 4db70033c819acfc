/*
 * Turns a duration in minutes into a DurationUiState, splitting it into hours and minutes from one
 * hour upward.
 */
package app.navigation.format;

import androidx.compose.runtime.internal.StabilityInferred;

import app.bottombar.DurationUiState;

@StabilityInferred(parameters = 1)
public final class DurationFormatter {
    public static final int $stable = 0;

    public final DurationUiState execute(double minutes) {
        int wholeMinutes;
        // Anything at or below one minute, zero and negatives included, shows as 1. Fractions are
        // truncated, so 135.7 becomes 135 and then 2 hours 15 minutes.
        return minutes <= 1.0 ? new DurationUiState.OnlyMinutes(1)
            : (
                minutes < 60.0 ? new DurationUiState.OnlyMinutes((int) minutes)
                    : new DurationUiState.WithHours((wholeMinutes = (int) minutes) / 60, wholeMinutes % 60)
            );
    }
}
