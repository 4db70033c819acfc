/*
 * Adapts OriginSheetBinding.bind into a plain (View) -> binding function that can be passed as a
 * value.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import taxi.tap30.passenger.feature.home.databinding.OriginSheetBinding

internal object OriginSheetBinder : (View) -> OriginSheetBinding {
    override fun invoke(p1: View): OriginSheetBinding = OriginSheetBinding.bind(p1)
}
