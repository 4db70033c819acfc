/*
 * Opens a main-screen destination by building a deep-link intent for the main activity and
 * starting it from the held context.
 */
package app.navigation.routes4

import android.content.Context
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.SollafenScreen

class ScreenNavigator(
    private val context: Context,
    private val mainActivityIntentManager: MainActivityIntentFactory,
) {

    fun navigate(destination: SollafenScreen) {
        val intent = mainActivityIntentManager.createMainActivityIntent(context, DeepLinkDefinition.MainScreen(destination))

        context.startActivity(intent)
    }
}
