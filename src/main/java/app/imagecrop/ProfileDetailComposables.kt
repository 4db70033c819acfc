/*
 * Supplies fixed composable blocks for lazy list items: two bold dividers, two heading rows titled
 * from string resources, and a Type48 spacer. Each block is a LazyItemScope lambda held as a
 * property of a singleton object, so one instance per block is reused wherever it is passed.
 */
package app.imagecrop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.imagecrop2.ProfileHeadingRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.superapp.R

object ProfileDetailComposables {

    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        GalrotixDivider(DividerType.Bold(true))
    }



    val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        ProfileHeadingRow(stringResource(R.string.ride_configuration))
    }


    val lambda3: @Composable (LazyItemScope.() -> Unit) = {
        GalrotixDivider(DividerType.Bold(true))
    }



    val lambda4: @Composable (LazyItemScope.() -> Unit) = {
        ProfileHeadingRow(stringResource(R.string.user_account_management))
    }


    val lambda5: @Composable (LazyItemScope.() -> Unit) = {
        HaminSpacer(SpacerSize.Type48)
    }

    
}
