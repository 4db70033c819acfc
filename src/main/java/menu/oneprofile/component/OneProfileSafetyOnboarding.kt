package menu.oneprofile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.model.CardItem
import app.ui.model.OneProfileActionUiModel
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun OneProfileSafetyOnboarding(
    uiModel: CardItem.SafetyOnboardingCard,
    onClick: (SollafenScreen) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A blank description is treated as absent so no empty semantics are attached
    val mergedContentDescription = uiModel.contentDescription?.takeIf { !it.isBlank() }
    // When there is no usable description, the bare Modifier adds nothing when chained with then.
    val contentDescriptionModifier =
        if (mergedContentDescription != null) {
            Modifier.semantics { contentDescription = mergedContentDescription }
        } else {
            Modifier
        }

    // The modifier is clipped first so the background and anything drawn inside stay within the
    // same round20 shape the border traces. The caller's modifier comes before these, so it wraps
    // the styled row.
    GalrotixSelectorRow(
        textFrameContent =
            TextFrameContent.TitleAndDescription(
                title = uiModel.title,
                description = uiModel.description,
                supportMultilineDescription = true,
            ),
        onClick = {
            onClick(uiModel.action.destination)
        },
        modifier =
            modifier
                .clip(AppTheme2.shapes.round20)
                .border(
                    width = 0.5.dp,
                    color = AppTheme2.colors.border.primary,
                    shape = AppTheme2.shapes.round20,
                ).height(80.dp)
                .background(AppTheme2.colors.surface.primary)
                .then(contentDescriptionModifier)
                .testTag("MenuTalmeZaProgress"),
        trailingContent =
            SelectorRowTrailingContent.ProgressBar(
                current = uiModel.currentProgress,
                total = uiModel.totalProgress,
                48,
            ),
        textFrameType = TextFrameType.Standard,
    )
}

/**
 * Sample card at step 2 of 4. Its progressText and the end of its contentDescription repeat those
 * numbers as "۲/۴", so the three values must be changed together.
 */
fun previewSafetyOnboarding() =
    CardItem.SafetyOnboardingCard(
        title = "امنیت سفر",
        description = "با امکانات اپ نمونه برای تامین امنیت سفرها آشنا شوید.",
        currentProgress = 2,
        totalProgress = 4,
        progressText = "۲/۴",
        contentDescription =
            "امنیت سفر با مطالعه و تنظیم نکات ایمنی، سفرهای " +
                "امن‌تری داشته باشید. ۲/۴",
        action = OneProfileActionUiModel(destination = SollafenScreen.Menu.SafetyOnboarding),
    )
