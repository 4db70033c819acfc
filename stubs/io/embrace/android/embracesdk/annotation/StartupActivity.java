/*
 * Stand-in for the Embrace Android SDK's annotation, since no reachable registry serves the SDK.
 * It marks the activity whose creation ends the app's startup span; the stand-in only carries
 * the mark.
 */
package io.embrace.android.embracesdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StartupActivity {
}
