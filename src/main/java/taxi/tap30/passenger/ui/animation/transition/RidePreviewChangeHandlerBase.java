/*
 * The Conductor entry point stores the change's container and then lets the subclass choose
 * toPreviewStep or fromPreviewStep from the direction. Both steps find their views through that
 * stored container. Before any change has run, every lookup returns null and a step yields an
 * empty set. All animations in a step share one duration and easing and start together.
 */
package taxi.tap30.passenger.ui.animation.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

import ui.easing.Easings;
import util.TransitionAnimations;

/**
 * Change handler between the home map and the ride preview. Subclasses pick the step by direction;
 * the steps find their views in the container of the running change and skip missing ones.
 */
public abstract class RidePreviewChangeHandlerBase extends AnimatorChangeHandler {
    /**
     * A single 300 ms duration is used by every animation in both steps.
     */
    private static final long DURATION = 300L;
    public final int shadowLayoutId, searchBarAreaId, nextDestinationId, homePinId, markersContainerId, arcLinesId;
    /**
     * Replaced on each change, and the steps read it from here rather than taking it as a
     * parameter. It still points at the last container after the change ends.
     */
    private ViewGroup container;

    public RidePreviewChangeHandlerBase(int shadowLayoutId, int searchBarAreaId, int nextDestinationId, int homePinId,
                                     int markersContainerId, int arcLinesId) {
        this.shadowLayoutId = shadowLayoutId;
        this.searchBarAreaId = searchBarAreaId;
        this.nextDestinationId = nextDestinationId;
        this.homePinId = homePinId;
        this.markersContainerId = markersContainerId;
        this.arcLinesId = arcLinesId;
    }

    @NonNull
    public abstract Animator getAnimator(@NonNull ViewGroup viewGroup, boolean isTransitToPreview);

    @NonNull
    @Override
    public final Animator getAnimator(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush, boolean toAddedToContainer) {
        this.container = container;
        // isPush is passed as the direction. A push animates into the preview and a pop animates
        // back out of it.
        return getAnimator(container, isPush);
    }

    /** Home parts fade out, the preview card slides up and its route parts fade in. */
    protected final Animator toPreviewStep() {
        TransitionAnimations animations = new TransitionAnimations();
        View view;
        // Each id is looked up once, and a missing view only drops its own animation. For example,
        // with no home pin in the layout, the other five views still animate.
        if ((view = find(searchBarAreaId)) != null) animations.fadeOut(view, DURATION);
        if ((view = find(homePinId)) != null) animations.fadeOut(view, DURATION);
        if ((view = find(shadowLayoutId)) != null) animations.translateBottomToTop(view, DURATION);
        if ((view = find(nextDestinationId)) != null) animations.fadeIn(view, DURATION);
        if ((view = find(markersContainerId)) != null) animations.fadeIn(view, DURATION);
        if ((view = find(arcLinesId)) != null) animations.fadeIn(view, DURATION);
        return play(animations);
    }

    /** The reverse of {@link #toPreviewStep()}. */
    protected final Animator fromPreviewStep() {
        TransitionAnimations animations = new TransitionAnimations();
        View view;
        if ((view = find(arcLinesId)) != null) animations.fadeOut(view, DURATION);
        if ((view = find(markersContainerId)) != null) animations.fadeOut(view, DURATION);
        if ((view = find(nextDestinationId)) != null) animations.fadeOut(view, DURATION);
        // The preview card slides back down, mirroring the upward slide in toPreviewStep.
        if ((view = find(shadowLayoutId)) != null) animations.translateToBottom(view, DURATION);
        if ((view = find(homePinId)) != null) animations.fadeIn(view, DURATION);
        if ((view = find(searchBarAreaId)) != null) animations.fadeIn(view, DURATION);
        return play(animations);
    }

    private View find(int id) {
        // With no container yet, every id is reported as missing.
        return container == null ? null : container.findViewById(id);
    }

    private static Animator play(TransitionAnimations animations) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(Easings.defaultEasing());
        // Every collected animation starts at once, so the order of the find lines does not set
        // any order in time.
        animatorSet.playTogether(animations);
        return animatorSet;
    }
}
