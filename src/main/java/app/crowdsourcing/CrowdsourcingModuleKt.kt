package app.crowdsourcing

import app.crowdsourcing.CrowdsourcingApi
import app.crowdsourcing.CrowdsourcingClient
import app.crowdsourcing.CrowdsourcingDataSource
import app.crowdsourcing.CrowdsourcingService
import crowdsourcing.repository.CrowdsourcingRepositoryImp
import crowdsourcingapi.CrowdsourcingGrpcClient
import crowdsourcingapi.CrowdsourcingGrpcService
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import crowdsourcing.CrowdsourcingRepository
import usecase.GetConfirmationDistanceUseCase
import usecase.GetCrowdsourcingFootprintLocationCountUseCase
import usecase.GetCrowdsourcingItemsUseCase
import usecase.GetSpeedBumpConfirmationDistanceUseCase
import usecase.GetSubmittedCrowdsourcingItemFlowUseCase
import usecase.MarkAnnotationConfirmationRespondedUseCase
import usecase.ReportInappropriatePoiUseCase
import usecase.SendCrowdsourcingConfirmationUseCase
import usecase.SendCrowdsourcingFeedbackUseCase
import usecase.SetEngagementLocationTimeUseCase
import usecase.SubmitCrowdsourcingItemUseCase
import usecase.SubmitPoiFeedbackUseCase
import crowdsourcingdialog.CrowdsourcingViewModel
import crowdsourcing.CrowdsourcingWorker

val crowdsourcingModule = module {

    viewModelOf(::CrowdsourcingViewModel)

    viewModelOf(::CrowdsourcingWorker)

    // A new client is built on every resolution. The bind lets callers inject CrowdsourcingService
    // instead of the concrete class.
    factoryOf(::CrowdsourcingClient) { bind<CrowdsourcingService>() }

    factoryOf(::CrowdsourcingApi) { bind<CrowdsourcingDataSource>() }

    factoryOf(::CrowdsourcingGrpcClient) { bind<CrowdsourcingGrpcService>() }

    // Use cases are factories, so each injection point gets its own fresh instance.
    factoryOf(::GetConfirmationDistanceUseCase)

    factoryOf(::GetSpeedBumpConfirmationDistanceUseCase)

    factoryOf(::GetCrowdsourcingItemsUseCase)

    factoryOf(::GetCrowdsourcingFootprintLocationCountUseCase)

    factoryOf(::GetSubmittedCrowdsourcingItemFlowUseCase)

    factoryOf(::SubmitCrowdsourcingItemUseCase)

    factoryOf(::SetEngagementLocationTimeUseCase)

    factoryOf(::SendCrowdsourcingFeedbackUseCase)

    factoryOf(::SendCrowdsourcingConfirmationUseCase)

    factoryOf(::SubmitPoiFeedbackUseCase)

    factoryOf(::ReportInappropriatePoiUseCase)

    factoryOf(::MarkAnnotationConfirmationRespondedUseCase)

    // Single instance for the whole Koin context, so every use case gets the same repository and
    // any state it holds. Injection must ask for CrowdsourcingRepository, the bound type.
    singleOf(::CrowdsourcingRepositoryImp) { bind<CrowdsourcingRepository>() }

}
