/*
 * Holds fixed composable content for the activation-success screen. A preview lambda renders
 * BNPLActivationSuccessful with sample provider info and a contract whose activation deadline is
 * the moment the preview composes. A separate lambda gives the bold, centered "understand" label.
 * The preview binds its three callbacks to private functions in this object that ignore their
 * input, so interacting with it changes nothing.
 */
package bnpl.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import bnpl.BnplContractState
import state.CoRiderDisplay
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.bnpl.R

/**
 * Its lambdas are plain vals, so each is built once, when the object is first accessed, and reused
 * on every composition.
 */
internal object ActivationSuccessfulComposables {

    // Preview content with sample data; all callbacks do nothing.
    internal val previewLambda: @Composable ColumnScope.() -> Unit = {
        BNPLActivationSuccessful(
            modifier = Modifier,
            providerInfo = ProviderInfo(
                title = "xyyyy",
                subtitle = "yyyyyy",
                imageUrl = "yyyyyy",
                description = ""
            ),
            coRiderDisplay = CoRiderDisplay(
                BnplContractState(
                    contractId = 6576798,
                    contractStatus = null,
                    activateBefore = TimeEpoch.now()
                )
            ),
            onActionClick = ::onActionClick,
            onTextInput = ::onTextInput,
            onSecondaryTextClick = ::onSecondaryClick
        )
    }

    private fun onActionClick() {

    }

    /**
     * Takes a String so its reference fits the onTextInput parameter; the text is dropped.
     */
    private fun onTextInput(input: String) {

    }

    private fun onSecondaryClick() {

    }

    /**
     * No modifier is set, so the slot this is passed into decides its size and position. The
     * string is resolved when it composes, so it follows the current locale.
     */
    internal val understandLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.understand),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

}
