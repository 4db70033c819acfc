package flowstate

import app.subscription.Location

/**
 * What the passenger has picked so far while making a price lock (origin, destination and start
 * hour), shared by the screens of that flow; clear() starts the flow over.
 */
class FlowStateHolder {
    var origin: Location? = null
    var destination: Location? = null
    var startHour: Float? = null

    fun clear() {
        origin = null
        destination = null
        startHour = null
    }
}
