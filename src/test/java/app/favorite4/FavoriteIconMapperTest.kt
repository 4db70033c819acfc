/*
 * Checks that FavoriteIconMapper maps HOME to the HOME icon id, WORK to the WORK icon id and
 * REGULAR to the STAR icon id.
 */
package app.favorite4

import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.domain.entity.FavoriteType

class FavoriteIconMapperTest {

    @Test
    fun eachFavoriteTypeGetsItsOwnIcon() {
        val mapper = FavoriteIconMapper()

        assertEquals(SmartLocationIcon.HOME.id, mapper.execute(FavoriteType.HOME))
        assertEquals(SmartLocationIcon.WORK.id, mapper.execute(FavoriteType.WORK))
        assertEquals(SmartLocationIcon.STAR.id, mapper.execute(FavoriteType.REGULAR))
    }
}
