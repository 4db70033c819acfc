/*
 * Review title DTO: a nested destination-change object under "changeDestination" and a plain
 * "addDestination" string.
 */
package taxi.tap30.api.appconfigdto.changerideparametersDto

import com.google.gson.annotations.SerializedName

data class ChangeRideParametersTitleDto(
    @SerializedName("changeDestination")
    val changeDestination: ChangeRideParametersChangeDestinationDto,
    @SerializedName("addDestination")
    val addDestination: String
)
