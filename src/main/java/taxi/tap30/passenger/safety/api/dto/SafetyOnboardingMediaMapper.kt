package taxi.tap30.passenger.safety.api.dto

import autoshare.SharedMedia
import autoshare.SharedMedia.MediaType
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingMediaDto.SafetyOnboardingMediaTypeDto

fun SafetyOnboardingMediaDto.toSafetyOnboardingMedia(): SharedMedia {
    // Arguments are passed by position as url, thumbnail, type.
    return SharedMedia(url,thumbnail,type.run {
        // This `when` covers every enum constant, so adding a media type breaks compilation until
        // it is mapped here.
        when(this){
            SafetyOnboardingMediaTypeDto.Video -> MediaType.Video
            SafetyOnboardingMediaTypeDto.Image -> MediaType.Image
            SafetyOnboardingMediaTypeDto.Gif -> MediaType.Gif
        }
    })
}
