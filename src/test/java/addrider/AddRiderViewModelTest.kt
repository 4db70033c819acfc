/*
 * Runs the add-rider flow against an in-memory rider API. The rider list is first fetched, empty,
 * into the repository cache. The view model then checks the typed name and saves the rider through
 * the add use case. The test expects the new rider both as the view model's registered rider and
 * in the cached list.
 */
package addrider

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.state4.RideForOthersRepository
import app.rideforothers.usecase.AddNewRiderUseCase
import app.rideforothers.usecase.FetchAndUpdateRiderListUseCase
import app.rideforothers.usecase.FormatPhoneNumberUseCase
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rideforothers.RiderApi
import rideforothers.service.RideForOthersApiService
import taxi.tap30.api.RiderDto
import taxi.tap30.passenger.domain.entity.Rider
import taxi.tap30.passenger.ridepreview.rideforothers.model.NewRiderDto
import taxi.tap30.passenger.ridepreview.rideforothers.model.RiderListResponseDto
import taxi.tap30.passenger.ridepreview.rideforothers.model.RiderResponseDto

/** With no riders yet, a rider added on the add-rider sheet is saved on the server and listed for the next choice. */
@RunWith(RobolectricTestRunner::class)
class AddRiderViewModelTest {

    @Test
    fun aRiderWithAPersianNameAndAMobileNumberIsSavedAndListed() {
        val saved = mutableListOf<RiderDto>()
        val api = object : RiderApi {
            // Ids come from the saved count, so the first rider gets rider-1, as the expected
            // Rider assumes.
            override suspend fun createRider(request: NewRiderDto) =
                RiderResponseDto(RiderDto("rider-${saved.size + 1}", request.fullName, request.phoneNumber).also { saved += it })
            override suspend fun deleteRider(id: String) = Unit
            // Returns a copy, so later saves don't change a list already returned.
            override suspend fun fetchRiderList() = RiderListResponseDto(saved.toList())
        }
        val repository = RideForOthersRepository()
        val riders = RideForOthersApiService(api)
        assertEquals(emptyList<Rider>(), runBlocking { FetchAndUpdateRiderListUseCase(repository, riders).execute() })
        val viewModel = AddRiderViewModel(FormatPhoneNumberUseCase(), AddNewRiderUseCase(riders, repository), ErrorMessageParser { it.message }, coroutineDispatcherProvider())

        viewModel.onFullNameChange("Maryam")
        // A Latin-letter name is flagged; the Persian name typed next is accepted.
        assertTrue(viewModel.currentState.fullNameTextFieldData.hasError)
        viewModel.onFullNameChange("مریم رضایی")
        viewModel.onPhoneNumberChange("09121112233")
        viewModel.onSaveClick()
        // Saving runs in a coroutine, so the test waits on the main looper until a rider is
        // registered.
        awaitOnMainLooper { viewModel.currentState.registeredRider != null }

        val rider = Rider("rider-1", "مریم رضایی", "09121112233")
        assertEquals(rider, viewModel.currentState.registeredRider)
        assertEquals(listOf(rider), repository.cachedRiderList.value)
    }
}
