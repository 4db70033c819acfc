package app.navigation.format;

import androidx.compose.runtime.internal.StabilityInferred;

import app.tracking.DistanceUiState;

@StabilityInferred(parameters = 1)
public class DistanceFormatter {
    public static final int $stable = 0;

    // From 10 km: whole kilometres; from 1 km: tenths of a kilometre; otherwise metres in steps of 10, at least 10.
    public DistanceUiState execute(float distance) {
        // For example, 12345 gives 12 km, 1234 gives 1.2 km and 57 gives 50 m. Zero, negative or
        // exactly 10 gives 10 m.
        return distance >= 10000.0F
            ? new DistanceUiState.Kilometers((distance - distance % 1000) / 1000) :
            distance >= 1000.0F
                ? new DistanceUiState.Kilometers((distance - distance % 100) / 1000) :
                distance <= 10.0F
                    ? new DistanceUiState.Meters(10)
                    : new DistanceUiState.Meters((int) (distance - distance % 10));
    }
}
