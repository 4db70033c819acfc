package riderequest.component.fabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Keeping these lambdas in an object means one shared instance instead of a new one at each call
 * site.
 */
internal object RideSuggestionContentSingletons {

    /**
     * Hard-coded sample rows, not built from any model.
     */
    val suggestionContentLambda: @Composable ColumnScope.() -> Unit = {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The four rows cover each pairing of short and long origin and destination text.
            RideRequestRideSuggestionLocationsContent(
                origin = "ونک ",
                destination = "مهرآباد",
            )

            RideRequestRideSuggestionLocationsContent(
                origin = "ونک ",
                destination = "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
            )

            RideRequestRideSuggestionLocationsContent(
                origin = "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
                destination = "ونک ",
            )

            RideRequestRideSuggestionLocationsContent(
                origin = "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
                destination = "ونک مهرآباد مهرآباد مهرآباد مهرآباد مهرآباد",
            )

        }

    }

}
