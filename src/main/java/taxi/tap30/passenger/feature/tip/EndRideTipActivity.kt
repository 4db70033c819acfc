/*
 * Hosts the end-of-ride tip screen. `start` builds an Intent that carries the ride id string under
 * `EndRideTipRideIdKey`. `onCreate` then passes those extras as the fragment's arguments, and the
 * screen reads the ride id back from them.
 */
package taxi.tap30.passenger.feature.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.debug3.DebugTool
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.passenger.domain.entity.RideId

@Deprecated(message = "Deprecated, replaced with redesigned NPS.(clean-up backlog)")
class EndRideTipActivity : BaseActivity() {

    private val tipManager by inject<DebugTool>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_ride_tip)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.ride_tip_fragment_container, EndRideTipScreen::class.java, intent.extras)
                .commit()
        }
        tipManager.addToActivity(this)
    }

    companion object {
        /**
         * `EndRideTipScreen` reads the ride id with this key and throws on its non-null assertion
         * if the extra is missing.
         */
        const val EndRideTipRideIdKey: String = "EndRideTipRideIdKey"

        fun start(
            activity: Activity,
            rideId: RideId
        ) {
            Intent(
                activity,
                EndRideTipActivity::class.java
            ).also {
                it.putExtra(EndRideTipRideIdKey, rideId.value)
                activity.startActivity(it)
            }
        }
    }
}
