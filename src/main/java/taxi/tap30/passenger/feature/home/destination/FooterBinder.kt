/*
 * Function object that binds an existing view to FooterBinding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View

import databinding.FooterBinding

object FooterBinder : (View) -> FooterBinding {
  override fun invoke(it: View) = FooterBinding.bind(it)
}
