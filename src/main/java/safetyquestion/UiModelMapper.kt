/*
 * Maps each domain priority level to its matching UI theme.
 */
package safetyquestion

import app.safety.model.PriorityLevel

fun PriorityLevel.toUiModel(): PriorityTheme = when(this) {
    PriorityLevel.Primary -> PriorityTheme.Primary
    PriorityLevel.Secondary -> PriorityTheme.Secondary
}
