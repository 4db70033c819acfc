/*
 * Implements BnplGraphBuilder by registering the BNPL screen through BnplScreenArgs.screen and
 * drawing BNPLNavGraph from the screen arguments.
 */
package bnpl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import app.bnpl.navigation.BnplGraphBuilder
import app.bnpl.navigation.BNPLMainRoute as BnplScreenArgs

import bnpl.routes.screen

internal class BnplGraphBuilderImp : BnplGraphBuilder {
    override fun bnplGraph(
        builder: NavGraphBuilder,
        navController: NavController,
        onTransactionsClick: () -> Unit
    ) {
        BnplScreenArgs.screen(builder) { args ->
            val isEducationHidden = args.argument.seenOnboarding
            BNPLNavGraph(
                isEducationHidden,
                false,
                onCredit = onTransactionsClick
            )
        }
    }
}
