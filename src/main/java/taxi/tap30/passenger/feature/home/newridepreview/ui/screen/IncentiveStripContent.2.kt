/*
 * Accepts any model, a composer and change flags, and emits nothing into the composition.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composer

internal class IncentiveStripContent(
    private val screen: RidePreviewScreen
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(
        args: Any?,
        composer: Composer,
        index: Int
    ) {
    }
}
