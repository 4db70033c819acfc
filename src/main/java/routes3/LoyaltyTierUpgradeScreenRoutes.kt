/*
 * Declares the tier upgrade destination, whose route carries tierType as a path segment and the
 * season change title and text as query parameters. screen registers the template from
 * navigationRoute with the three string arguments from arguments(). When the entry composes,
 * rememberArguments rebuilds a LoyaltyTierUpgradeArgs from the entry's bundle and passes it,
 * paired with the entry, to the caller's content. navigator() on an instance builds the concrete
 * path to navigate to, and getNavigator exposes that path together with the unfilled template.
 */
package routes3

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import loyalty.navigation.LoyaltyTierUpgradeArgs
import app.navigation15.RouteProvider
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

public fun LoyaltyTierUpgradeArgs.Companion.navigationRoute(): String =
	"taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyTierUpgradeScreenRoute/{tierType}/?seasonChange.title={seasonChange.title}&seasonChange.text={seasonChange.text}"

/**
 * Each name here must match a placeholder in navigationRoute so that the navigation library fills
 * the bundle keys that rememberArguments reads.
 */
public fun LoyaltyTierUpgradeArgs.Companion.arguments(): List<NamedNavArgument> = listOf(
	navArgument(
		name = "seasonChange.title",
		builder = {
			type = NavType.StringType
			nullable = false
		},
	),
	navArgument(
		name = "seasonChange.text",
		builder = {
			type = NavType.StringType
			nullable = false
		},
	),
	navArgument(
		name = "tierType",
		builder = {
			type = NavType.StringType
			nullable = false
		},
	),
)

// Missing values are read as empty strings.
@Composable
fun LoyaltyTierUpgradeArgs.Companion.rememberArguments(bundle: Bundle): LoyaltyTierUpgradeArgs {
	return remember {
		// TierType.valueOf needs the string to equal a constant name exactly and throws
		// IllegalArgumentException otherwise, including for the empty default. remember has no
		// keys, so the first result is kept for this composition.
		LoyaltyTierUpgradeArgs(
			SeasonChange(
				bundle.getString("seasonChange.title", ""),
				bundle.getString("seasonChange.text", ""),
			),
			TierType.valueOf(bundle.getString("tierType", "")),
		)
	}
}

public fun LoyaltyTierUpgradeArgs.Companion.screen(
	navGraphBuilder: NavGraphBuilder,
	deepLinks: List<NavDeepLink> = emptyList(),
	enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
	exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
	popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
	popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
	content: @Composable AnimatedContentScope.(RouteStack<LoyaltyTierUpgradeArgs>) -> Unit,
) {
	// A missing entry bundle is replaced by an empty one, so every lookup in rememberArguments
	// falls back to its empty-string default.
	navGraphBuilder.composable(
		route = navigationRoute(),
		arguments = arguments(),
		deepLinks = deepLinks,
		enterTransition = enterTransition,
		exitTransition = exitTransition,
		popEnterTransition = popEnterTransition,
		popExitTransition = popExitTransition,
		content = {
			content(
				RouteStack(
					navBackStackEntry = it,
					argument = this@screen.rememberArguments(it.arguments ?: bundleOf())
				)
			)
		},
	)
}

// Route with the tier type and season change values filled in.
public fun LoyaltyTierUpgradeArgs.navigator(): String =
	"taxi/tap30/passenger/feature/loyalty/ui/navigation/LoyaltyTierUpgradeScreenRoute/$tierType/?seasonChange.title=${Uri.encode(seasonChange.title)}&seasonChange.text=${Uri.encode(seasonChange.text)}"

/**
 * navigator() fills in the values. Uri.encode percent-encodes the title and text, so a title such
 * as "Gold & more" becomes Gold%20%26%20more and cannot split the query. tierType is inserted
 * unencoded as its string form, which valueOf must later read back. route() returns the template
 * with its placeholders.
 */
public fun LoyaltyTierUpgradeArgs.getNavigator(): RouteProvider = object : RouteProvider {
	override fun navigator(): String = this@getNavigator.navigator()

	override fun route(): String = LoyaltyTierUpgradeArgs.Companion.navigationRoute()
}
