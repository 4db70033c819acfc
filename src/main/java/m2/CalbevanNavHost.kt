/*
 * Wraps NavHost so the given controller is exposed to descendants through LocalNavigation, and
 * every transition, forward or back, is a 200 ms fade. startDestination is a class, so
 * destinations are type-based routes registered by builder.
 */
package m2

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compositionlocal.LocalNavigation
import kotlin.reflect.KClass

@Composable
public fun CalbevanNavHost(
    startDestination: KClass<*>,
    controller: NavHostController = rememberNavController(),
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit,
) {
    // Providing controller here lets composables inside the graph read it from LocalNavigation
    // instead of taking it as a parameter.
    CompositionLocalProvider(
        LocalNavigation provides controller
    ) {
        NavHost(
            navController = controller,
            startDestination = startDestination,
            modifier = modifier,
            enterTransition = { fadeIn(tween(200)) },
            exitTransition = { fadeOut(tween(200)) },
            popEnterTransition = { fadeIn(tween(200)) },
            popExitTransition = { fadeOut(tween(200)) },
            builder = builder
        )
    }
}
