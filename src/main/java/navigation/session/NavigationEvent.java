/*
 * Names navigation session events; only ending navigation is defined so far.
 */
package navigation.session;

public enum NavigationEvent {
    /**
     * End navigation
     */
    END_NAVIGATION
}
