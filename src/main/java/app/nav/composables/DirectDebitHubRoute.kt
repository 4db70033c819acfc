/*
 * Opens the direct debit hub navigation graph for this route inside an AnimatedContentScope.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import directdebit.DirectDebitHubNavGraph
import destinations.DirectDebitHubArgs

object DirectDebitHubRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<DirectDebitHubArgs>,
    ) {
        // filterMode is the only value taken from DirectDebitHubArgs and is passed through
        // unchanged.
        DirectDebitHubNavGraph(
            filterMode = holder.argument.filterMode,
        )
    }
}
