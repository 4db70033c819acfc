package findingdriver.ui.model

import app.architecture.StringResource
import kotlinx.collections.immutable.ImmutableList

/**
 * UI model used by the service selection bottom sheet for multi-request flows.
 *
 * It carries the texts displayed by the sheet and the service options shown in its list.
 * This model is created from domain data through [toMultipleServiceSelectionUiModel].
 *
 * @property title Title text/resource displayed at the top of the bottom sheet.
 * @property description Body text/resource of the bottom sheet.
 * @property info Optional informational disclaimer text/resource.
 * @property services Immutable list of selectable service items displayed inside the sheet.
 */
data class MultipleServiceSelectionUiModel(
    val title: StringResource,
    val description: StringResource,
    val info: StringResource?,
    val services: ImmutableList<ServiceUiModel>
)
