package app.navigation.routes3

data class RateByIdScreenRoute(val rideId: String) {
    /**
     * Empty companion object lets extension members be declared on this route type.
     */
    companion object;
}
