package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import searchstate.SearchState

/**
 * Resolves SearchState on invoke; creating this object does no lookup, so it can be built early.
 */
internal class InjectSearchState(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<SearchState> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): SearchState {
        return callbacks.getKoinScope().get(SearchState::class, qualifier, parameters as () -> Nothing)
    }
}
