package findingdriver.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Unified UI model for the multi-flex bottom sheet.
 *
 * This model serves both states of the bottom sheet (collapsed & expanded).
 *
 * The model is immutable. To create a copy use [copy] method.
 *
 * @property collapsedRowTitle The title text for the collapsed row.
 * @property expandedTitle The title text for the expanded sheet.
 * @property activeServiceIcons The icon URLs for the active services.
 * @property flexData The flex data for the multi-flex bottom sheet, or `null` if there is no flex data.
 * @property serviceOptions The service options for the multi-flex bottom sheet.
 */
data class MultiFlexUiModel(
    val collapsedRowTitle: String,
    val expandedTitle: String,
    val activeServiceIcons: ImmutableList<String>,
    val flexData: FlexUiModel?,
    val serviceOptions: ImmutableList<ServiceOptionUiModel>
) {
    /**
     * Whether or not to show the plus icon in the collapsed state.
     */
    val showPlusIcon: Boolean =
        serviceOptions.any { !it.hasActiveRequest } ||
            flexData?.let { it.confirmedStep < it.steps.lastIndex } == true

    /**
     * Returns a new instance with [serviceOptions]' `hasActiveRequest` aligned with
     * [activeServiceKeys] and [activeServiceIcons] set from the provided icon URLs.
     *
     * @param activeServiceKeys Keys of currently active multi-requests.
     * @param activeServiceIcons Icon URLs of the active services.
     * @return Copy with updated `hasActiveRequest` flags and `activeServiceIcons`.
     */
    fun withActiveServices(
        activeServiceKeys: List<String>,
        activeServiceIcons: List<String>
    ): MultiFlexUiModel =
        copy(
            activeServiceIcons = activeServiceIcons.toPersistentList(),
            serviceOptions = serviceOptions
                .map { it.copy(hasActiveRequest = it.key in activeServiceKeys) }
                .toPersistentList()
        )
}
