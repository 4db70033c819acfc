package app.navigation.routes4;

import android.content.Context;
import android.content.Intent;

import deeplink.DeepLinkDefinition;

/**
 * Factory for creating MainActivity intents.
 */
public interface MainActivityIntentFactory {

    /**
     * Creates an intent to launch MainActivity.
     *
     * @param context The context to create the intent from
     * @param deepLinkDefinition The deep link definition for this request
     * @return Intent that can be used to launch MainActivity
     */
    Intent createMainActivityIntent(Context context, DeepLinkDefinition deepLinkDefinition);
}
