/*
 * Defines an informational bottom sheet and registers it as a navigation destination. The sheet
 * shows an illustration, a start-aligned title and description, and one full-width button, all
 * read from resources. The navigation extension places the composable under a full-width dialog
 * route and passes the caller's callback through to it.
 */
package ui.finding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.navigation14.Route2.LineDescriptionInfo as LineDescriptionInfoRoute
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import compose.extension.fullWidthDialog
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.passenger.R
import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage

/**
 * Holds no state of its own. Both the button tap and a dismissal call the same onUnderstandClick,
 * so the caller cannot tell them apart. Strings and the drawable are resolved during composition,
 * so they follow the current configuration, such as the locale.
 */
@Composable
fun LineDescriptionInfoDialog(onUnderstandClick: () -> Unit) {
    // Three slots make up the sheet: the image, the paragraph config and the action bar. onDismiss
    // is wired to the same callback as the button.
    GalrotixModalBottomSheet(
        image =
            GalrotixModalImage.Illustration(
                modalImage =
                    IllustrationModalImage.Resource(
                        painter = painterResource(R.drawable.ic_route_info_orange),
                        contentDescription =
                            stringResource(
                                id =
                                    R.string
                                        .findingModule_lineDescriptionInfo_illustrationAccessibility,
                            ),
                    ),
            ),
        galrotixParagraphConfig =
            GalrotixParagraphConfig(
                layout = TextAlignment.StartTextAlignment,
                title = stringResource(id = R.string.findingModule_lineDescriptionInfo_title),
                description =
                    stringResource(
                        id =
                            R.string
                                .findingModule_lineDescriptionInfo_description,
                    ),
            ),
        actionBar =
            ActionBarConfig.SingleAction(
                false,
                action = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Large,
                        content =
                            ButtonContent.Pill(
                                title =
                                    stringResource(
                                        id =
                                            R.string
                                                .findingModule_lineDescriptionInfo_buttonTitle,
                                    ),
                            ),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onUnderstandClick,
                    )
                },
            ),
        onDismiss = onUnderstandClick,
    )
}

/**
 * The callback is forwarded unchanged. Whatever should happen after the user acknowledges or
 * dismisses the sheet must be supplied here by the caller.
 */
fun NavGraphBuilder.lineDescriptionInfoDialog(onUnderstandClick: () -> Unit) {
    // The destination's name comes from the route object's navigationName(). Navigating to that
    // same name is what shows this dialog.
    fullWidthDialog(route = LineDescriptionInfoRoute.navigationName()) {
        LineDescriptionInfoDialog(onUnderstandClick)
    }
}
