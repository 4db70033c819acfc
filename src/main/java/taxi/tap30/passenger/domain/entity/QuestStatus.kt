package taxi.tap30.passenger.domain.entity

/**
 * Progress of a quest inside an adventure.
 */
enum class QuestStatus {
    TODO,
    EXPIRED,
    IN_PROGRESS,
    DONE
}
