package app.adventure.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import taxi.tap30.passenger.domain.entity.Adventure

/**
 * Holds the one adventure a sequential-quest screen shows, passed in as the definition parameter.
 */
class AdventureViewModel(adventure: Adventure) : ViewModel() {
    private val _adventure = MutableStateFlow(adventure)
    val adventure: StateFlow<Adventure> = _adventure.asStateFlow()
}
