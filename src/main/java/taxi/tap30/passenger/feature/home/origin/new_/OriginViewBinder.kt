/*
 * Adapts OriginViewBinding.bind into a plain (View) -> binding function that can be passed as a
 * value.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import taxi.tap30.passenger.feature.home.databinding.OriginViewBinding

internal object OriginViewBinder : (View) -> OriginViewBinding {
    override fun invoke(p1: View): OriginViewBinding = OriginViewBinding.bind(p1)
}
