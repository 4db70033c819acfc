/*
 * Renders the bottom area of a payment page as one of three sealed variants. The first is only an
 * 84 dp spacer, the second a full-width brand button inside an action bar, and the third a small
 * ghost button centered in an 84 dp box. Each button variant reports its own PaymentAction through
 * onActionClick and shows a loading state while the caller's inProgressActions set contains that
 * action. The caller therefore owns both click handling and progress tracking.
 */
package payment.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableSet as e_2
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar

sealed interface PaymentPageFooter {
    /**
     * inProgressActions is an immutable set, and a button counts as busy when the set contains an
     * action equal to its own.
     */
    @Composable
    fun Content(
        onActionClick: (PaymentAction) -> Unit,
        inProgressActions: e_2<PaymentAction>
    )

    object None : PaymentPageFooter {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            inProgressActions: e_2<PaymentAction>
        ) {
            // Matches the 84 dp height of SecondaryButton's box, so the footer height stays the
            // same whether the empty or the secondary variant is shown.
            Spacer(
                modifier = Modifier
                    .height(84.dp)
            )
        }
    }

    data class PrimaryButton(
        val action: PaymentAction
    ) : PaymentPageFooter {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            inProgressActions: e_2<PaymentAction>
        ) {
            // True only while the caller's set contains this action; for example, a set holding
            // only a different action leaves this button Enabled.
            val isButtonInProgress = inProgressActions.contains(action)
            // Wraps a single brand-styled, large pill button that stretches to the full width of
            // the action bar.
            GalrotixActionBar(
                galrotixActionBarConfig = ActionBarConfig.SingleAction(
                    false,
                    action = {
                        GalrotixButton(
                            type = ButtonType.Brand,
                            size = ImageSize.Large,
                            content = ButtonContent.Pill(
                                title = action.title.value
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onActionClick(action) },
                            state = if (isButtonInProgress) {
                                // Shown for as long as the caller keeps this action in
                                // inProgressActions.
                                ButtonState.Loading
                            } else {
                                // Default state whenever this action is absent from the set,
                                // including when the set is empty.
                                ButtonState.Enabled
                            }
                        )
                    }
                )
            )
        }
    }

    data class SecondaryButton(
        val action: PaymentAction
    ) : PaymentPageFooter {
        @Composable
        override fun Content(
            onActionClick: (PaymentAction) -> Unit,
            inProgressActions: e_2<PaymentAction>
        ) {
            // Same membership test as PrimaryButton, evaluated against this variant's own action.
            val isButtonInProgress = inProgressActions.contains(action)
            // Fixed-height box centers the button both ways, instead of using the action bar that
            // PrimaryButton uses.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A plain Modifier lets the button keep its natural width rather than filling the
                // row as the primary variant does.
                GalrotixButton(
                    type = ButtonType.Ghost,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = action.title.value
                    ),
                    modifier = Modifier,
                    onClick = { onActionClick(action) },
                    state = if (isButtonInProgress) {
                        // Loading mirrors the primary variant, driven by the same set membership.
                        ButtonState.Loading
                    } else {
                        ButtonState.Enabled
                    }
                )
            }
        }
    }
}
