package app.bridge;

import androidx.compose.runtime.Composer;

import app.flags.LatLng;
import appmode.AppMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keep the id returned by addView, because removeView needs it to remove that view.
 */
public interface ComposeViewHost {
    /**
     * Adds a Compose view anchored at a position.
     *
     * @param position The geographic position where the view should be anchored.
     * @param allowOverlap Whether the view may overlap with other views.
     * @param content The Composable function representing the view's content.
     * @return The ID of the added view.
     */
    int addView(
        LatLng position,
        boolean allowOverlap,
        Function2<? super Composer, ? super Integer, Unit> content
    );

    /**
     * Removes a previously added view.
     *
     * @param viewId The ID of the view to remove.
     */
    void removeView(int viewId);

    /**
     * Removes all views.
     */
    void removeAllViews();
    /**
     * Overload that takes a list of integer tags instead of removing every view.
     */
    void removeAllViews(List<Integer> tags);
    void updateAnnotationThemeMode(AppMode themeMode);
}
