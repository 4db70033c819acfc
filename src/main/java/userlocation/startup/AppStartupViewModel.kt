/*
 * Runs startup work on the IO dispatcher, with Unit as the state, so nothing is exposed to the UI.
 * initialized launches three independent coroutines: one loads partner apps, one refreshes banners
 * once user data may be requested, and one updates the city location whenever requesting is
 * allowed. Each job catches and prints its own failure, so one failing job leaves the others
 * running.
 */
package userlocation.startup

import androidx.lifecycle.viewModelScope
import app.data.repository.StatusStore
import app.discovery.usecase.UpdateBannersUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.superapp.usecase.ObserveCanRequestUserDataUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import partnerapps.PartnerAppsLoader
import user.location.UserLocationUpdater

class AppStartupViewModel(
  private val updateCityLocationUseCase: UserLocationUpdater,
  private val observeCanRequestUserDataUseCase: ObserveCanRequestUserDataUseCase,
  private val locationPermissionStatusRepository: StatusStore,
  private val fetchPartnerAppsUseCase: PartnerAppsLoader,
  private val updateBannersUseCase: UpdateBannersUseCase,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(
    initialState = Unit,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
  ) {
  fun fetchPartnerApps() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        fetchPartnerAppsUseCase.execute()
      }.onFailure { error ->
        error.printStackTrace()
      }
    }
  }

  fun updateBanners() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        // first suspends until a true value arrives, so banners update exactly once; if the flow
        // ends without a true value, first throws and the error is printed.
        observeCanRequestUserDataUseCase.execute().first { canRequest ->
          canRequest // もしtrueになったら次に進む
        }
        updateBannersUseCase.execute()
      }.onFailure { error ->
        error.printStackTrace()
      }
    }
  }

  fun updateCityLocation() {
    viewModelScope.launch(context = ioDispatcher()) {
      runCatching {
        // Unlike updateBanners, collect keeps listening while viewModelScope lives, so the
        // location updates on every true emission, repeats included.
        observeCanRequestUserDataUseCase.execute().collect { canRequest ->
          if (canRequest) {
            updateCityLocationUseCase()
          }
        }
      }.onFailure { error ->
        error.printStackTrace()
      }
    }
  }

  fun initialized() {
    // Each call launches its own coroutine, so their work may interleave and finish in any order.
    fetchPartnerApps()
    updateBanners()
    updateCityLocation()
  }

  fun updateLocationPermissionStatus(isOn: Boolean) {
    viewModelScope.launch(context = ioDispatcher()) {
      runCatching {
        // A failure here is only printed, so the caller gets no signal that the status was not
        // stored.
        locationPermissionStatusRepository.setStatus(isOn)
      }.onFailure { error ->
        error.printStackTrace()
      }
    }
  }
}
