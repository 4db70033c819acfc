/*
 * Logs a click on a map poi when canLogPoiClick allows, copying the poi's id, name and category
 * and converting its position to an analytics location.
 */
package home2

import app.analytics9.toAnalyticsLocation
import home.PoiClickData
import app.map2.MapPoi
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

/**
 * The poi is fixed at construction, so each job instance logs that one click.
 */
internal class LogPoiClickJob(private val viewModel: HomeViewModel, private val poi: MapPoi) {

    suspend fun execute() {
        if (viewModel.canLogPoiClick()) {
            viewModel.logAppAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_POI_CLICK,
                    poiClickData = PoiClickData(
                        poiUid = poi.id,
                        name = poi.name,
                        category = poi.category,
                        location = poi.position.toAnalyticsLocation()
                    )
                )
            )
        }
    }
}
