/*
 * Loads ThreeTenBP time-zone rules from an Android asset and registers them as a zone rules
 * provider. The constructor only stores the context and path; the asset is opened, parsed and
 * closed each time initializeProviders runs.
 */
package app.assets;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

public final class AssetProviderLoader extends ZoneRulesInitializer {

    public final Context context;
    public final String assetPath;

    public AssetProviderLoader(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public void initializeProviders() {
        TzdbZoneRulesProvider provider;
        InputStream stream = null;
        try {
            stream = context.getAssets().open(assetPath);
            provider = new TzdbZoneRulesProvider(stream);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so startup fails
            // instead of running with no zone provider.
            throw new IllegalStateException(assetPath + " missing from assets", e);
        } finally {
            try {
                if (stream != null)
                    stream.close();
            } catch (IOException ignored) {
                /* Do nothing. */
            }
        }
        // Reached only on success, so provider is always assigned here and the stream is already
        // closed.
        ZoneRulesProvider.registerProvider(provider);
    }
}
