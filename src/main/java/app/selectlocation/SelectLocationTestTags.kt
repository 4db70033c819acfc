package app.selectlocation

/**
 * Test tags of the select-location screen: the bottom sheet, its search field, the map header and
 * the map pins. Tags that depend on a state (origin or destination pin, collapsed or expanded
 * search bar) are built from it, so each state has its own tag.
 */
object SelectLocationTestTags {
    const val BOTTOM_SHEET_VIEW = "select_location_bottom_sheet"
    const val MAP_HEADER_TEXT = "select_location_map_header_text"
    const val SELECT_ON_MAP_BUTTON = "select_location_select_on_map_button"
    const val MAP_CONFIRM_BUTTON = "select_location_map_confirm_button"

    fun textFieldPlaceHolder(isCollapsed: Boolean): String =
        "select_location_search_placeholder" + collapsedSuffix(isCollapsed)

    fun textField(isCollapsed: Boolean): String =
        "select_location_search_text_field" + collapsedSuffix(isCollapsed)

    fun textFieldView(isCollapsed: Boolean): String =
        "select_location_search_view" + collapsedSuffix(isCollapsed)

    fun getSelectedPin(isOrigin: Boolean): String =
        "select_location_pin" + pinSuffix(isOrigin)

    fun getSelectorPinText(isStartState: Boolean): String =
        "select_location_pin_text" + pinSuffix(isStartState)

    private fun collapsedSuffix(isCollapsed: Boolean): String = if (isCollapsed) "_collapsed" else "_expanded"

    private fun pinSuffix(isOrigin: Boolean): String = if (isOrigin) "_origin" else "_destination"
}
