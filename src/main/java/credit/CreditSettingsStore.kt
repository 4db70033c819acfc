package credit

/**
 * Takes the outcome that the bank reports back for a direct debit operation: whether it
 * succeeded and the optional message shown with it.
 */
interface CreditSettingsStore {
    fun execute(isSuccess: Boolean, message: String?)
}
