package taxi.tap30.passenger.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dispatch.DispatcherProviders;
import app.architecture.StatefulViewModel;

import auth.IsUserAuthenticatedUseCase;

/**
 * Starts in NONE. The constructor then replaces that state with LOGGED_IN or LOGGED_OUT through
 * applyState.
 */
public final class RootPresenter extends StatefulViewModel<RootPresenter.AuthState> {
    private final IsUserAuthenticatedUseCase isUserAuthenticated;

    public enum AuthState {
        LOGGED_IN, LOGGED_OUT, NONE
    }

    // Replaces the current state with one derived from whether the user is authenticated.
    private final class AuthStateMapper extends Lambda<AuthState> implements Function1<AuthState, AuthState> {
        AuthStateMapper() {
            super(1);
        }

        @Override
        public final AuthState invoke(AuthState authState) {
            Intrinsics.checkParameterIsNotNull(authState, "receiver$0");
            // The previous state is ignored. Only the boolean from the use case
            // picks the new state.
            return RootPresenter.this.isUserAuthenticated.execute() ? AuthState.LOGGED_IN : AuthState.LOGGED_OUT;
        }
    }

    public RootPresenter(IsUserAuthenticatedUseCase isUserAuthenticated) {
        super(AuthState.NONE, DispatcherProviders.coroutineDispatcherProvider());
        Intrinsics.checkParameterIsNotNull(isUserAuthenticated, "isUserAuthenticated");
        this.isUserAuthenticated = isUserAuthenticated;
        // This must follow the field assignment above, because the mapper reads
        // isUserAuthenticated when it runs.
        applyState((Function1) new AuthStateMapper());
    }
}
