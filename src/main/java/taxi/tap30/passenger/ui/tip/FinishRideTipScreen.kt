/*
 * Full-screen fragment that shows the finish-ride tip layout with a top margin applied; its view
 * setup does nothing beyond the base fragment.
 */
package taxi.tap30.passenger.ui.tip

import android.os.Bundle
import android.view.View

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

import res.R

class FinishRideTipScreen : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.screen_finishridetip
    override val applyTopMargin: Boolean
        get() = true

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
