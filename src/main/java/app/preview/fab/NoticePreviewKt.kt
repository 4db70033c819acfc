/*
 * Builds an interactive preview of GalrotixNotice in which a settings panel changes the notice's
 * content kind, icon, caption actions, state, priority and dismiss option. Each control writes a
 * remembered state variable. On recomposition the compact and extended items are rebuilt from
 * those values, and the displayed item is picked by kind. The notice fills the space above the
 * panel, which is pinned to the bottom of the column.
 */
package app.preview.fab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.extension.AnnotatedStringResource
import app.designsystem.extension.GenericSelectionItem
import app.designsystem.extension.TitledToggleItem
import app.architecture.StringResource.TextStringResource
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.components.Action
import designsystem.components.ActionBarItem
import designsystem.components.ActionBarItem.CompactActionBarItem
import designsystem.components.ActionBarItem.ExtendedActionBarItem
import designsystem.components.CaptionActions
import designsystem.components.GalrotixNotice
import designsystem.components.Priority
import designsystem.components.LeadingIcon
import designsystem.components.NoticeState
import unnamed.SettingPanel

@Composable
internal fun NoticePreview() {

    // The painter is rebuilt on every recomposition, so this option object is recreated each time
    // rather than stored in state.
    val customIcon = LeadingIcon.Custom(rememberVectorPainter(GalrotixTheme.icons.filled.info))

    // The chosen icon feeds both the compact and the extended item, so switching content kind
    // keeps the icon.
    var selectedIconType : LeadingIcon by remember {
        mutableStateOf(LeadingIcon.Default)
    }

    // One action is reused for the single-action and double-action options, and its click does
    // nothing.
    val singleAction = Action(
        title = "عنوان دکمه",
        onClick = {
            // Button click noop
        },
    )

    var selectedActionType : CaptionActions by remember {
        mutableStateOf(CaptionActions.NoAction)
    }

    var isDismissible by remember {
        mutableStateOf(false)
    }

    val onDismiss: () -> Unit = {
        // Dismiss click noop
    }

    // This item and the extended one are rebuilt from current state on every recomposition. When
    // the Dismiss toggle is off, dismissAction is null.
    val compactItem = CompactActionBarItem(
        title = "عنوان پیام اینجا قرار می گیرد.",
        icon = selectedIconType,
        dismissAction = if (isDismissible) onDismiss else null
    )

    val extendedItem = ExtendedActionBarItem(
        title = "عنوان",
        description = AnnotatedStringResource.FromStringResource(TextStringResource("متن اینحا قرار میگیره")),
        icon = selectedIconType,
        dismissAction = if (isDismissible) onDismiss else null,
        button = selectedActionType
    )

    // This is set once to the initial compact item and later to items from contentTypeList, so its
    // fields can be stale. Only its class is read below.
    var selectedContentType : ActionBarItem by remember {
        mutableStateOf(compactItem)
    }

    // Rebuilds the shown item of the selected kind whenever one of its inputs changes
    val displayedContentType : ActionBarItem by remember(
        isDismissible,
        isDismissible,
        selectedActionType,
        selectedContentType,
        selectedIconType
    ) {
        // A fresh item of the selected kind is returned whenever a key changes. For example, with
        // the extended kind selected, turning Dismiss on re-keys this block and returns the
        // rebuilt extendedItem that carries onDismiss.
        mutableStateOf(
            if (selectedContentType is CompactActionBarItem) compactItem else extendedItem
        )
    }

    var selectedNoticeState by remember {
        mutableStateOf(NoticeState.Success)
    }

    var priority by remember {
        mutableStateOf(Priority.High)
    }

    val iconTypeList = listOf(
        LeadingIcon.Default,
        customIcon,
        LeadingIcon.None
    )

    // The callback gets a position in options, so it indexes the same list that was passed as
    // options. Index 2 maps to LeadingIcon.None.
    val iconSelection = GenericSelectionItem(
        title = "Icon",
        value = selectedIconType,
        options = iconTypeList,
        action = { index ->
            selectedIconType = iconTypeList[index]
        }
    )

    // The list is rebuilt on each recomposition, so each option is a new instance.
    val actionTypeList = listOf(
        CaptionActions.NoAction,
        CaptionActions.SingleAction(action = singleAction),
        CaptionActions.DoubleAction(
            firstAction = singleAction,
            secondAction = singleAction
        ),
    )

    val actionSelection = GenericSelectionItem(
        title = "Action",
        value = selectedActionType,
        options = actionTypeList,
        action = { index ->
            selectedActionType = actionTypeList[index]
        }
    )

    val contentTypeList = listOf(
        compactItem,
        extendedItem
    )

    // The value shown is the displayed item, not the raw selection, so the control reflects the
    // rebuilt item.
    val contentTypeSelection = GenericSelectionItem(
        title = "Content Type",
        value = displayedContentType,
        options = contentTypeList,
        action = { index ->
            selectedContentType = contentTypeList[index]
        }
    )

    // Index-to-constant mapping relies on values() having the same order here as in options.
    val stateSelection = GenericSelectionItem(
        title = "State",
        value = selectedNoticeState,
        options = NoticeState.values().toList(),
        action = { index ->
            selectedNoticeState = NoticeState.values()[index]
        }
    )

    val prioritySelection = GenericSelectionItem(
        title = "Priority",
        value = priority,
        options = Priority.values().toList(),
        action = { index ->
            priority = Priority.values()[index]
        }
    )

    // Flipping this changes dismissAction on both items and re-keys the displayed item.
    val dismissToggle = TitledToggleItem(
        title = "Dismiss",
        value = isDismissible,
        action = { newDismiss ->
            isDismissible = newDismiss
        }
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement =
        Arrangement.Bottom,
        horizontalAlignment =
        Alignment.Start
    ) {
        // The weight gives this box the column's leftover height, so the notice stays centred
        // above the panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentAlignment =
            Alignment.Center
        ) {
            GalrotixNotice(
                state = selectedNoticeState,
                priority = priority,
                content = displayedContentType
            )
        }

        // The panel receives the six controls, and its top two corners are rounded by 16 dp.
        SettingPanel(
            propertyList = listOf(
                contentTypeSelection,
                iconSelection,
                actionSelection,
                stateSelection,
                prioritySelection,
                dismissToggle
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp, 16.dp))
        )
    }
}

/**
 * The preview uses an 800 dp tall canvas so there is room for both the notice area and the full
 * settings panel, and it wraps the screen in PassengerPreviewTheme.
 */
@Preview(heightDp = 800)
@Composable
internal fun PreviewNotice() {
    PassengerPreviewTheme {
        NoticePreview()
    }
}
