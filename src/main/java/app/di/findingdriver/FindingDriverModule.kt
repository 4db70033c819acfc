/*
 * Builds the Koin module for the finding screen, and the JvmName annotation gives Java callers the
 * class FindingDriverModule. Koin resolves a definition only when something first asks for its
 * type, so the order of lines here does not matter, but every get() must find a binding in some
 * loaded module or that lookup throws. BottomSheetGuide is the only single and is shared by
 * everything that injects it. The use cases are factories, built anew on each injection, and the
 * view models are kept per ViewModelStoreOwner.
 */
@file:JvmName("FindingDriverModule")

package app.di.findingdriver

import app.feature.findingdriver.FindingDriverLocationPinsViewModel
import app.feature.findingdriver.FindingDriverRequestFailedViewModel
import app.feature.findingdriver.FindingDriverTooltipViewModel
import app.feature.findingdriver.FindingDriverViewModel
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.finding.ui.FindingAddFavoriteFabViewModel
import app.findingdriver.BottomSheetGuide
import elsaro.IntercityBiddingProposalViewModel
import intercitybids.IntercityBidsListViewModel
import app.multiservice.selection.MultipleRequestSelectionViewModel
import app.ride.requests.MultipleRequestDialogStorage
import app.ride.requests.MultipleServiceDialogRepository
import announcement.FavoriteCandidateRepositoryImp
import app.state4.FavoriteCandidateChecker
import finding.guide.FindingScreenStateResolver
import finding.guide.FindingDriverUrgentTooltipUseCase
import finding.guide.CancelFindingDriverUseCase
import finding.guide.CreateCancelRideDeepLinkUseCase
import finding.guide.CreateRideRequestErrorDeepLink
import finding.guide.CreditRideStatusProvider
import finding.guide.FavoriteOriginCandidateUseCase
import finding.guide.FindingGuideAnimation
import finding.guide.FindingGuideTextState
import finding.guide.IsUrgentRideAllowedUseCase
import finding.guide.NotifyBottomSheetExpandedUseCase
import finding.guide.OriginPinStateUseCase
import finding.guide.ShouldShowMultipleServiceDialogUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.module.dsl.viewModel
import app.finding.usecase.CancelFindingInfoUseCase
import app.finding.content.FindingBottomSheetContentUseCase
import giveup.ObserveGiveUpMitigatorActionUseCase
import finding.analytics.FindingBottomSheetAnalyticsViewModel
import finding.analytics.NavigationAnalyticsLogger
import org.koin.dsl.module

/**
 * The finding (FindingDriver) screen's view models, which its composables take with koinViewModel,
 * and the finding.guide use cases they are built from.
 */
fun findingDriverModule(): Module = module {
    // One guide state for the finding screen's guide use cases.
    single { BottomSheetGuide() }
    // factoryOf fills every constructor parameter by type with get(), so a new constructor
    // parameter needs a matching binding but no edit here.
    factoryOf(::OriginPinStateUseCase)
    factoryOf(::IsUrgentRideAllowedUseCase)
    factoryOf(::FavoriteOriginCandidateUseCase)
    // Bound only under the FavoriteCandidateChecker type; a lookup of
    // FavoriteCandidateRepositoryImp itself finds no definition here.
    factory<FavoriteCandidateChecker> { FavoriteCandidateRepositoryImp(get()) }
    factoryOf(::FindingScreenStateResolver)
    factoryOf(::FindingGuideAnimation)
    factoryOf(::FindingGuideTextState)
    factoryOf(::NotifyBottomSheetExpandedUseCase)
    factoryOf(::ShouldShowMultipleServiceDialogUseCase)
    // Same pattern: MultipleRequestDialogStorage can be reached only as
    // MultipleServiceDialogRepository, with its one dependency resolved by type.
    factory<MultipleServiceDialogRepository> { MultipleRequestDialogStorage(get()) }
    factoryOf(::FindingDriverUrgentTooltipUseCase)
    factoryOf(::CreateRideRequestErrorDeepLink)
    factoryOf(::CancelFindingDriverUseCase)
    factoryOf(::CreateCancelRideDeepLinkUseCase)

    // viewModelOf resolves constructor parameters the way factoryOf does, but the instance lives
    // as long as its ViewModelStoreOwner, so callers that share an owner share the view model.
    viewModelOf(::FindingDriverViewModel)
    viewModelOf(::FindingDriverLocationPinsViewModel)
    viewModelOf(::FindingDriverRequestFailedViewModel)
    viewModelOf(::FindingDriverTooltipViewModel)
    viewModelOf(::IntercityBiddingProposalViewModel)
    viewModelOf(::IntercityBidsListViewModel)
    viewModelOf(::MultipleRequestSelectionViewModel)
    // More constructor parameters than viewModelOf takes, so the definition lists them.
    // The finding sheet's payment row: Unknown without a ride, uncertain price flagged.
    viewModel { FindingDriverRedesignBottomSheetViewModel(get(), get(), get(), get(), get(), get(), get(), CreditRideStatusProvider(get(), get()), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // These use cases are factories again, so each view model that injects one gets its own
    // instance.
    factoryOf(::CancelFindingInfoUseCase)
    factoryOf(::FindingBottomSheetContentUseCase)
    factoryOf(::ObserveGiveUpMitigatorActionUseCase)
    viewModelOf(::FindingBottomSheetAnalyticsViewModel)
    viewModelOf(::FindingAddFavoriteFabViewModel)
    factoryOf(::NavigationAnalyticsLogger)
}
