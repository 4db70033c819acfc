/*
 * Implements BnplGraphBuilder by registering the BNPL screen through BnplScreenArgs.screen and
 * drawing BNPLNavGraph from the screen arguments.
 */
package bnpl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import bnpl.api.BnplGraphBuilder
import bnpl.api.BnplScreenArgs

import core.navigation.screen

internal class BnplGraphBuilderImp : BnplGraphBuilder {
    override fun NavGraphBuilder.bnplGraph(
        navController: NavController,
        onTransactionsClick: () -> Unit
    ) {
        BnplScreenArgs.screen(this) { args ->
            val isEducationHidden = args.argument.seenOnboarding
            BNPLNavGraph(
                hiddenEducation = isEducationHidden,
                false,
                onShowCardOptions = onTransactionsClick
            )
        }
    }
}
