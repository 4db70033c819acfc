/*
 * Installs a plugin on an HttpClient using a configuration value of the handler type.
 */
package plugin;

import io.ktor.client.HttpClient;

public interface PluginInstaller<HookHandler> {
    void install(HttpClient client, HookHandler pluginConfig);
}
