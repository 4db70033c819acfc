/*
 * Reports to the tracker that the national-ID screen opened, once each time it enters composition.
 */
package bnpl.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import app.bnpl.analytics.BnplAnalytics as BnplTracker

@Composable
internal fun NationalIdScreenOpenedEffect(tracker: BnplTracker) {
    // The Unit key means recomposition never launches the report again.
    LaunchedEffect(Unit) {
        tracker.nationalIdScreenOpened()
    }
}
