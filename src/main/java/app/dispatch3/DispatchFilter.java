/*
 * Callback that receives a request and its chain and returns a boolean verdict.
 */
package app.dispatch3;

public interface DispatchFilter {
    boolean onDispatch(Request request, Chain chain);
}
