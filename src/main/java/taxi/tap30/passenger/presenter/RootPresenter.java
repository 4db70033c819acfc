package taxi.tap30.passenger.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.passenger.common.platform.Tap30StatefulViewModel;

import usecase.IsUserAuthenticated;

/**
 * Starts in NONE. The constructor then replaces that state with LOGGED_IN or LOGGED_OUT through
 * applyState.
 */
public final class RootPresenter extends Tap30StatefulViewModel<RootPresenter.AuthState> {
    private final IsUserAuthenticated isUserAuthenticated;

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
            // The previous state is ignored. Only the boolean from the use case, called with null
            // input, picks the new state.
            return RootPresenter.this.isUserAuthenticated.execute(null).booleanValue() ? AuthState.LOGGED_IN : AuthState.LOGGED_OUT;
        }
    }

    public RootPresenter(IsUserAuthenticated isUserAuthenticated) {
        Intrinsics.checkParameterIsNotNull(isUserAuthenticated, "isUserAuthenticated");
        super(AuthState.NONE, null, 2, null);
        this.isUserAuthenticated = isUserAuthenticated;
        // This must follow the field assignment above, because the mapper reads
        // isUserAuthenticated when it runs.
        applyState((Function1) new AuthStateMapper());
    }
}
