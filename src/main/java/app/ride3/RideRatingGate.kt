package app.ride3

import app.ride.cache.IntPairCache
import app.state4.RideRepository

/**
 * Holds all the logic whether we should rate passenger's ride or not.
 * Inject this use case to pass all these business logic to it.
 * */
class RideRatingGate(
    private val rideRepository: RideRepository,
    private val rideRatingInfoDataStore: IntPairCache,
) {
    /**
     * Holds app ratings status and returns
     * whether we should rate the ride currently or not.
     * @param rateValue rate of current ride
     * */
    fun execute(rateValue: Int): Boolean {
        // When app rating is off, this returns false and leaves both the stored rate list and the
        // cache untouched.
        val result = when {
            rideRepository.appRatingStatus -> {
                val rideRateListAndInfo = Pair(
                    rideRepository.getRideRateList(),
                    rideRatingInfoDataStore.get().blockingGet()
                )
                processRatingProgress(
                    infoPair = rideRateListAndInfo.second as Pair<Int?, Int?>,
                    rateValue = rateValue,
                    rideRateList = rideRateListAndInfo.first
                )
            }
            else -> false
        }

        return result
    }

    /**
     * Process rating progress base on info of server (minCounter and minRate) and returns
     * whether we should rate the ride currently or not.
     * @param infoPair value of remote config of rating. First value is minCounter and second is minRate
     * */
    fun processRatingProgress(
        infoPair: Pair<Int?, Int?>,
        rateValue: Int,
        rideRateList: List<Int>
    ): Boolean =
        when {
            // The minRate check runs first, so a low rate resets progress even when the count
            // would be met. For example, with minRate 4, a rate of 3 clears the list and returns
            // false. A null minRate skips this check.
            infoPair.second != null && rateValue < infoPair.second!! -> {
                // Passenger set a value for current ride but it is smaller than minRating value of configuration,
                // So rating flow should be reset.
                rideRepository.clearRideRatingList()
                false
            }
            // The +1 counts the current ride. With minCounter 3, a list of 1 gives 2 < 3, so the
            // rate is stored. A list of 2 gives 3, which falls through to true.
            infoPair.first != null && rideRateList.count() + 1 < infoPair.first!! -> {
                // Passenger set a value for current ride which is higher than
                // minRating value of configuration
                // So there is a chance to complete minCounter value of configuration
                rideRepository.addRideRate(rateValue).blockingAwait()
                false
            }
            else -> {
                // Passenger set a rating with value of higher equal to minRating configuration and
                // completing count of ratings with value higher than minRating
                // so it is time to rate the ride
                rideRepository.clearRideRatingList()
                // If both config values are null, every call ends here: the list is cleared and
                // true is returned.
                true
            }
        }
}
