/*
 * Declares an immutable banner that the Compose runtime draws for a given ride screen state and
 * modifier, with the composer and change mask passed explicitly.
 */
package app.activation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Modifier;

import app.ride.payment.RideScreen;

@Immutable
public interface PromotionBanner {
    @Composable
    void Content(RideScreen state, Modifier modifier, Composer $composer, int $changed);
}
