/*
 * Declares hooks for a debug tool: attaching it to an AppCompatActivity, adding it to an
 * OkHttpClient.Builder (which it returns), showing it, starting it, toggling it and reporting
 * whether it is enabled.
 */
package app.debug3;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.OkHttpClient;

public interface DebugTool {
    void addToActivity(AppCompatActivity appCompatActivity);

    OkHttpClient.Builder addToOKHttpBuilder(OkHttpClient.Builder builder);

    boolean isEnable();

    void show(Activity activity);

    void start(Context context);

    void toggle(Context context, boolean enabled);
}
