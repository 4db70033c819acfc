/*
 * Network call contract whose companion offers an empty fallback provider, and calling apiCall on
 * that fallback fails at once instead of reaching any network.
 */
package app.network;

import kotlin.coroutines.Continuation;

import http.client.RequestData;
import http.client.ResponseData;

public interface ApiProvider {
    Companion Companion = ApiProvider.Companion.INSTANCE;

    Object apiCall(RequestData request, Continuation<? super ResponseData> continuation);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ApiProvider empty = new ApiProvider() {
            @Override
            public Object apiCall(RequestData request, Continuation<? super ResponseData> continuation) {
                // Java forbids throwing a checked Exception undeclared here, so it is caught and
                // handed to sneakyThrow, which gets past the compile-time check.
                try {
                    throw new Exception("No network provider exists");
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows the checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original Exception propagates
                // unchanged and the declared RuntimeException is never returned.
                throw (T) thrown;
            }
        };

        public final ApiProvider getEmpty() {
            return empty;
        }
    }
}
