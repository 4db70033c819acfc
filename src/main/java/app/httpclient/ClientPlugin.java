/*
 * Plugin contract: prepare builds a plugin object from a configuration lambda, install attaches it
 * to a client, and getKey identifies it.
 */
package app.httpclient;

import app.kotlin.Unit;

import io.ktor.client.HttpClient;

import http.headers.PluginKey;

import kotlin.jvm.functions.Function1;

public interface ClientPlugin<TConfig, TPlugin> {
    PluginKey<TPlugin> getKey();

    void install(TPlugin plugin, HttpClient httpClient);

    TPlugin prepare(Function1<? super TConfig, Unit> function1);
}
