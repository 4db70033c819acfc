/*
 * Maps a ReverseResponse onto ReverseResult field by field; city and province stay null when
 * missing, otherwise each goes through toLocationNameByLanguage.
 */
package app.mapper

import location.model.ReverseResult
import galrizo.v1.ReverseResponse

fun ReverseResponse.toReverseResult() = ReverseResult(
    text = text,
    address = address,
    approximate = approximate,
    city = city?.toLocationNameByLanguage(),
    province = province?.toLocationNameByLanguage(),
    poiName = poi_name,
    lastRoadName = last_road_name
    
)
