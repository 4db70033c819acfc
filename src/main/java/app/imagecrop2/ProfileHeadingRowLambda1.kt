/*
 * Holds a column-scoped lambda that shows ProfileHeadingRow with the account-management string,
 * resolved from resources during composition.
 */
package app.imagecrop2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import taxi.tap30.passenger.feature.superapp.R

internal val ProfileHeadingRowLambda1: @Composable ColumnScope.() -> Unit = {
        ProfileHeadingRow(stringResource(R.string.user_account_management))
}
