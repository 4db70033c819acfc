package app.navigation3;

import app.kotlin.Unit;

import coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

/**
 * Describes parsing of route data through suspend-style calls: each parse method takes a block
 * that receives an AttachmentHandler and produces the result. A separate action, set beforehand,
 * prepares for parsing; `parseAlternatives` wraps its result in AlertType.
 */
public interface RouteResponseParser {
    public <T> Object parseAlternatives(BodyTextStyles request, Function2<? super AttachmentHandler, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super AlertType<? extends T>> continuation);

    public <T> Object parseRouteResponse(Intersection response, Function2<? super AttachmentHandler, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation);

    public void setPrepareForParsingAction(Function1<? super Continuation<? super Unit>, ? extends Object> action);
}
