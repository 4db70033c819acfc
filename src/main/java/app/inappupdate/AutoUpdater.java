/*
 * Turns on automatic updating for a Context and delivers an AutoUpdateState to a callback instead
 * of returning it.
 */
package app.inappupdate;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface AutoUpdater {
   void enableAutoUpdate(Context context);

   void getLastAutoUpdateState(Context context, Function1<? super AutoUpdateState, Unit> callback);
}
