/*
 * Captures the arguments of a route refresh when it is constructed. When the Mapbox Expected value
 * it transforms is applied, it passes those arguments together with the incoming string to
 * RouterWrapper.d. It returns whatever that call produces.
 */
package navigation4;

import com.mapbox.bindgen.Expected;
import com.mapbox.navigation.route.internal.RouterWrapper;
import com.mapbox.navigator.RouteRefreshOptions;

import app.routecontext.BadgeType;
import app.routing.PreviewRoute;
import app.routing.RouteRefreshCallback;

public final class RouteRefreshTransformer implements Expected.Transformer {
    /**
     * All six fields are final and set once by the constructor; invoke only reads them.
     */
    public final RouterWrapper this$0;
    public final PreviewRoute $routeSource;
    public final RouteRefreshOptions $refreshOptions;
    public final BadgeType $routeContext;
    public final long $coldStartMs;
    public final RouteRefreshCallback $routingListener;

    public RouteRefreshTransformer(RouterWrapper routerWrapper, PreviewRoute previewRoute, RouteRefreshOptions routeRefreshOptions, BadgeType badgeType, long j11, RouteRefreshCallback routeRefreshCallback) {
        this.this$0 = routerWrapper;
        this.$routeSource = previewRoute;
        this.$refreshOptions = routeRefreshOptions;
        this.$routeContext = badgeType;
        this.$coldStartMs = j11;
        this.$routingListener = routeRefreshCallback;
    }

    /**
     * The input is cast to String, so a value of any other type fails with ClassCastException
     * before RouterWrapper.d is reached.
     */
    @Override // com.mapbox.bindgen.Expected.Transformer
    public final Object invoke(Object str) {
        return RouterWrapper.d(this.this$0, this.$routeSource, this.$refreshOptions, this.$routeContext, this.$coldStartMs, this.$routingListener, (String) str);
    }
}
