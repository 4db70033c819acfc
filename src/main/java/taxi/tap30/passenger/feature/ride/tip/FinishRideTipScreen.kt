/*
 * A fragment that only supplies its layout and a top-margin flag to BaseFragment. Its
 * onViewCreated adds nothing beyond the superclass call.
 */
package taxi.tap30.passenger.feature.ride.tip

import android.os.Bundle
import android.view.View

import rideresources.R

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

class FinishRideTipScreen : BaseFragment() {

    override val applyTopMargin: Boolean = true

    override val layoutId: Int
        get() = R.layout.screen_finishridetip

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
