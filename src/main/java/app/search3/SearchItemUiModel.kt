/*
 * Holds one search result for display: title, description, location, icon and an optional poiUid.
 * mock uses empty text, LatLng2.mock and the Recent icon.
 */
package app.search3

import app.flags.LatLng as LatLng2

data class SearchItemUiModel(
    val title: String,
    val description: String,
    val location: LatLng2,
    val iconUiModel: SearchIconUiModel,
    val poiUid: String?
) {
    companion object {
        val mock = SearchItemUiModel("", "", LatLng2.mock, SearchIconUiModel.Recent, null)
    }
}
