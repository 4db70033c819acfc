package taxi.tap30.passenger.ui.animation.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import taxi.tap30.passenger.R;

/**
 * Wires the ride preview screen's default view ids into the shared preview animation steps.
 */
public final class RidePreviewChangeHandler extends RidePreviewChangeHandlerBase {

    public RidePreviewChangeHandler(int shadowLayoutId, int searchBarAreaId, int nextDestinationId, int homePinId,
                                    int markersContainerId, int arcLinesId) {
        super(shadowLayoutId, searchBarAreaId, nextDestinationId, homePinId, markersContainerId, arcLinesId);
    }

    public RidePreviewChangeHandler() {
        this(R.id.shadowlayout_torvavex,
                R.id.cv_searchbar_area,
                R.id.linearlayout_torvavex_nextdestination,
                R.id.mappinview_home,
                R.id.framelayout_torvavex_markers_container,
                R.id.arc_lines_torvavex);
    }

    @NonNull
    @Override
    public Animator getAnimator(@NonNull ViewGroup viewGroup, boolean isTransitToPreview) {
        // Direction alone picks the step. The container argument is not consulted here.
        return isTransitToPreview ? toPreviewStep() : fromPreviewStep();
    }

    /**
     * Nothing is reset here after a change.
     */
    @Override
    public void resetFromView(@NonNull View view) {
    }
}
