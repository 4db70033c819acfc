/*
 * Builds an intent to the main activity carrying a deep link, attached via the putDeepLink
 * extension in DeepLinkDefinition's scope.
 */
package app.navigation.credit

import android.content.Context
import android.content.Intent
import app.navigation.routes4.MainActivityIntentFactory
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.MainActivity

class DeepLinkIntentFactory : MainActivityIntentFactory {
    override fun createMainActivityIntent(context: Context, deepLink: DeepLinkDefinition): Intent =
        with(DeepLinkDefinition) {
            Intent(context, MainActivity::class.java).apply {
                // Plain assignment resets all flags, so it must come before addFlags or NEW_TASK
                // would be lost.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.putDeepLink(deepLink)
        }
}
