package preview2;

import app.routing.PreviewRoute;

import java.util.List;

import w40.i;

/**
 * Single entry point for reading the list of preview routes.
 */
public interface PreviewRoutesSource {
    i<List<PreviewRoute>> getPreviewRoutes();
}
