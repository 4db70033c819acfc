/*
 * Receives an add-favorite deep link's data together with the navigator used to act on it.
 */
package app.favorites3;

import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData;

import navigation.AppNavigator;

public interface AddFavoriteDeeplinkHandler {
    void handle(
        final AppNavigator navigator,
        final AddFavoriteData addFavoriteData
    );
}
