package grpcmapper

import app.poi.model.Poi
import app.poi.model.PoiFeedbackQuestion
import app.poi.model.PoiRating
import app.poi.model.PoiReviewsPage
import app.poi.model.RaldaTia
import app.poi.model.RaldaTiaModerationStatus
import app.poi.model.RaldaTiaRating
import app.poi.model.RaldaTiaResponse
import app.poi.model.RaldaTiaUserProfile
import app.poi.model.SubmittedRaldaTia
import lanbevik.v1.CreateRaldaTiaRequest
import lanbevik.v1.CreateRaldaTiaResponse
import lanbevik.v1.GetMyRaldaTiaResponse
import lanbevik.v1.GetPoiResponse
import lanbevik.v1.ListPoiReviewsResponse
import lanbevik.v1.RaldaTia as RaldaTiaMessage
import lanbevik.v1.RaldaTiaModerationStatus as RaldaTiaModerationStatusMessage
import lanbevik.v1.PoiFeedbackQuestion as PoiFeedbackQuestionMessage

/**
 * The gRPC counterparts of the REST mappers in the dto package: places messages to the POI domain
 * models, and a submitted review to its create request.
 */
fun GetPoiResponse.toPoi(): Poi = Poi(
    poiUid = poi_uid,
    name = name,
    category = category,
    phoneNumbers = phone_numbers,
    openingHours = opening_hours,
    website = website,
    rating = rating?.let { PoiRating(score = it.score, reviewCount = it.review_count, ratingCount = it.rating_count) },
    feedbackQuestions = feedback_questions.map { it.toPoiFeedbackQuestion() },
)

fun ListPoiReviewsResponse.toPoiReviewsPage(): PoiReviewsPage = PoiReviewsPage(
    reviews = reviews.map { it.toRaldaTia() },
    nextPageToken = next_page_token,
)

fun GetMyRaldaTiaResponse.toPoiReviewResponse(): RaldaTiaResponse = RaldaTiaResponse(
    review = review?.toRaldaTia(),
    moderationStatus = moderation_status.toRaldaTiaModerationStatus(),
)

fun CreateRaldaTiaResponse.toCreatePoiReviewResponse(): RaldaTiaResponse = RaldaTiaResponse(
    review = review?.toRaldaTia(),
    moderationStatus = moderation_status.toRaldaTiaModerationStatus(),
)

/**
 * Only the score and the comment are sent; the server fills in ids, author and time.
 */
fun SubmittedRaldaTia.toCreateRaldaTiaRequest(poiUid: String): CreateRaldaTiaRequest = CreateRaldaTiaRequest(
    poi_uid = poiUid,
    review = RaldaTiaMessage(
        poi_uid = poiUid,
        rating = RaldaTiaMessage.Rating(score = score),
        review_comment = reviewComment,
    ),
)

private fun PoiFeedbackQuestionMessage.toPoiFeedbackQuestion(): PoiFeedbackQuestion =
    PoiFeedbackQuestion(questionUid = question_uid, prompt = prompt)

private fun RaldaTiaMessage.toRaldaTia(): RaldaTia = RaldaTia(
    reviewUid = review_uid,
    poiUid = poi_uid,
    rating = rating?.let { RaldaTiaRating(score = it.score) },
    reviewComment = review_comment,
    userProfile = user_profile?.let { RaldaTiaUserProfile(name = it.name, imageUrl = it.image_url) },
)

// No else branch: a new status constant fails compilation until it is mapped here.
private fun RaldaTiaModerationStatusMessage.toRaldaTiaModerationStatus(): RaldaTiaModerationStatus = when (this) {
    RaldaTiaModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED -> RaldaTiaModerationStatus.UNSPECIFIED
    RaldaTiaModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_PENDING -> RaldaTiaModerationStatus.PENDING
    RaldaTiaModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_APPROVED -> RaldaTiaModerationStatus.APPROVED
    RaldaTiaModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_REJECTED -> RaldaTiaModerationStatus.REJECTED
}
