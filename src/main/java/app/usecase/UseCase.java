/*
 * Produces a flow of Discount values through a continuation-passing call.
 */
package app.usecase;

import coroutines.Continuation;

import discount.Discount;

import kotlinx.coroutines.flow.Flow;

public interface UseCase {
    Object execute(Continuation<? super Flow<Discount>> continuation);
}
