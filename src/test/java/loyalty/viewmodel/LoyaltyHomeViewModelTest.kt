/*
 * Checks that LoyaltyHomeViewModel loads the store categories from its repository into its state.
 * The repository is a dynamic proxy that answers only getStoreItems. Any other repository call the
 * view model makes throws UnsupportedOperationException.
 */
package loyalty.viewmodel

import app.dispatch.coroutineDispatcherProvider
import app.resource.Loading
import app.resource.Success
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import loyalty.LoyaltyRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.datastore.StoreCategory

@RunWith(RobolectricTestRunner::class)
class LoyaltyHomeViewModelTest {

    private val categories = listOf(StoreCategory("Discounts", false, emptyList()), StoreCategory("Gifts", true, emptyList()))

    /**
     * The proxy returns the list directly, whatever the arguments. For a suspend method, returning
     * a value rather than COROUTINE_SUSPENDED means it completes at once.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoyaltyRepository::class.java)) { _, method, _ ->
        if (method.name == "getStoreItems") categories else throw UnsupportedOperationException(method.name)
    } as LoyaltyRepository

    @Test
    fun storeCategoriesLoadIntoTheClubHome() {
        val viewModel = LoyaltyHomeViewModel(repository, coroutineDispatcherProvider())

        // The load runs asynchronously, so this polls on the main looper until categoriesList
        // turns into Success.
        awaitOnMainLooper { viewModel.currentState.categoriesList is Success }

        assertEquals(Success(categories), viewModel.currentState.categoriesList)
        // Once the categories are in, the loading flag must be off.
        assertFalse(viewModel.currentState.isLoading)
    }
}
