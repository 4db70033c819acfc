/*
 * Checks Discount.toUiModel's step mapping: each step's LoadState becomes the TaskStatus with the
 * same name, and order and titles are kept. A null step list stays null rather than becoming
 * empty.
 */
package discountcenter.ui

import app.data.sync.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Step

class DiscountMapperTest {

    @Test
    fun eachStepStateBecomesTheMatchingTaskStatusInOrder() {
        val discount = Discount.fixture.copy(
            steps = listOf(
                Step("first ride", "take a ride", LoadState.Done),
                Step("second ride", "take another", LoadState.InProgress),
                Step("third ride", "one more", LoadState.Pending),
            )
        )

        // `!!` makes a missing step list fail here with a NullPointerException instead of in an
        // assertion.
        val steps = discount.toUiModel().steps!!

        assertEquals(listOf(TaskStatus.Done, TaskStatus.InProgress, TaskStatus.Pending), steps.map { it.state })
        assertEquals(listOf("first ride", "second ride", "third ride"), steps.map { it.title })
    }

    @Test
    fun aDiscountWithoutStepsHasNoSteps() {
        assertNull(Discount.fixture.copy(steps = null).toUiModel().steps)
    }
}
