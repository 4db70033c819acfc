package delivery

/**
 * Where a delivery sender's or receiver's details stand in the request flow: not yet given, being
 * typed, complete, being changed, or no longer valid (for example after the destinations change).
 */
enum class PeykPersonInfoState {
    NotFilled,
    Filling,
    Filled,
    Editing,
    Invalidated
}
