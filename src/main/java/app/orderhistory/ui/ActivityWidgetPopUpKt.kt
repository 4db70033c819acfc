/*
 * Shows the activity widget pop-up by handing the display parameters unchanged to
 * ActivityWidgetPopUpContent. Its dismiss, view and click callbacks each receive the
 * ActivityWidget and pass its orderId, status and category to the matching event method on the
 * view model.
 */
package app.orderhistory.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dev.chrisbanes.haze.HazeState as FabInteractionState

@Composable
fun ActivityWidgetPopUp(
    color: Color,
    viewModel: ActivityWidgetPopUpViewModel,
    activityWidget: ActivityWidget,
    isVisible: Boolean,
    haze: FabInteractionState,
    isEnabled: Boolean
) = ActivityWidgetPopUpContent(
    haze = haze,
    color = color,
    isVisible = isVisible,
    activityWidget = activityWidget,
    onActivityWidgetDismiss = {
        onActivityWidgetDismiss(viewModel, it)
    },
    onActivityWidgetView = {
        onActivityWidgetView(viewModel, it)
    },
    onActivityWidgetClick = {
        onActivityWidgetClick(viewModel, it)
    },
    isEnabled = isEnabled
)

/**
 * Hides the widget first. The dismiss event is sent afterwards inside also, so it fires only once
 * setActivityWidgetVisible(false) has returned.
 */
private fun onActivityWidgetDismiss(viewModel: ActivityWidgetPopUpViewModel, activityWidget: ActivityWidget) =
    viewModel.setActivityWidgetVisible(false)
        .also {
            viewModel.superappActivityWidgetDismissEvent(activityWidget.orderId, activityWidget.status, activityWidget.category)
        }

/**
 * Unlike dismiss, the view and click handlers only report an event and leave the widget's
 * visibility unchanged.
 */
private fun onActivityWidgetView(viewModel: ActivityWidgetPopUpViewModel, activityWidget: ActivityWidget) = viewModel.superappActivityWidgetViewEvent(
    activityWidget.orderId, activityWidget.status, activityWidget.category
)

private fun onActivityWidgetClick(viewModel: ActivityWidgetPopUpViewModel, activityWidget: ActivityWidget) = viewModel.superappActivityWidgetClickEvent(
    activityWidget.orderId, activityWidget.status, activityWidget.category
)
