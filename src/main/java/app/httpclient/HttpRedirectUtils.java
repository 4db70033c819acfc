/*
 * Redirect helpers: a status check that accepts 301, 302, 303, 307 and 308, a set of HTTP methods,
 * and a named logger, all set up once when the class loads.
 */
package app.httpclient;

import app.http.HttpMethod;
import app.http.HttpStatusCode;

import app.kotlin.collections.SetsKt;

import app.ktor.logging.KtorLoggerKt;

import app.logging.Logger2;

import java.util.Set;

public final class HttpRedirectUtils {
    public static final Set<HttpMethod> redirectMethods;
    public static final Logger2 logger;

    public static final boolean isRedirectStatus(HttpStatusCode statusCode) {
        int status = statusCode.getValue();
        HttpStatusCode.Companion status2 = HttpStatusCode.Companion;
        // Compares raw numeric codes, so any status object with a matching value passes regardless
        // of its description; for example 304 returns false and 303 returns true.
        return status == status2.getMovedPermanently().getValue() || status == status2.getFound().getValue() || status == status2.getTemporaryRedirect().getValue() || status == status2.getPermanentRedirect().getValue() || status == status2.getSeeOther().getValue();
    }

    static {
        // The set holds only GET and HEAD.
        HttpMethod.Companion companion = HttpMethod.Companion;
        redirectMethods = SetsKt.setOf(new HttpMethod[]{companion.getGet(), companion.getHead()});
        logger = KtorLoggerKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");
    }
}
