/*
 * Builds the forced update route by putting the encoded update info in place of the {args}
 * placeholder.
 */
package destination

import app.compose.utils.toEncodedJson
import taxi.tap30.passenger.domain.entity.UpdateInfo

data object SplashForceUpdateRoute {

    const val ARGS_KEY = "args"

    fun getDestination(updateInfo: UpdateInfo): String =
        route().replace("{$ARGS_KEY}", updateInfo.toEncodedJson())

    fun route() = "home/force-update/{$ARGS_KEY}"
}
