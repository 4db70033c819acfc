package deeplinknavigation

import app.navigation.routes4.MainActivityIntentFactory
import app.navigation12.BankNavigator
import app.weblink.WebLinkOpener
import appnavigation.AppNavigator
import auth.AuthNavigator
import deeplink.DeepLinkDataStore

/**
 * Opens stored deep links through the app navigator, or the auth navigator before sign-in.
 */
class DeepLinkNavigationHandler(
    private val appNavigator: AppNavigator,
    private val deepLinkDataStore: DeepLinkDataStore,
    private val webLinkOpener: WebLinkOpener,
    private val authNavigator: AuthNavigator,
    private val bankNavigator: BankNavigator,
    private val mainActivityIntentFactory: MainActivityIntentFactory,
)
