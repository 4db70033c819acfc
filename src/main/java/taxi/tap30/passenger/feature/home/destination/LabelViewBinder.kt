/*
 * Exposes LabelBinding.bind as a function value that turns a view into its LabelBinding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View

import c20.LabelBinding

private object LabelViewBinder : (View) -> LabelBinding {
    override fun invoke(view: View): LabelBinding {
        return LabelBinding.bind(view)
    }
}
