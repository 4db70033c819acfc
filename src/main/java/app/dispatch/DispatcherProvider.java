/*
 * Declares four accessors, each supplying a separately named dispatcher for implementations to
 * provide.
 */
package app.dispatch;

public interface DispatcherProvider {
    // Dispatchers
    x40.m0_2 uiDispatcher();

    x40.m0_2 immediateDispatcher();

    x40.m0_2 ioDispatcher();

    x40.m0_2 bgDispatcher();
}
