/*
 * Handles a call tap using the loaded phone numbers and the current POI name, and does nothing
 * unless both are available. A single number is dialed directly and logged, while several numbers
 * open a call screen instead.
 */
package newpreview

import map.state.Loaded
import navigation.CallRequest
import encoding.SafeEncoder

class CallClickedJob(
	private val viewModel: NewPreviewViewModel
) {
	suspend fun run() {
		val poi = viewModel.currentPoi
		val phoneNumbers = viewModel.currentState.phoneNumbers

		val poiName = poi?.name
		if (phoneNumbers is Loaded && poiName != null) {
			val phoneNumbersData = phoneNumbers.data
			// With three numbers, for example, each is encoded and passed with the name in a
			// CallRequest, and this branch writes no click log.
			when (phoneNumbersData.size) {
				0 -> Unit
				1 -> {
					phoneNumbers.data.firstOrNull()?.let { phoneNumber ->
						viewModel.applyAction(NewPreviewViewModel.Action.NavigateToPhoneCall(phoneNumber))
						viewModel.addLogCallClick(phoneNumber)
					}
				}

				else -> {
					val safePoiName = SafeEncoder.encodeSafeString(poiName)
					val actualPhoneNumbersList = phoneNumbersData.map {
						SafeEncoder.encodeSafeString(it)
					}

					val callRequest = CallRequest(safePoiName, actualPhoneNumbersList)

					viewModel.applyAction(NewPreviewViewModel.Action.NavigateToPoiCallScreen(callRequest))
				}
			}
		}
	}
}
