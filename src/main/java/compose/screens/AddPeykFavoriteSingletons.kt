/*
 * Holds three shared composable lambda instances, each pairing a fixed integer key with one
 * content lambda from this package, with tracking turned off.
 */
package compose.screens

import androidx.compose.runtime.internal.composableLambdaInstance

internal object AddPeykFavoriteSingletons {
    val lambda_PreviewContent = composableLambdaInstance(
        312403530,
        false,
        PreviewContentLambda
    )

    val lambda_CloseIcon = composableLambdaInstance(
        1152045348,
        false,
        CloseIconLambda
    )

    val lambda_RegisterText = composableLambdaInstance(
        87037290,
        false,
        RegisterTextLambda
    )
}
