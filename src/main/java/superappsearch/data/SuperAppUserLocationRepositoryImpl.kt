/*
 * Holds the deliver-to suggestions and the user's selected location as StateFlows, with the
 * location starting as NotResolved. updateDeliverToSuggestion fetches suggestions, stores them and
 * derives the location from the selected suggestion. selectDeliverToSuggestion moves the selection
 * among the stored suggestions, and updateSelectedLocation sets the location directly.
 */
package superappsearch.data

import app.deliverto.DeliverToLocationStore
import app.places.model.PromotionsDeliverToSuggestions
import app.places.model.UserLocationState
import app.places.model.toSuperAppUserLocation
import app.superapp.search.DeliverToApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import superappsearch.mapper.toDomain
import taxi.tap30.passenger.domain.entity.Coordinates

internal class SuperAppUserLocationRepositoryImpl(
    private val api: DeliverToApi
) : DeliverToLocationStore {

    private val _selectedLocation =
        MutableStateFlow<UserLocationState>(UserLocationState.NotResolved)
    override val selectedLocation: StateFlow<UserLocationState> = _selectedLocation.asStateFlow()

    private val _deliverToSuggestions = MutableStateFlow<PromotionsDeliverToSuggestions?>(null)

    override val deliverToSuggestions = _deliverToSuggestions.asStateFlow()

    /**
     * With no selected suggestion, null is handed to toSuperAppUserLocation, so the location is
     * still overwritten.
     */
    private fun updateDeliverToSuggestions(suggestions: PromotionsDeliverToSuggestions) {
        _deliverToSuggestions.value = suggestions
        updateSelectedLocation(suggestions.selectedSuggestion?.location)
    }

    /**
     * An unknown id, or having no suggestions yet, changes nothing; if ids repeat, the first match
     * wins.
     */
    override fun selectDeliverToSuggestion(suggestionId: String) {
        val suggestions = deliverToSuggestions.value?.suggestions
        val selectedSuggestion = suggestions?.firstOrNull {
            it.id == suggestionId
        }
        if (selectedSuggestion != null) {
            _deliverToSuggestions.update { it?.copy(selectedSuggestionId = selectedSuggestion.id) }
            updateSelectedLocation(selectedSuggestion.location)
        }
    }


    /**
     * Null coordinates send both latitude and longitude as null.
     */
    override suspend fun updateDeliverToSuggestion(coordinates: Coordinates?) {
        val suggestions = try {
            val response = api.getDeliverToSuggestion(
                coordinates?.latitude,
                coordinates?.longitude
            )
            response.toDomain()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed request turns a still unresolved location into an unavailable one
            _selectedLocation.update {
                if (it == UserLocationState.NotResolved) UserLocationState.Unavailable else it
            }
            // The caller still gets the error, and the stored suggestions are left untouched.
            throw e
        }
        updateDeliverToSuggestions(suggestions)
    }

    /**
     * Overwrites any earlier state, including Unavailable, whatever its source.
     */
    override fun updateSelectedLocation(coordinates: Coordinates?) {
        _selectedLocation.value = toSuperAppUserLocation(coordinates)
    }
}
