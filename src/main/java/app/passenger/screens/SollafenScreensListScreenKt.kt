/*
 * Builds a catalogue screen that lists SollafenScreen destinations, each with sample arguments,
 * and shows one button per destination in a LazyColumn. The composable gets four dependencies from
 * Koin and passes them to buildScreenList. Buttons in the first section navigate through the
 * navigator from the composition local. Buttons in the second section only show an error toast.
 * Building the list also changes shared state: it replaces the held full-page announcement with a
 * mock and, when there is no current ride, publishes a mock ride through the set-ride use case. A
 * blocking read of the active cab rating decides which section the rate-by-id entry lands in.
 */
package app.passenger.screens

import org.koin.compose.koinInject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import announcement2.FullPageAnnouncementHolder

import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import app.ride.navigation.LocalSollafenNavigator as LocalTapsiNavigator
import app.theme2.GalrotixTheme

import deeplink.CrowdsourcingDeeplink

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import app.mock.createMockRide

import app.navigator.SollafenNavigator as TapsiNavigator

import activerating.ActiveRatingRepository

import ride.mapping2.GetRideUseCase
import ride.mapping2.Dispatcher2 as SetRideUseCase

import taxi.tap30.passenger.data.FullPageAnnouncement
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import taxi.tap30.passenger.domain.util.deeplink.CancellationNoticeArgs
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.domain.util.deeplink.EditSearchRequest
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

import ui.snackbar.ToastController
import ui.snackbar.localToast

import kotlin.random.Random

@Composable
internal fun SollafenScreensListScreen() {
    val activeRatingRepository = koinInject<ActiveRatingRepository>()
    val fullPageAnnouncementHolder = koinInject<FullPageAnnouncementHolder>()
    val setRideUseCase = koinInject<SetRideUseCase>()
    val getRideUseCase = koinInject<GetRideUseCase>()
    val toast = localToast.current
    // This call is not wrapped in remember, so it runs again on every recomposition of this
    // function. Each run repeats its side effects and reads the current ride and active rating
    // again.
    val screens = buildScreenList(
        activeRatingRepository = activeRatingRepository,
        fullPageAnnouncementHolder = fullPageAnnouncementHolder,
        setRideUseCase = setRideUseCase,
        getRideUseCase = getRideUseCase,
    )
    // Because it is remembered, the fallback list is computed once while this composable stays in
    // the composition, unlike the main list above.
    val fallbackScreens = remember {
        buildFallbackRateList(activeRatingRepository)
    }
    val navigator = LocalTapsiNavigator.current

    // SpaceBetween only changes the layout when the items are shorter than the viewport; it then
    // pushes the leftover space between them.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(GalrotixTheme.paddings.padding20),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        buildListContent(screens, fallbackScreens, navigator, toast)
    }
}

@Suppress("LongMethod")
private fun LazyListScope.buildListContent(
    screens: List<SollafenScreen>,
    fallbackScreens: List<SollafenScreen>,
    navigator: TapsiNavigator,
    toast: Lazy<ToastController>,
) {
    item {
        Text(
            text = "All base Sollafen Screens",
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.small,
        )
    }

    // The label is the runtime simple class name, so object destinations such as MainPage show
    // their object name. A class without a simple name would get a blank label through orEmpty.
    items(screens.size) { index ->
        val screen = screens[index]
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(screen::class.simpleName.orEmpty()),
            onClick = { navigator.navigateToScreen(screen) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = GalrotixTheme.paddings.padding16,
                ),
        )
    }

    item {
        Text(
            text = "Screens we need actual data to use",
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.small,
        )
    }

    items(fallbackScreens.size) { index ->
        val screen = fallbackScreens[index]
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(screen::class.simpleName.orEmpty()),
            onClick = { toast.value.error("Unsupported Screen") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = GalrotixTheme.paddings.padding16,
                ),
        )
    }
}

