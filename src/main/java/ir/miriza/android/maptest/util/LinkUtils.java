package ir.miriza.android.maptest.util;

import android.content.Context;

import app.view.util.BrowserLauncherKtKt;

/** Opens the app's web links. */
public class LinkUtils {

    /** The passengers' terms of use page. */
    private static final String TERMS_URL = "https://ridehail.example/terms/passengers";

    public static void openTermsLink(Context context) {
        BrowserLauncherKtKt.openBrowser(context, TERMS_URL);
    }
}
