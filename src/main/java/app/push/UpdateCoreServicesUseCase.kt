/*
 * Fans core-service init data out to many local stores. execute launches two population jobs and
 * one collector on the app scope, and these run concurrently with no ordering between them. Each
 * non-null CoreServiceInit that is emitted overwrites referral, ride preview, polling frequency,
 * block state, share-ride, safety, call-center and rating data. It then fetches the receipt of any
 * active rating and starts or stops location sending according to safety status. Finally it marks
 * the saved user as idle.
 */
package app.push

import app.block.BlockStateUseCase
import app.callcenter.PhoneNumberHolder as CallCenterNumberDataStore
import app.state3.CoreServiceProvider as GetCurrentCoreService
import app.state3.SuspendAction as PopulateRateDataStoreUseCase
import app.state3.SuspendTask as PopulateTipDataStoreUseCase
import app.state3.toBlockState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.splash.toReferralDataStore
import app.model.PhoneNumber
import app.receipt.ReceiptFetcher as AsyncFetchReceiptUseCase
import app.data.repository3.SetReferralUseCase as ReferralDataStore
import app.state4.RideRepository
import app.ride.state2.RidePreviewConfigHolder as RidePreviewConfigDataStore
import ridestore.RideRatingInfoDataStore
import ridestore.ShareRideDataStore
import app.safety2.ActiveSafetyStore as ActiveSafetyDataStore
import app.architecture.AppScope
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.RidePreviewGroupConfig
import taxi.tap30.passenger.datastore.RidePreviewReceiverInfo
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig
import taxi.tap30.passenger.datastore.RidePreviewServicesConfig
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.domain.entity.ReferralData
import app.navigation.routes4.UserRepository
import app.config4.ChannelConfig as SendUserLocationUseCase
import auth.status.UserDataStore

class UpdateCoreServicesUseCase(
    private val userRepository: UserRepository,
    private val setReferralDataStore: ReferralDataStore,
    private val ridePreviewConfigDataStore: RidePreviewConfigDataStore,
    private val shareRideDataStore: ShareRideDataStore,
    private val callCenterNumberDataStore: CallCenterNumberDataStore,
    private val rideRatingInfoDataStore: RideRatingInfoDataStore,
    private val userDataStore: UserDataStore,
    private val asyncFetchReceiptUseCase: AsyncFetchReceiptUseCase,
    private val safetyDataStore: ActiveSafetyDataStore,
    private val safetySendUserLocationUseCase: SendUserLocationUseCase,
    private val blockStateUseCase: BlockStateUseCase,
    private val populateRateDataStoreUseCase: PopulateRateDataStoreUseCase,
    private val populateTipDataStoreUseCase: PopulateTipDataStoreUseCase,
    private val getCurrentCoreService: GetCurrentCoreService,
    private val appScope: AppScope,
    private val rideRepository: RideRepository,
) {
    /**
     * Returns at once without waiting for the launched jobs. Each call starts new jobs, so two
     * calls mean two collectors writing every emission.
     */
    fun execute() {
        appScope.launch {
            populateRateDataStoreUseCase.execute()
        }
        appScope.launch {
            populateTipDataStoreUseCase.execute()
        }

        appScope.launch {
            // Null states are skipped. For each emission the steps below run in order, and an
            // exception from any step ends this collector.
            getCurrentCoreService.getStateFlow(appScope).filterNotNull().collect { value ->
                saveReferralData(value.referralData)
                updateRidePreviewConfig(value)
                rideRepository.updateRidePollingFrequency(value.pollingServiceFrequency)
                // A null blockState is passed through as null rather than being skipped.
                blockStateUseCase.setBlockState(value.blockState?.toBlockState())
                // A null quateVik leaves the previously saved value untouched.
                value.quateVik?.let(shareRideDataStore::save)
                safetyDataStore.updateSafety(value.activeSafety)
                callCenterNumberDataStore.setNumber(PhoneNumber(value.callCenterNumber))
                // Stored as a Pair of interval first, threshold second.
                rideRatingInfoDataStore.save(value.ratingInterval to value.ratingThreshold)

                fetchActiveRatingReceipt(value)
                handleActiveSafety(value.activeSafety)

                // Runs last, after the stores above are updated, using the id of the user
                // currently saved in the repository.
                userDataStore.updateUserStatus(
                    UserStatus.IdentifiedStatus.Idle(userRepository.loadSavedUser().id)
                )
            }
        }
    }

    /**
     * Does nothing when activeRating is null; otherwise requests the receipt for that rating's
     * ride without waiting for it.
     */
    private fun fetchActiveRatingReceipt(coreServiceInit: CoreServiceInit) {
        coreServiceInit.activeRating?.let { activeRating ->
            asyncFetchReceiptUseCase.fetchReceipt(activeRating.rideId)
        }
    }

    private fun handleActiveSafety(activeSafety: ActiveSafety?) {
        // True only when the status is exactly "IN_PROGRESS". A null safety, a null status or any
        // other status calls stop() instead.
        val isInProgress = activeSafety?.status?.takeIf {
            it == "IN_PROGRESS"
        } != null

        if (isInProgress) {
            safetySendUserLocationUseCase.startIfNotRunning()
        } else {
            safetySendUserLocationUseCase.stop()
        }
    }

    /**
     * Converts the referral data to its datastore form before storing it.
     */
    private fun saveReferralData(referralData: ReferralData) {
        setReferralDataStore.execute(referralData.toReferralDataStore())
    }

    /**
     * Builds a new config from the currency plus the services and ride preview groups, keeping the
     * same keys as the source maps. It then replaces the stored config with a single setConfig
     * call.
     */
    private fun updateRidePreviewConfig(coreServiceInit: CoreServiceInit) {
        val servicesConfig = RidePreviewServicesConfig(
            coreServiceInit.currency,
            coreServiceInit.services.mapValues { (_, service) ->
                RidePreviewServiceConfig(
                    service.title,
                    service.categoryType,
                    service.color,
                    service.iconUrl,
                    service.requestTitle,
                    service.guide,
                    service.mapCarIconUrl,
                    service.featuresConfig,
                    service.requestDescription,
                    // Receiver info is only attached to delivery services
                    service.categoryType.takeIf { it == "DELIVERY" }?.let { RidePreviewReceiverInfo },
                    service.destinationsLimit,
                    service.safetyAvailability,
                    service.passengerCountConfig
                )
            },
            coreServiceInit.ridePreviewGroups.mapValues { (_, group) ->
                RidePreviewGroupConfig(
                    group.title,
                    group.iconUrl,
                    group.groupButtonConfig.defaultOpened
                )
            }
        )

        ridePreviewConfigDataStore.setConfig(servicesConfig)
    }
}