/**
 * Builds the notice with fixed placeholder strings and canAppeal set to false. This gives the ride
 * cancellation-notice destination constant arguments that need no backend data.
 */
private fun createCancellationNoticeSample(): SollafenScreen.Ride.CancellationNotice {
    val notice = CancellationNoticeArgs(
        title = "title",
        description = "description",
        primaryButtonTitle = "primaryButtonTitle",
        secondaryButtonTitle = "secondaryButtonTitle",
    )
    return SollafenScreen.Ride.CancellationNotice(
        CancellationArgs(
            notice = notice,
            key = "key",
            subKey = "subKey",
            rideId = "rideId",
            canAppeal = false,
        )
    )
}

/**
 * Wraps a fixed link and a fixed second string, passed as given, into a CrowdsourcingDeeplink for
 * the menu destination.
 */
private fun createCrowdsourcingSample(): SollafenScreen.Menu.Crowdsourcing {
    return SollafenScreen.Menu.Crowdsourcing(
        crowdsourcingUrl = CrowdsourcingDeeplink(
            "https://crowd-sourcing.app.example/crowd-sourcing?agent=passenger&lat=35.7882175&long=51.3753954",
            ".app.example"
        ),
    )
}

/**
 * Returns null unless the ride has a driver and its messaging type is Chat. For example, a ride
 * without a driver yields null, and buildScreenList then adds no chat entry. The description
 * becomes an empty string when getFullCarInfo returns null.
 */
private fun createRideChat(ride: Ride) =
    ride.driver?.let { driver ->
        (ride.messagingType as? RideMessagingType.Chat)?.let { chat ->
            SollafenScreen.Ride.RideChat(
                rideId = ride.id,
                chatRoomId = chat.roomId.id,
                phoneNumber = driver.profile.phoneNumber,
                title = driver.profile.getFullName(),
                description = driver.vehicle.getFullCarInfo().orEmpty(),
                plateNumber = driver.vehicle.plateNumber,
            )
        }
    }

/**
 * The first destination serves as the camera and as the only selected destination, while
 * ride.origin supplies the origin. For destinations A, B and C, the camera is A,
 * selectedDestinations is [A] and otherDestinations is [B, C]. An empty destinations list makes
 * the index-0 read throw.
 */
private fun buildEditDestinationsNto(ride: Ride): EditRideDestinationsNto {
    val destinations = ride.destinations
    val origin = destinations[0].location.toLatLng()
    // Resolves to null when the ride has no delivery details or its receiver list is empty.
    val defaultDestinationSuggestion = ride.deliveryRequestDetails?.receivers?.getOrNull(0)
    val orderedDestinations = destinations.map { place -> place.location.toLatLng() }
    return EditRideDestinationsNto(
        EditSearchRequest(
            camera = origin,
            deliveryContact = defaultDestinationSuggestion,
            isEditing = true,
        ),
        camera = origin,
        origin = ride.origin.location.toLatLng(),
        selectedDestinations = listOf(origin),
        otherDestinations = orderedDestinations.filterIndexed { index, _ -> index != 0 },
    )
}

