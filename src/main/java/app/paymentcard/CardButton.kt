package app.paymentcard

import androidx.compose.runtime.Immutable

/**
 * The action button at the end of a payment card's footer; shown only while isVisible.
 */
@Immutable
data class CardButton(
    val title: String,
    val isVisible: Boolean,
    val onClick: () -> Unit
)
