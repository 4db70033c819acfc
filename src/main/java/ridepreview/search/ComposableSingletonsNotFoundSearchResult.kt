/*
 * Holds one composable lambda, kept as a single shared instance, that renders NotFoundSearchResult
 * inside a column.
 */
package ridepreview.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNotFoundSearchResultKt {

  internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    NotFoundSearchResult()
  }
}
