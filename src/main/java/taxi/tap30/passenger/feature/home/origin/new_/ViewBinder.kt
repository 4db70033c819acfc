/*
 * Binds an already inflated view to OriginScreenBinding; one stateless singleton serves every
 * caller.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import databinding.OriginScreenBinding

object ViewBinder : (View) -> OriginScreenBinding {
    override fun invoke(view: View): OriginScreenBinding {
        return OriginScreenBinding.bind(view)
    }
}
