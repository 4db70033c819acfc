/*
 * HTTP client plugin contract with a typed configuration parameter. It overrides getKey, install
 * and prepare from ClientPlugin, and install takes the configuration as Object.
 */
package plugin;

import kotlin.jvm.functions.Function1;

import app.httpclient.ClientPlugin;

import io.ktor.client.HttpClient;

import http.headers.PluginKey;

public interface ConfigurablePlugin<PluginConfig> extends ClientPlugin {
    /**
     * Unique key of Plugin.
     */
    @Override
    PluginKey getKey();

    @Override
    void install(Object pluginConfig, HttpClient scope);

    @Override
    Object prepare(Function1 block);
}
