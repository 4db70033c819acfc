/*
 * Shows a Compose list of buttons, each labeled with the simple class name of an e0_2 screen
 * entry. Tapping an entry in the first list passes it to the injected navigator, while every entry
 * in the second list only shows an error toast. Building the first list has side effects: it
 * writes a full-page announcement into its store, stores a mock ride when none is current, and
 * blocks on the active rating flow to decide whether a rating entry is added. The rating entry
 * goes to the first list when a rating ride id exists and to the second list otherwise.
 */
package taxi.tap30.passenger.mainactivityv2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import fl0.b_2
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kw.LocalToast
import ls.f_2
import ls.j_2
import n10.a0_2
import n10.d0_2
import n10.d_2
import n10.e0_2
import n10.g_2
import n10.h_2
import n10.i_2
import n10.q_2
import n10.r_2
import n10.s_2
import n10.t_2
import n10.v_2
import n10.w_2
import n10.y_2
import n10.z_2
import o10.b_2 as o10b
import org.koin.android.ext.android.inject
import rw.GalrotixButton
import rw.b_2 as rwB
import rw.c_2 as rwC
import rw.e_2 as rwE
import sz.b_2 as szB
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.domain.util.deeplink.EditSearchRequest
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import taxi.tap30.passenger.domain.util.deeplink.LoyaltyStartDestination
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto
import xy.PassengerNewTheme

class SollafenScreensList : LayoutlessBaseFragment() {
    private val navigator: b_2 by inject()

    /**
     * Read only by getRateRideId, which takes the first value of the Cab rating flow.
     */
    private val activeRatingRepository: h00.a_2 by inject()

    /**
     * Written by setFullPageAnnouncement each time createScreens runs.
     */
    private val fullPageStore: szB by inject()

    /**
     * Receives the mock ride built in createScreens when rideUseCase has no current ride.
     */
    private val rideStore: j_2 by inject()

    private val rideUseCase: f_2 by inject()

    @Composable
    fun SollafenScreensListContent() {
        val toast = LocalToast.current

        // Not wrapped in remember, so createScreens and its side effects run again on every
        // recomposition of this content.
        val screens = createScreens()
        // Built once and kept across recompositions, so its rating check reflects the state when
        // this content first composed.
        val fallbackScreens =
            remember {
                createFallbackScreens()
            }

        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(ly.p_2.paddings.padding20),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            item(content = tj0.a_2.lambda_1)
            items(screens.size) { idx ->
                val currentScreen = screens[idx]

                // A null simpleName becomes an empty label through orEmpty.
                GalrotixButton(
                    variant = rwE.Primary,
                    size = rwC.Large,
                    content = rwB.b_3(currentScreen::class.simpleName.orEmpty()),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = ly.p_2.paddings.padding16),
                    onClick = {
                        navigator.navigateToSollafenScreen(requireActivity(), currentScreen) {
                            // The navigator receives this lambda and decides when to call it, so
                            // the toast appears only for screens it does not handle.
                            toast.error("SollafenScreensList: Unsupported Screen")
                        }
                    },
                )
            }

