/*
 * Builds the discount center view model over a repository whose fetch always fails with an
 * IOException and records the category each call asked for. Name-answering proxies stand in for
 * the other dependencies. The test follows the fetch made on construction, then a category
 * selection, then a retry, and reads the recorded categories to see which one the retry used.
 */
package discount.center.viewmodel

import analytics4.AnalyticsEventLogger
import app.config4.GetAppConfigUseCase
import app.config4.UserIdUseCase
import app.data.sync.DiscountCategory
import app.dispatch.coroutineDispatcherProvider
import app.orderhistory.category.CategoryUiModel
import app.resource.Failure
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import discount.center.DiscountCenterRepository
import discount.center.FetchDiscountCenterUseCase
import discount.center.GetDiscountCategoriesUseCase
import discount.center.GetDiscountsUseCase
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tap30.passenger.data.preferences.PreferencesCase
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

/** A discount fetch that fails leaves the lists in Failure, so retry asks again for the chosen category. */
class DiscountCenterViewModelTest : PreferencesCase() {

    /**
     * The proxy's interface comes from the parameter it fills, so the bare fake calls below take
     * their types from the constructor.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun retryAfterAFailedCategoryFetchFetchesThatCategoryAgain() {
        // A thread-safe list, since the view model's coroutines append to it while the test thread
        // reads its size.
        val asked = CopyOnWriteArrayList<String?>()
        val repository = object : DiscountCenterRepository {
            override val categories = MutableStateFlow<List<DiscountCategory>?>(null)
            override val discounts = MutableStateFlow<List<BaseDiscount>?>(null)
            override val discoveryDiscounts = MutableStateFlow<List<Discount>?>(null)
            // Records the category first, so each fetch counts even though it then fails.
            override suspend fun fetchDiscountCenter(category: String?) {
                asked += category
                throw IOException("no connection")
            }
            override suspend fun fetchDiscoveryDiscounts() = Unit
        }
        val viewModel = DiscountCenterViewModel(
            GetDiscountsUseCase(repository), GetDiscountCategoriesUseCase(repository), FetchDiscountCenterUseCase(repository),
            fake { null }, fake { null }, fake { false }, fake<GetAppConfigUseCase> { MutableStateFlow(null) }, fake { 7 }, fake { null },
            AnalyticsEventLogger(UserIdUseCase(fake<UserDataStore> { null })), fake { null }, coroutineDispatcherProvider(),
        )
        // Construction alone triggers one fetch, with a null category.
        assertTrue(awaitOnMainLooper { asked.size == 1 })

        viewModel.categorySelected(CategoryUiModel.CustomCategory("food", "Food"))
        assertTrue(awaitOnMainLooper { asked.size == 2 })
        // The retry is sent only once the failed fetch has left the discounts in Failure.
        awaitOnMainLooper { viewModel.currentState.discounts is Failure }
        viewModel.onRetry()

        assertTrue(awaitOnMainLooper { asked.size == 3 })
        // null comes from construction, then food for the selection and food again for the retry.
        assertEquals(listOf(null, "food", "food"), asked)
    }
}
