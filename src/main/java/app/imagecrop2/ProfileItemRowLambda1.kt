/*
 * Holds a column-scoped lambda that shows a ProfileItemRow with the logout string, the outlined
 * logout icon, one false flag and an empty click handler.
 */
package app.imagecrop2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.R

internal val ProfileItemRowLambda1: @Composable ColumnScope.() -> Unit = {
        ProfileItemRow(
            title = stringResource(R.string.logout_from_user_account),
            icon = GalrotixTheme.icons.outlined.logout,
            false,
        ) {}
}
