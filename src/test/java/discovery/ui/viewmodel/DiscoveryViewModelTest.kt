/*
 * Builds DiscoveryViewModel with a single promo section and checks that changing the deliver-to
 * location reloads that section's promotions for the new place. Loading runs through
 * LoadSectionsSequentiallyUseCase, LoadDiscoverySectionsUseCase and PromotionsDiscoveryUseCase,
 * down to a promotions repository that records the coordinates of each request. The test and the
 * code under test share one MutableStateFlow of the location, so writing to it drives the reload.
 * Dependencies off that path are reflection proxies that throw on any call, so a stray call fails
 * the test.
 */
package discovery.ui.viewmodel

import app.analytics5.CrashReporter
import app.banner2.BannerRepository
import app.config4.GetAppConfigUseCase
import app.deliverto.DeliverToLocationStore
import app.discovery.usecase.DiscoveryDiscountsUseCase
import app.discovery.usecase.LoadDiscoverySectionsUseCase
import app.discovery.usecase.LoadSectionsSequentiallyUseCase
import app.discovery.usecase.PromotionsDiscoveryUseCase
import app.dispatch.coroutineDispatcherProvider
import app.places.model.UserLocationState
import app.state3.StartupCoordinator
import app.testing.awaitOnMainLooper
import discount.center.DiscountCenterRepository
import discovery.DiscoveryLayout
import discovery.Section
import discovery.SectionType
import feature.promo.domain.PromoModel
import feature.promo.domain.PromotionRepository
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.DiscoveryRepository
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.superapp.discovery.domain.model.SectionVariant

/** Jobs 5 and 7: the home's promotions follow the deliver-to location. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {

    /**
     * Answers each call by method name alone and ignores the arguments. An exception thrown by
     * `answer` reaches the caller as it is.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aNewDeliverToLocationReloadsTheShownPromotionsForIt() {
        val vanak = Coordinates(35.757, 51.41)
        val tajrish = Coordinates(35.804, 51.434)
        val location = MutableStateFlow<UserLocationState>(UserLocationState.Available(vanak))
        // Only getSelectedLocation is answered. It always returns the same flow, so setting
        // location.value later reaches the code under test.
        val store = fake<DeliverToLocationStore> { if (it == "getSelectedLocation") location else throw UnsupportedOperationException(it) }
        // A copy-on-write list tolerates appends from coroutines while the test polls its size.
        val askedFor = CopyOnWriteArrayList<Coordinates?>()
        val promotions = object : PromotionRepository {
            override fun hasPromotion() = false
            override fun setHasPromotion(value: Boolean) = Unit
            // The coordinates are recorded before the delay, so askedFor counts requests started,
            // not finished. Each product becomes one PromoModel whose id is "promo-" plus the
            // product.
            override suspend fun getPromotions(products: List<String>, coordinates: Coordinates?): Result<List<PromoModel>> {
                askedFor += coordinates
                delay(300) // a slow server: the location changes while the first answer is on its way
                return Result.success(products.map { PromoModel("promo-$it", "Near you", null, null, null, emptyList(), it) })
            }
            override suspend fun getPromotion(coordinates: Coordinates?) = Result.success<PromoModel?>(null)
        }
        val layout = object : DiscoveryRepository {
            override suspend fun fetchRemoteAndUpdateCache() = Unit
            // The layout holds one PROMO section whose id, "restaurants", matches the one passed
            // to onSectionVisible below.
            override fun getLayout() = MutableStateFlow(DiscoveryLayout(listOf(Section("restaurants", SectionType.PROMO, SectionVariant.Default))))
        }
        val viewModel = DiscoveryViewModel(
            layout,
            LoadSectionsSequentiallyUseCase(LoadDiscoverySectionsUseCase(
                fake<BannerRepository> { throw UnsupportedOperationException(it) },
                PromotionsDiscoveryUseCase(promotions, store),
                DiscoveryDiscountsUseCase(fake<DiscountCenterRepository> { throw UnsupportedOperationException(it) }),
                fake<GetAppConfigUseCase> { MutableStateFlow(null) },
            )),
            store,
            fake<StartupCoordinator> { if (it == "observeRetryRequests") emptyFlow<Unit>() else throw UnsupportedOperationException(it) },
            fake<CrashReporter> { Unit },
            coroutineDispatcherProvider(),
        )

        // Showing the section starts the first load, for the initial location vanak.
        viewModel.onSectionVisible("restaurants")
        assertTrue(awaitOnMainLooper { askedFor.size == 1 })
        // This is set while the first answer is still inside its 300 ms delay.
        location.value = UserLocationState.Available(tajrish)
        assertTrue(awaitOnMainLooper { askedFor.size == 2 })

        // Both requests were made, in order: first vanak, then tajrish.
        assertEquals(listOf(vanak, tajrish), askedFor)
    }
}
