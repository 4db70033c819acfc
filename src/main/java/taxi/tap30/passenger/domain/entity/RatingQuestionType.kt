package taxi.tap30.passenger.domain.entity

/**
 * How a rating question is answered: by picking badges or by text.
 */
enum class RatingQuestionType {
    BADGE,
    TEXT
}
