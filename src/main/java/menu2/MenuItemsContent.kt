/*
 * Builds a top-aligned vertical menu of tappable rows: settings, selected addresses and privacy
 * rows always appear, followed by an optional contact-support row and an optional report-issues
 * row. Each row shows a localized title and a local icon, both in the theme's primary content
 * colour, and passes its click straight to the matching callback. The composable keeps no state of
 * its own, so what it shows depends only on the parameters of each call. The two trailing rows
 * depend on `showContactSupport` and on whether `reportIssuesLabel` is null, and the contact row's
 * divider also depends on the report row being present.
 */
package menu2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import row.BaseCalbevanRow
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import row.RowLeadingContent
import textframe.TextFrameContent
import textframe.TextFrameType
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun MenuItemsContent(
    modifier: Modifier = Modifier,
    showContactSupport: Boolean,
    reportIssuesLabel: String?,
    onSettingClicked: () -> Unit,
    onAboutUsClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
    onQuestionnaireClicked: () -> Unit,
    onFavoriteClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    // Rows stack from the top in call order and are start-aligned, and the caller's modifier
    // applies to the whole column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {

        // The three fixed rows pass `showChevron = true` and `showDivider = true`, and their
        // trailing content is an empty lambda.
        BaseCalbevanRow(
            textFrameContent = TextFrameContent.JustTitle(
                title = stringResource(AppStrings.bellaza_settings),
                color = AppTheme.colors.content.primary
            ),
            leadingContent = RowLeadingContent.Icon.Local(AppIcons.ic_bellaza_setting, tint = AppTheme.colors.content.primary),
            onClick = onSettingClicked,
            showChevron = true,
            showDivider = true,
            textFrameType = TextFrameType.Default,
            trailingContent = {},
        )

        // The selected-addresses row sends its click to `onFavoriteClicked`.
        BaseCalbevanRow(
            textFrameContent = TextFrameContent.JustTitle(
                title = stringResource(AppStrings.bellaza_selected_addresses),
                color = AppTheme.colors.content.primary
            ),
            leadingContent = RowLeadingContent.Icon.Local(AppIcons.ic_bellaza_pin_circle_fill, tint = AppTheme.colors.content.primary),
            onClick = onFavoriteClicked,
            showChevron = true,
            showDivider = true,
            textFrameType = TextFrameType.Default,
            trailingContent = {},
        )

        BaseCalbevanRow(
            textFrameContent = TextFrameContent.JustTitle(
                title = stringResource(AppStrings.bellaza_privacy_and_security_of_users),
                color = AppTheme.colors.content.primary
            ),
            leadingContent = RowLeadingContent.Icon.Local(AppIcons.ic_bellaza_circle_information_fill, tint = AppTheme.colors.content.primary),
            onClick = onPrivacyPolicyClicked,
            showChevron = true,
            showDivider = true,
            textFrameType = TextFrameType.Default,
            trailingContent = {},
        )

        // The contact row passes `showChevron = false`, and it asks for a divider only when a
        // report row follows. For example, with `showContactSupport = true` and `reportIssuesLabel
        // = null`, it ends the list with `showDivider = false`.
        if (showContactSupport) {
            BaseCalbevanRow(
                textFrameContent = TextFrameContent.JustTitle(
                    title = stringResource(AppStrings.bellaza_contact_support),
                    color = AppTheme.colors.content.primary
                ),
                leadingContent = RowLeadingContent.Icon.Local(AppIcons.ic_bellaza_call_left, tint = AppTheme.colors.content.primary),
                onClick = onContactSupportClicked,
                showChevron = false,
                showDivider = reportIssuesLabel != null,
                textFrameType = TextFrameType.Default,
                trailingContent = {},
            )
        }

        // The code only checks whether `reportIssuesLabel` is null. The row's title comes from a
        // string resource, and the row always passes `showDivider = false`.
        if (reportIssuesLabel != null) {
            BaseCalbevanRow(
                textFrameContent = TextFrameContent.JustTitle(
                    title = stringResource(AppStrings.bellaza_report_software_issues),
                    color = AppTheme.colors.content.primary
                ),
                leadingContent = RowLeadingContent.Icon.Local(AppIcons.ic_bellaza_dialog_box_text_right_fill, tint = AppTheme.colors.content.primary),
                onClick = onQuestionnaireClicked,
                showChevron = false,
                showDivider = false,
                textFrameType = TextFrameType.Default,
                trailingContent = {},
            )
        }

    }
}
