/*
 * Fragment that draws no layout of its own: onCreateView returns Compose content in which the
 * edit-destination navigation graph runs, seeded with the data carried in this screen's navigation
 * arguments.
 */
package taxi.tap30.riderequest.ui.editridedestinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ui.editdestination.EditDestinationMapArgs as EditDestinationScreenArgs
import app.theme2.pureComposeProvider
import ridedestination.editnav.EditDestinationNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class EditDestinationScreen : LayoutlessBaseFragment() {

    /**
     * The navArgs delegate reads the fragment's arguments lazily on first access, which here
     * happens while onCreateView builds the view.
     */
    val navArgs: EditDestinationScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = pureComposeProvider {
        EditDestinationNavGraph(navArgs.data)
    }
}
