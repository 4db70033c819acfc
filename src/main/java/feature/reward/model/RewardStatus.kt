package feature.reward.model

/**
 * State of a user's reward (discount); key is the value the server sends and accepts.
 */
enum class RewardStatus(val key: String) {
    Active("ACTIVE"),
    Inactive("INACTIVE"),
    Unavailable("UNAVAILABLE"),
}
