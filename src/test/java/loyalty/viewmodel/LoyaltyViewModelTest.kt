/*
 * Checks that LoyaltyViewModel shows a signed-in user's point balance and stores the fetched home.
 * Every collaborator is a dynamic proxy built by fake. The repository answers getLoyaltyHome, the
 * store records setLoyalty and replays nothing, and the user store reports one identified user.
 * The view model also gets a GetOldLoyaltyUseCase over the same repository and store, so any store
 * write, wherever it comes from, lands in stored.
 */
package loyalty.viewmodel

import app.config4.GetAppConfigUseCase
import app.dispatch.coroutineDispatcherProvider
import app.resource.Success
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import com.google.gson.Gson
import datastore.LoyaltyStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import loyalty.LoyaltyRepository
import loyalty.usecase.GetOldLoyaltyUseCase
import loyalty.usecase.SetLoyaltyDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.Loyalty
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess

// The loyalty store screen shows LoyaltyViewModel's point balance next to the store categories.
@RunWith(RobolectricTestRunner::class)
class LoyaltyViewModelTest {

    /**
     * Gson fills only the fields present in the JSON. The point of 1200 is the balance the test
     * expects as loyaltyPoints.
     */
    private val home = Gson().fromJson("""{"status":{"point":1200},"tiers":[]}""", LoyaltyHomeSuccess::class.java)
    private val stored = mutableListOf<Loyalty>()

    /**
     * The reified T gives the interface class for the proxy. The lambda is crossinline because the
     * proxy handler calls it later. Java's Proxy passes null args for a method with no parameters.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val repository = fake<LoyaltyRepository> { name, _ ->
        if (name == "getLoyaltyHome") home else throw UnsupportedOperationException(name)
    }

    /**
     * observeLoyalty yields an empty flow, so no stored loyalty reaches the view model. setLoyalty
     * records its argument. Every other call returns null.
     */
    private val store = fake<LoyaltyStore> { name, args ->
        when (name) {
            "observeLoyalty" -> emptyFlow<Loyalty>()
            "setLoyalty" -> { stored += args!![0] as Loyalty; null }
            else -> null
        }
    }

    /**
     * The stream and the current status both report this same Idle user with id 7.
     */
    private val user = UserStatus.IdentifiedStatus.Idle(userId = 7)
    private val users = fake<UserDataStore> { name, _ ->
        when (name) {
            "getUserAuthStatusStream" -> flowOf(user)
            "getCurrentUserStatus" -> user
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * Every config call returns a StateFlow that holds null.
     */
    private val config = fake<GetAppConfigUseCase> { _, _ -> MutableStateFlow(null) }

    @Test
    fun signedInUserSeesTheirClubPointBalanceInTheStore() {
        val viewModel = LoyaltyViewModel(
            repository, config, GetOldLoyaltyUseCase(repository, SetLoyaltyDataUseCase(store)), users, store,
            coroutineDispatcherProvider(),
        )

        // The home loads asynchronously, so this waits until loyalty is Success.
        awaitOnMainLooper { viewModel.currentState.loyalty is Success }

        assertEquals(Success(home), viewModel.currentState.loyalty)
        assertEquals(1200, viewModel.currentState.loyaltyPoints)
        // Exactly one store write is expected, and it wraps the fetched home in SignedUp.
        assertEquals(listOf<Loyalty>(Loyalty.SignedUp(home)), stored)
    }
}
