package taxi.tap30.passenger.safety.api.dto

import quanevo.SharedMedia
import quanevo.SharedMedia.MediaType
import taxi.tap30.passenger.safety.api.dto.TalmeZaMediaDto.TalmeZaMediaTypeDto

fun TalmeZaMediaDto.toTalmeZaMedia(): SharedMedia {
    // Arguments are passed by position as url, thumbnail, type.
    return SharedMedia(url,thumbnail,type.run {
        // This `when` covers every enum constant, so adding a media type breaks compilation until
        // it is mapped here.
        when(this){
            TalmeZaMediaTypeDto.Video -> MediaType.Video
            TalmeZaMediaTypeDto.Image -> MediaType.Image
            TalmeZaMediaTypeDto.Gif -> MediaType.Gif
        }
    })
}
