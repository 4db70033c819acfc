/*
 * Converts the decoded response into a Poi, copying fields directly; a null rating stays null, and
 * each feedback question is mapped in order.
 */
package dto

import app.poi.model.Poi

fun GetPoiResponseDto.toPoi(): Poi = Poi(
    poiUid = poiUid,
    name = name,
    category = category,
    phoneNumbers = phoneNumbers,
    openingHours = openingHours,
    website = website,
    rating = rating?.toPoiRating(),
    feedbackQuestions = feedbackQuestions.map { it.toPoiFeedbackQuestion() },
)
