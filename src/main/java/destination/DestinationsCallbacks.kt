package destination

/** Callbacks of the in-ride destinations list. */
interface DestinationsCallbacks {
    /** A tap on a destination row: its adapter position and the position it was made for. */
    fun interface DestinationClickListener {
        fun onItemClicked(adapterPosition: Int, position: Int)
    }
}
