/*
 * Holds the composable content lambdas used by the startup destinations. The force-update lambda
 * reads the "args" string from the back stack entry and parses it with Gson into UpdateInfo. It
 * shows ForceUpdateScreen only when that yields a value.
 */
package splash.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.pair.RouteStack
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import forceupdate.ForceUpdateScreen
import nosplash.ui.NoConnectionSheet
import taxi.tap30.passenger.domain.entity.UpdateInfo

internal object StartupComposables {

    /**
     * The route stack argument is ignored, and the sheet is shown without parameters.
     */
    val noConnectionSheetLambda: @Composable (RouteStack<NoConnectionSheetRoute>) -> Unit =
        @Composable { NoConnectionSheet() }
  val forceUpdateLambda:  @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      @Composable { backStackEntry ->
          val args = backStackEntry.arguments
          val argsString = args?.getString("args")
          // Parsed again only when the serialized argument changes
          val arg = remember(argsString) {
              argsString?.let {
                  Gson().fromJson<UpdateInfo>(it, UpdateInfo::class.java)
              }
          }
          // If the entry has no arguments or no "args" string, arg is null and nothing is drawn.
          arg?.let { ForceUpdateScreen(it) }
      }
}
