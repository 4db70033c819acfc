/*
 * Factory that builds the origin map pin view for an AndroidView host: it attaches the pin to the
 * title live data and the map's move and touch streams, sets its icon, and routes clicks to origin
 * selection.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.Context
import coreui.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import mappin.MapPinTitleProvider
import taxi.tap30.core.ui.view.MapPinViewNew
import ui.safeclick.setSafeOnClickListener

private class CreateMapPinView(
    private val context: Context,
    private val screen: RideRequestScreen,
    private val function: Function0<MapPinTitleProvider>,
) : Function1<Context, MapPinViewNew> {
    override fun invoke(it: Context): MapPinViewNew {
        // The view is built from the captured context, not from the Context passed to invoke.
        val mpvn = MapPinViewNew(context)
        val viewLifecycleOwner = screen.getViewLifecycleOwner()
        // The title provider supplier is called anew on each factory call.
        mpvn.attachTo(
            viewLifecycleOwner,
            function.invoke().titleLiveData(),
            screen.mapStateManager.onMapMoved,
            screen.mapStateManager.mapTouchEvents
        )
        mpvn.setIcon(R.drawable.ic_circle_white)
        mpvn.setSafeOnClickListener(OriginPinClickListener(screen))
        return mpvn
    }
}
