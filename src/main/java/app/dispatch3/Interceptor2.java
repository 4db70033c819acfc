/*
 * Receives a request and its chain and returns the request to use.
 */
package app.dispatch3;

public interface Interceptor2 {
    Request process(Request request, Chain chain);
}
