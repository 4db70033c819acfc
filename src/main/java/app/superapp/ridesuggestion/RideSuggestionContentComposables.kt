package app.superapp.ridesuggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme

/**
 * Holds composable lambdas with a ColumnScope receiver, so each can only be invoked inside a
 * Column or another ColumnScope.
 */
internal object RideSuggestionContentComposables {
    // Preview content: ride suggestion rows with short and long texts on a black background
    internal val contentLambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The four rows cover short/short, short/long, long/short and long/long, so each text
            // slot is shown overflowing both alone and together.
            SuperAppRideSuggestionContent("ونک ", "مهرآباد", GalrotixTheme.colors.content.onInverse)
            SuperAppRideSuggestionContent(
                "ونک ",
                "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
                GalrotixTheme.colors.content.onInverse
            )
            SuperAppRideSuggestionContent(
                "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
                "ونک ",
                GalrotixTheme.colors.content.onInverse
            )
            // Every row passes the same onInverse color, so text length is the only difference
            // between rows.
            SuperAppRideSuggestionContent(
                "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
                "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
                GalrotixTheme.colors.content.onInverse
            )
        }
    }
}
