/*
 * Exposes preview routes as a Flow of whole lists rather than single items.
 */
package preview2;

import app.routing.PreviewRoute;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface PreviewRoutesSource {
    Flow<List<PreviewRoute>> getPreviewRoutes();
}
