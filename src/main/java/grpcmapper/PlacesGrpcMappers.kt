/*
 * Turns places gRPC response messages into the POI domain models, and a submitted review into a
 * create request. Nested messages that can be absent (rating, review, user profile) become null
 * domain fields rather than defaults, and lists are mapped element by element. The get-my-review
 * and create responses share the same review and moderation-status helpers, so both yield the same
 * PoiReviewResponse shape.
 */
package grpcmapper

import app.poi.model.Poi
import app.poi.model.PoiFeedbackQuestion
import app.poi.model.PoiRating
import app.poi.model.PoiReviewsPage
import app.poi.model.PoiReview
import app.poi.model.PoiReviewModerationStatus
import app.poi.model.PoiReviewRating
import app.poi.model.PoiReviewResponse
import app.poi.model.PoiReviewUserProfile
import app.poi.model.SubmittedPoiReview
import lanbevik.v1.CreatePoiReviewRequest
import lanbevik.v1.CreatePoiReviewResponse
import lanbevik.v1.GetMyPoiReviewResponse
import lanbevik.v1.GetPoiResponse
import lanbevik.v1.ListPoiReviewsResponse
import lanbevik.v1.PoiReview as PoiReviewMessage
import lanbevik.v1.PoiReviewModerationStatus as PoiReviewModerationStatusMessage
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

/**
 * An empty reviews list gives an empty page; next_page_token is passed through unchanged, so the
 * end of paging is marked however the message marks it.
 */
fun ListPoiReviewsResponse.toPoiReviewsPage(): PoiReviewsPage = PoiReviewsPage(
    reviews = reviews.map { it.toPoiReview() },
    nextPageToken = next_page_token,
)

/**
 * The moderation status is always mapped while the review may be null, so a response can carry a
 * status with no review.
 */
fun GetMyPoiReviewResponse.toPoiReviewResponse(): PoiReviewResponse = PoiReviewResponse(
    review = review?.toPoiReview(),
    moderationStatus = moderation_status.toPoiReviewModerationStatus(),
)

/**
 * Same mapping as toPoiReviewResponse, applied to the create response, so callers see one result
 * type for both calls.
 */
fun CreatePoiReviewResponse.toCreatePoiReviewResponse(): PoiReviewResponse = PoiReviewResponse(
    review = review?.toPoiReview(),
    moderationStatus = moderation_status.toPoiReviewModerationStatus(),
)

/**
 * Only the score and the comment are sent; the server fills in ids, author and time.
 */
fun SubmittedPoiReview.toCreatePoiReviewRequest(poiUid: String): CreatePoiReviewRequest = CreatePoiReviewRequest(
    poi_uid = poiUid,
    review = PoiReviewMessage(
        poi_uid = poiUid,
        rating = PoiReviewMessage.Rating(score = score),
        review_comment = reviewComment,
    ),
)

/**
 * Copies only the uid and the prompt of each feedback question.
 */
private fun PoiFeedbackQuestionMessage.toPoiFeedbackQuestion(): PoiFeedbackQuestion =
    PoiFeedbackQuestion(questionUid = question_uid, prompt = prompt)

/**
 * A missing rating or user_profile becomes null in the domain review instead of an empty object,
 * so callers must handle both as optional.
 */
private fun PoiReviewMessage.toPoiReview(): PoiReview = PoiReview(
    reviewUid = review_uid,
    poiUid = poi_uid,
    rating = rating?.let { PoiReviewRating(score = it.score) },
    reviewComment = review_comment,
    userProfile = user_profile?.let { PoiReviewUserProfile(name = it.name, imageUrl = it.image_url) },
)

// No else branch: a new status constant fails compilation until it is mapped here.
private fun PoiReviewModerationStatusMessage.toPoiReviewModerationStatus(): PoiReviewModerationStatus = when (this) {
    // UNSPECIFIED keeps its own domain value instead of being folded into PENDING or any other
    // status.
    PoiReviewModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_UNSPECIFIED -> PoiReviewModerationStatus.UNSPECIFIED
    PoiReviewModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_PENDING -> PoiReviewModerationStatus.PENDING
    PoiReviewModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_APPROVED -> PoiReviewModerationStatus.APPROVED
    PoiReviewModerationStatusMessage.POI_REVIEW_MODERATION_STATUS_REJECTED -> PoiReviewModerationStatus.REJECTED
}
