package appnavigationimpl

import android.app.Activity
import androidx.navigation.NavHostController
import app.chat.di.RideIntentFactory
import app.navigation.routes4.MainActivityIntentFactory
import app.navigation.routes4.ScreenNavigator
import app.navigation12.BankNavigator
import app.weblink.WebLinkOpener
import appnavigation.AppNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * The [AppNavigator] of one nav host: the activity (when there is one), its nav controller and the
 * scope it runs in come as parameters, the rest from the container.
 */
class AppNavigatorImpl(
    private val activity: Activity?,
    private val navHostController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val screenNavigator: ScreenNavigator,
    private val webLinkOpener: WebLinkOpener,
    private val mainActivityIntentFactory: MainActivityIntentFactory,
    private val rideIntentFactory: RideIntentFactory,
    private val bankNavigator: BankNavigator,
) : AppNavigator
