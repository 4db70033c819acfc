package taxi.tap30.passenger.safety.api.dto

import quanevo.ApplicationInitializer
import quanevo.ApplicationInitializer.BodyTextStyles
import taxi.tap30.passenger.safety.api.dto.TalmeZaMediaDto.TalmeZaMediaTypeDto

fun TalmeZaMediaDto.toTalmeZaMedia(): ApplicationInitializer {
    // Arguments are passed by position as url, thumbnail, type.
    return ApplicationInitializer(url,thumbnail,type.run {
        // This `when` covers every enum constant, so adding a media type breaks compilation until
        // it is mapped here.
        when(this){
            TalmeZaMediaTypeDto.Video -> BodyTextStyles.Video
            TalmeZaMediaTypeDto.Image -> BodyTextStyles.Image
            TalmeZaMediaTypeDto.Gif -> BodyTextStyles.Gif
        }
    })
}
