package viewmodel

/** A destination row of the in-ride destinations list. */
data class DestinationViewModel(val title: String)
