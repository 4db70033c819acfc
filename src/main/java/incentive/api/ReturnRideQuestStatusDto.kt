package incentive.api

/** Which leg of a return-ride quest the user is on. */
enum class ReturnRideQuestStatusDto {
    Departure,
    Return,
    None,
}
