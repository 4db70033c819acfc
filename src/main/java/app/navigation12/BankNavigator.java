/*
 * Contract for opening a URL from an activity and building an intent for a bank package.
 */
package app.navigation12;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface BankNavigator {
    void navigate(Activity activity, String url);
    Intent getBankIntent(Context context, String bankPackage);
}
