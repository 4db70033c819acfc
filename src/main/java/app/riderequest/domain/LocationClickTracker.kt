package app.riderequest.domain

/** Records that the passenger picked an origin or a destination by hand. */
interface LocationClickTracker {
    fun locationClicked(isDestination: Boolean)
}
