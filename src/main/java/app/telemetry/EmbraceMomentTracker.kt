/*
 * Starts and ends Embrace moments under the name from EmbraceMoment's toString, so an end only
 * matches a start made with the same moment, and for web moments the same domain.
 */
package app.telemetry

import io.embrace.android.embracesdk.Embrace

object EmbraceMomentTracker{

    private val embrace
        get() = Embrace.getInstance()

    fun startEvent(embraceMoment: EmbraceMoment) {
        embrace.startMoment(embraceMoment.toString())
    }

    fun endEvent(embraceMoment: EmbraceMoment){
        embrace.endMoment(embraceMoment.toString())
    }

    fun endAppStartup(){
        // Ends the startup timing, which is kept apart from the named moments.
        embrace.endAppStartup()
    }

}
