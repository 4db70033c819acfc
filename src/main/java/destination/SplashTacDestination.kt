/*
 * Gives a SeniorWebView destination built from the held string, which is offered only when that
 * string is not null.
 */
package destination

import app.splash.Destination

internal class SplashTacDestination(private val dataChecker: DataChecker<String>) :
    AbstractDestinationHandler<Destination>() {
    override fun canHaveDestination(): Boolean = dataChecker.canHandleDestination()

    override fun getDestination(): Destination = Destination.SeniorWebView(dataChecker.getData())
}
