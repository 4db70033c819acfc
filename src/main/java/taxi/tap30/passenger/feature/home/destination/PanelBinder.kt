/*
 * Function object that binds an existing view to PanelBinding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View

import databinding.PanelBinding

object PanelBinder : (View) -> PanelBinding {
  override fun invoke(it: View) = PanelBinding.bind(it)
}
