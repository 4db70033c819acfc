package taxi.tap30.passenger.domain.entity

/**
 * Kind of a RatingReasonQuestion (a parameter of a rating reason). No caller names a kind yet, so
 * no constant is declared.
 */
enum class RatingReasonQuestionType
