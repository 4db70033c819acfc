/*
 * Opens the direct debit registration page for a DirectDebitRegistrationScreenRoute entry, passing
 * the screenState carried by the route's argument straight through to DirectDebitRegistrationPage.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.directdebit.di.DirectDebitRegistrationPage
import passenger.block.DirectDebitRegistrationScreenRoute

@Composable
fun AnimatedContentScope.DirectDebitLambda(
    route: RouteStack<DirectDebitRegistrationScreenRoute>
) {
    DirectDebitRegistrationPage(route.argument.screenState)
}
