package app.riderequest.domain

/** Records that the passenger picked the cab service, which starts a purchase flow. */
interface CabClickTracker {
    fun cabClicked()
}
