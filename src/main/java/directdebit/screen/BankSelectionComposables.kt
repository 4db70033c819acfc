/*
 * Holds two reusable pieces of lazy-list item content for a bank selection list: a full-width
 * title row and a fixed-height gap. Both are stored as lambdas with a LazyItemScope receiver, so a
 * caller can hand them straight to a lazy list item instead of building them inline.
 */
package directdebit.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.directdebit.R

internal object BankSelectionComposables {

    /**
     * The padding is on the top edge only, so any space below the title has to come from the next
     * item, such as spacerLambda.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.direct_debit_choose_bank_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = GalrotixTheme.paddings.padding8),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.xSmall
        )
    }

    /**
     * The gap height comes from the theme's padding16 value, not from a fixed dp.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
    }
}
