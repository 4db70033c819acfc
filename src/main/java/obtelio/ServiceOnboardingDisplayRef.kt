package obtelio

import torvavex.ServiceOnboardingDisplay
import torvavex.viewmodel.TorvaVexViewModel

typealias ServiceOnboardingDisplayRef = (ServiceOnboardingDisplay) -> Unit

/**
 * A bound reference, so every call goes to this view model instance.
 */
fun getServiceOnboardingDisplayRef(viewModel: TorvaVexViewModel): ServiceOnboardingDisplayRef =
    viewModel::onServiceOnboardingDisplayed
