/*
 * Renders DirectDebitRegistrationPage for a DirectDebitRoute.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.directdebit.DirectDebitRegistrationPage
import navargs.ArgumentHolder
import paymentroutes.DirectDebitRoute

internal object DirectDebitContent : @Composable AnimatedContentScope.(ArgumentHolder<DirectDebitRoute>) -> Unit {

    @Composable
    override fun invoke(
        screen: AnimatedContentScope,
        it: ArgumentHolder<DirectDebitRoute>
    ) {
        // Only the route's screenState reaches the page, so any other route fields have no effect
        // here.
        DirectDebitRegistrationPage(
            it.argument.screenState
        )
    }
}
