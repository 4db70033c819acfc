package urgentride

/**
 * Keeps only the latest info; nothing here ever resets it to null.
 */
class InMemoryUrgentRideHolder : UrgentRideStore {
    private var info: UrgentRideInfo? = null

    override fun updateUrgentRide(info: UrgentRideInfo) {
        this.info = info
    }

    override fun urgentRideInfo(): UrgentRideInfo? {
        return info
    }
}
