/*
 * Maps a ReverseResult to PointAddressUiModel, copying only its text as the address.
 */
package ui.pointaddress

import location.model.ReverseResult

internal fun ReverseResult.toPointAddressUiModel(): PointAddressUiModel {
    return PointAddressUiModel(address = this.text)
}