            item(content = tj0.a_2.lambda_2)
            // Every button in this section only shows an error toast and never navigates.
            items(fallbackScreens.size) { idx ->
                val currentScreen = fallbackScreens[idx]

                GalrotixButton(
                    variant = rwE.Primary,
                    size = rwC.Large,
                    content = rwB.b_3(currentScreen::class.simpleName.orEmpty()),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = ly.p_2.paddings.padding16),
                    onClick = {
                        toast.error("Unsupported Screen")
                    },
                )
            }
        }
    }

    /**
     * The UI is a ComposeView built in code, with the content wrapped in PassengerNewTheme, so no
     * XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerNewTheme {
                    SollafenScreensListContent()
                }
            }
        }

    /**
     * Returns null when the ride has no driver or its chat configuration has no room id.
     */
    private fun createDriverInfo(ride: Ride): a0_2? {
        // The return null inside the argument list exits createDriverInfo itself, not only the let
        // block, so a ride with a driver but no chat room id also yields null.
        return ride.driver?.let { driver ->
            a0_2(
                rideId = ride.id,
                chatroomId = ride.chatConfig.chatRoomId ?: return null,
                driverPhoneNumber = driver.profile.phoneNumber,
                driverFullName = driver.profile.fullName,
                carInfo = driver.vehicle.fullCarInfo.orEmpty(),
                plateNumber = driver.vehicle.plateNumber,
                showShareOption = true,
            )
        }
    }

    /**
     * Uses the first destination as the start point and passes the rest as extra addresses; for
     * destinations A, B, C the start is A and addresses are B, C.
     */
    private fun createEditDestinations(ride: Ride): EditRideDestinationsNto {
        // first() throws when the ride has no destinations; the mock ride built in createScreens
        // always has three.
        val dest = ride.destinations.first().location.toLatLng()
        return EditRideDestinationsNto(
            startDestination =
                EditSearchRequest(
                    dest,
                    selectedContact = ride.deliveryRequestDetails?.receivers?.getOrNull(0),
                    isEditMode = true,
                    0,
                ),
            ride = ride,
            addresses =
                ride.destinations.map { it.location.toLatLng() }.filterIndexed { i, _ ->
                    i != 0
                },
            origin = ride.origin.location.toLatLng(),
            btnCaption = getString(R.string.submit_destination_button_title),
            startDestCalculatedLatLng = dest,
        )
    }

    /**
     * The announcement is stored before the list is built, and the ride is resolved first because
     * both the edit-destinations entry and the driver entry read it.
     */
    private fun createScreens(): List<e0_2> {
        setFullPageAnnouncement()

        // Without a current ride, a mock ride is stored so ride-dependent screens can still be opened
        val ride = rideUseCase.ride.value ?: zu.a_2.createMockRide(id = RideId(Random.nextLong(10000L).toString()), destinations = (1..3).map { zu.a_2.mock(zu.a_2.officeLocation) })
            .also { rideStore.setRide(it) }

        val list =
            mutableListOf<e0_2>(
                n10.p_2,
                q_2,
                n10.m_2,
                s_2,
                h_2,
                t_2,
                r_2,
                n10.k_2,
                v_2,
                n10.l_2,
                n10.n_2(title = "id"),
                g_2(showSurpriseSoundEffect = false),
                w_2(isContactSnackVisible = false, showSlotPicker = true),
                n10.e_2,
                n10.b_2(
                    deeplink = FragmentDestination.DirectDebitHub.DirectDebitFilterMode.Both,
                ),
                n10.b0_2,
                y_2(ride = createEditDestinations(ride)),
                n10.c0_2,
                n10.c_2,
                n10.u_2,
                d_2("https://short.example/1fan"),
                i_2(
                    o10b(
                        "https://crowd-sourcing.ride.example/crowd-sourcing?agent=passenger&lat=35.7882175&long=51.3753954",
                        ".ride.example",
                    ),
                ),
                n10.o_2(destination = LoyaltyStartDestination.HOME),
                n10.j_2(DirectDebitRegistrationScreenState.DirectDebitNotRegistered),
                n10.j_2(DirectDebitRegistrationScreenState.SollafenWallet),
            )

        // Adds the rating entry only when an active Cab rating exists; createFallbackScreens
        // covers the opposite case.
        getRateRideId()?.let { rideId ->
            list.add(z_2(rideId))
        }

        // The driver entry is skipped when createDriverInfo returns null, so the list length
        // depends on the ride.
        createDriverInfo(ride)?.let { driverInfo ->
            list.add(driverInfo)
        }

        return list
    }

    /**
     * The rating entry uses the literal id "it" and is added only when getRateRideId finds no
     * active rating, so at most one of the two lists holds a z_2 entry, provided the rating state
     * does not change between the two checks.
     */
    private fun createFallbackScreens(): List<e0_2> =
        mutableListOf<e0_2>(
            n10.f_2,
            d0_2("Uri"),
        ).apply { if (getRateRideId() == null) add(z_2("it")) }

    /**
     * runBlocking blocks the calling thread, here the composition, until the rating flow emits its
     * first value; a null rating gives a null ride id.
     */
    private fun getRateRideId() =
        runBlocking {
            activeRatingRepository
                .getActiveRatingFlowOf(AppServiceType.Cab)
                .first()
        }?.rideId

    /**
     * Replaces the stored full-page announcement with fixed values and a three-day cooldown each
     * time createScreens runs.
     */
    private fun setFullPageAnnouncement() {
        fullPageStore.setFullPage(
            FullPageAnnouncement(
                deepLinkUrl = "",
                title = "Title",
                bgImageUrl = "image",
                body = "Body",
                null,
                cooldownDays = 3,
            ),
        )
    }
}
