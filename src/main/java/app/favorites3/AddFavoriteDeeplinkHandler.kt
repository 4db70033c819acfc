package app.favorites3

import app.navigator.SollafenNavigator
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

/**
 * Implementations act on an add-favorite deep link that is already parsed; any navigation goes
 * through the passed navigator. Kotlin form of AddFavoriteDeeplinkHandler.java, whose AppNavigator
 * stands for [SollafenNavigator].
 */
interface AddFavoriteDeeplinkHandler {
    fun handle(
        sollafenNavigator: SollafenNavigator,
        addFavoriteData: AddFavoriteData,
    )
}
