package referral.di2

/**
 * An exception carrying only a message, distinct from ReferralException.
 */
class ReferralFailureException(message: String) : Exception(message)
