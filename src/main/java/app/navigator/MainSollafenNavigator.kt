package app.navigator

import android.app.Activity
import androidx.navigation.NavHostController
import app.navigation.routes4.ScreenNavigator
import com.jakewharton.processphoenix.ProcessPhoenix
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.superapp.webview.WebActivity

/**
 * The navigator of the main nav host: a pop goes back in [navHostController] (finishing the
 * activity when nothing is left), a restart restarts the process, a web URL opens in [WebActivity],
 * and every other screen is opened through the main activity's deep link by [screenNavigator].
 */
class MainSollafenNavigator(
    private val activity: Activity,
    private val navHostController: NavHostController,
    private val screenNavigator: ScreenNavigator,
) : SollafenNavigator {

    override fun navigateToScreen(screen: SollafenScreen) {
        when (screen) {
            SollafenScreen.General.PopBackStack -> {
                if (!navHostController.popBackStack()) activity.finish()
            }
            SollafenScreen.General.RestartApp -> ProcessPhoenix.triggerRebirth(activity)
            is SollafenScreen.General.WebUrl -> WebActivity.start(activity, screen.url, screen.rotationEnabled)
            else -> screenNavigator.navigate(screen)
        }
    }
}
