/*
 * Stacks the pay-later card and an optional reminder notice in one full-width column, laying out
 * only what the caller passes and keeping no state.
 */
package bnpl.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import app.bnpl.redesignedhome.BnplCard
import app.designsystem.extension.AnnotatedStringResource
import designsystem.components.ActionBarItem
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import designsystem.components.Priority
import taxi.tap30.passenger.domain.entity.Reminder

/**
 * The pay-later card with the credit limit and the provider's icon, followed by the reminder notice
 * when there is one.
 */
@Composable
fun CardContainer(
    cardLimit: Long?,
    iconUrl: String?,
    reminder: Reminder?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A null cardLimit or iconUrl goes to BnplCard as is, and the icon url fills its subtitle
        // argument.
        BnplCard(balanceValue = cardLimit, subtitle = iconUrl)

        // With a null reminder only the card is drawn, and since the notice has no dismiss action
        // it stays while the reminder is non-null.
        reminder?.let {
            // The reminder text becomes a plain annotated string without styling, and the notice
            // takes its width from a fresh Modifier rather than the caller's.
            GalrotixNotice(
                state = NoticeState.Warning,
                priority = Priority.Low,
                content = ActionBarItem.ExtendedActionBarItem(
                    title = it.title,
                    description = AnnotatedStringResource.FromAnnotatedString(
                        buildAnnotatedString { append(it.text) }
                    ),
                    icon = LeadingIcon.Default,
                    dismissAction = null,
                ),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
