/*
 * Hosts the auth navigation graph as Compose content inside a fragment with no layout. It passes
 * the graph the confirmation code data from the fragment's navigation arguments.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import composeprovider.pureComposeProvider
import auth.ui.AuthNavGraphArgs
import auth.ui.AuthNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class AuthNavGraphFragment : LayoutlessBaseFragment() {

    /**
     * The arguments are read lazily from the fragment's argument bundle on first access.
     */
    private val navArgs: AuthNavGraphArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return pureComposeProvider {
            AuthNavGraph(navArgs.confirmationCodeData)
        }
    }
}
