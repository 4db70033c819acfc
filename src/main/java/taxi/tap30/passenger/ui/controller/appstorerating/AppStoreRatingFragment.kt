/*
 * Shows the app store rating screen as a Compose view: onCreateView returns the View built by
 * pureComposeProvider around AppStoreRatingComposables.List01, with no XML layout.
 */
package taxi.tap30.passenger.ui.controller.appstorerating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import theme.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class AppStoreRatingFragment : LayoutlessBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return pureComposeProvider { AppStoreRatingComposables.List01() }
    }

}
