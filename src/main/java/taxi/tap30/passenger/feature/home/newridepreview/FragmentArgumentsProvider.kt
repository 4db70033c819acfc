package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Throws IllegalStateException when the fragment was created without arguments.
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
