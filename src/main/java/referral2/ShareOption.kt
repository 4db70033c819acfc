package referral2

/**
 * The ways the referral message can be shared: a Telegram message, an SMS, an email, or the
 * system share sheet (General).
 */
enum class ShareOption {
    Telegram,
    Message,
    Email,
    General,
}
