/*
 * Wraps the list of services sent under the JSON key services.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class SuperAppServicesDto(@SerializedName("services") val services: List<SuperAppServiceDto>)
