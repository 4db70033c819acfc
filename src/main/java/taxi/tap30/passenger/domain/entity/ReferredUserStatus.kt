package taxi.tap30.passenger.domain.entity

/**
 * Status of a referred user's reward, mapped from ReferredUserStatusDto.
 */
enum class ReferredUserStatus {
    TODO,
    FINISHED,
    EXPIRED
}
