/*
 * Sorts favorites by a rank of 0 for home, 1 for work and 2 for the rest, and leaves favorites of
 * equal rank tied.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.isHome
import taxi.tap30.passenger.domain.entity.isWork

// Orders home first, then work, then all other favorites.
class FavoriteComparator<T> : Comparator<Favorite> {
    /**
     * compareValues gives a negative, zero or positive Int, so home against work compares 0 with
     * 1, yields a negative value and puts home first.
     */
    override fun compare(o1: Favorite, o2: Favorite): Int = compareValues(when {
                                                                              o1.isHome -> 0
                                                                              // A favorite that is both home and work ranks as
                                                                              // home, because isHome is checked first.
                                                                              o1.isWork -> 1
                                                                              else -> 2
                                                                          },
            when {
                o2.isHome -> 0
                o2.isWork -> 1
                else -> 2
            })
}