private fun buildScreenList(
    activeRatingRepository: ActiveRatingRepository,
    fullPageAnnouncementHolder: FullPageAnnouncementHolder,
    setRideUseCase: SetRideUseCase,
    getRideUseCase: GetRideUseCase,
): List<SollafenScreen> {
    // Runs first on every call and overwrites whatever announcement the holder had before.
    setMockFullPage(fullPageAnnouncementHolder)

    // Reads the ride state's value once at call time, without subscribing, so later ride changes
    // do not rebuild the list by themselves.
    val existingRide = getRideUseCase.ride.value
    // A mock ride is created on every call, even when the existing ride is used. Its id is a
    // random number in 0 until 10000, turned into a string such as "4821".
    val mockRide = createMockRide(
        rideId = RideId(Random.nextLong(10_000L).toString()),
    )
    // Fall back to a mock ride when there is no current ride, and publish it
    val ride = existingRide ?: mockRide.also { setRideUseCase.setRide(it) }

    val rideHistory = SollafenScreen.Menu.RideHistory()
    val inboxDetails = SollafenScreen.Menu.InboxMessageDetails("id")
    val bnplHome = SollafenScreen.Menu.BNPLHome(false)
    val jalsaVik = SollafenScreen.Finance.DirectDebitHub(DirectDebitFilterMode.Both)
    // Depends on the chosen ride having at least one destination, as buildEditDestinationsNto
    // requires.
    val editDestination = SollafenScreen.Ride.EditDestination(buildEditDestinationsNto(ride))
    val smartCommute = SollafenScreen.General.SmartCommute("token")
    val webUrl = SollafenScreen.General.WebUrl("https://short.example/1fan")
    val crowdsourcing = createCrowdsourcingSample()
    val directDebitRegistrationNotRegistered =
        SollafenScreen.Menu.DirectDebitRegistration(DirectDebitRegistrationScreenState.DirectDebitNotRegistered)
    val directDebitRegistrationSollafenWallet =
        SollafenScreen.Menu.DirectDebitRegistration(DirectDebitRegistrationScreenState.SollafenWallet)

    // The order of this list is the order in which the buttons of the first section appear.
    val screens = mutableListOf<SollafenScreen>(
        SollafenScreen.Menu.MainPage,
        SollafenScreen.Menu.Profile,
        SollafenScreen.Menu.Inbox,
        SollafenScreen.Menu.Rewards,
        rideHistory,
        SollafenScreen.Menu.Referral,
        SollafenScreen.Menu.Setting,
        SollafenScreen.Menu.FavoritesList,
        inboxDetails,
        bnplHome,
        SollafenScreen.Menu.Support,
        SollafenScreen.Menu.AnnouncementDetails,
        SollafenScreen.Finance.Block,
        jalsaVik,
        SollafenScreen.Ride.RidePayment,
        editDestination,
        SollafenScreen.Ride.SafetyConfirmation,
        SollafenScreen.General.AddFavorite,
        smartCommute,
        SollafenScreen.Menu.SafetyOnboarding,
        webUrl,
        crowdsourcing,
        SollafenScreen.Menu.Loyalty,
        directDebitRegistrationNotRegistered,
        directDebitRegistrationSollafenWallet,
        createCancellationNoticeSample(),
    )

    // Adds the rate-by-id entry only when an active rating is found. buildFallbackRateList adds
    // its placeholder in the opposite case, but each function reads the rating on its own.
    getRateRideId(activeRatingRepository)?.let { rideId -> screens += SollafenScreen.Ride.RateById(rideId) }
    // Appended last, and only when the ride qualifies for chat.
    createRideChat(ride)?.let { rideArgs -> screens += rideArgs }
    return screens
}

/**
 * Returns a single placeholder rate entry with the id "it" when no active rating exists, and an
 * empty list otherwise.
 */
private fun buildFallbackRateList(activeRatingRepository: ActiveRatingRepository): List<SollafenScreen> {
    return buildList {
        if (getRateRideId(activeRatingRepository) == null) {
            add(SollafenScreen.Ride.RateById("it"))
        }
    }
}

// Blocks until the first active cab rating is emitted
private fun getRateRideId(activeRatingRepository: ActiveRatingRepository): String? {
    // runBlocking holds the calling thread, here the composition, until first() gets an emission.
    // The safe-call chain gives null when the emitted rating or its ride id is null.
    return runBlocking {
        activeRatingRepository.getActiveRatingFlowOf(AppServiceType.Tile.Cab).first()?.rideId?.id
    }
}

private fun setMockFullPage(fullPageAnnouncementHolder: FullPageAnnouncementHolder) {
    // Assigns the shared mock announcement to the holder's mutable property, so later readers of
    // the holder see it.
    fullPageAnnouncementHolder.fullPage = FullPageAnnouncement.mock
}
