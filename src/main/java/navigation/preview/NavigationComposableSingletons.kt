/*
 * Builds the preview navigation graph. navHostLambda creates a remembered controller and a NavHost
 * that opens on the component list, passes the controller to ComponentListPage, and registers four
 * preview routes whose content is one of the stored lambdas.
 */
package navigation.preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.preview.fab.ButtonPreview
import app.preview.fab.FABPreview
import app.preview.fab.NoticePreview
import app.preview.fab.SnackBarPreview
import colorpicker.ComponentListPage
import navigation.preview.PreviewDestinations as BodyTextStyles

/**
 * [Composable] lambdas used for composition of the preview navigation destinations.
 */
internal object NavigationComposableSingletons {
  /**
   * Held as a property, so composable() gets the same lambda instance on every recomposition. The
   * back stack entry is ignored because ButtonPreview is called with no arguments.
   */
  val buttonPreviewLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    @Composable { _: NavBackStackEntry -> ButtonPreview() }

  val noticePreviewLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    @Composable { _: NavBackStackEntry -> NoticePreview() }

  val fabPreviewLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    @Composable { _: NavBackStackEntry -> FABPreview() }

  val snackBarPreviewLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    @Composable { _: NavBackStackEntry -> SnackBarPreview() }

  val navHostLambda: @Composable (ColumnScope.() -> Unit) = @Composable {
    // Remembered so the controller, and its back stack, survive recompositions of this lambda.
    val navController = rememberNavController()

    // Route strings come from PreviewDestinations, which is imported as BodyTextStyles. The start
    // route must be one of those registered below.
    NavHost(
      navController = navController,
      startDestination = BodyTextStyles.ComponentListRoute.route,
      builder = {
        composable(
            route = BodyTextStyles.ComponentListRoute.route,
            content = { ComponentListPage(navController) },
          )
          .also {
            // Runs on the same NavGraphBuilder receiver, so these calls add routes to the graph
            // just as the list route does.
            composable(
              route = BodyTextStyles.ButtonPreviewRoute.route,
              content = buttonPreviewLambda,
            )

            composable(
              route = BodyTextStyles.NoticePreviewRoute.route,
              content = noticePreviewLambda,
            )

            composable(
              route = BodyTextStyles.FabPreviewRoute.route,
              content = fabPreviewLambda,
            )

            composable(
              route = BodyTextStyles.SnackBarPreviewRoute.route,
              content = snackBarPreviewLambda,
            )
          }
      },
    )
  }
}
