package ir.miriza.android.maptest.models.config;

/**
 * Direct calls default on and anonymous calls off; a null timeout means unset and must not be
 * unboxed.
 */
public class AnonymousCallConfig {
    /**
     * _anonymous_call_: check if anonymous-call is enabled or not
     */
    public boolean anonymousCallEnabled = false;

    /**
     * _direct_call_: check if direct-call is enabled or not
     */
    public boolean directCallEnabled = true;

    /**
     * _anonymousCallTimeout_: timeout of the anonymous call, unset by default
     */
    public Integer anonymousCallTimeout = null;
}
