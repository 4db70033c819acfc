package incentive.api

/** Where a quest's prize stands: not yet won, won and waiting to be claimed, or paid. */
enum class QuestPrizeStatusDto {
    UNAVAILABLE,
    CREATED,
    PAID,
}
