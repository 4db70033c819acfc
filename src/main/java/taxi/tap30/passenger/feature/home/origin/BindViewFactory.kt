/*
 * Stateless function object that turns an already inflated origin view into its OriginBinding on
 * each call.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import databinding.OriginBinding

object BindViewFactory : (View) -> OriginBinding {
    override fun invoke(view: View): OriginBinding = OriginBinding.bind(view)
}
