/*
 * Keeps two composable lambdas: one draws a single price character, and the other shows a price
 * that changes once after a second.
 */
package obnovik

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

object AnimatablePriceComposables {

    /**
     * A null character draws nothing.
     */
    internal val characterLambda: @Composable AnimatedContentScope.(Char?) -> Unit =
        {
            if (it != null) {
                PriceCharacter(it)
            }
        }

    internal val priceLambda: @Composable ColumnScope.() -> Unit = {
        var price by remember { mutableStateOf(42000L) }
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it runs once on entering composition: one second
            // later 42000 becomes 43000, and AnimatablePrice recomposes with the new value.
            delay(1000)
            price = 43000
        }
        AnimatablePrice(price)
    }
}
