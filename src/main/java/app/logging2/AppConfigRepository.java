/*
 * Declares a coroutine-based store for app log settings and a last saved version string, plus
 * synchronous log and start calls. The suspending methods take a Continuation and return Object,
 * as Kotlin suspend functions do. The fetch and update calls for the log settings wrap their
 * outcome in Result, so failures arrive as values instead of thrown exceptions.
 */
package app.logging2;

import app.analytics8.AppLogsConfig;
import app.analytics8.ClientSideData;
import app.config3.ClientActionLoggerConfig;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

public abstract interface AppConfigRepository
{
  /**
   * Companion refers to the Defaults singleton, which repeats the same three client constants so
   * they can be read from either place.
   */
  public static final Defaults Companion = Defaults.INSTANCE;
  public static final String APPLICATION_ID = "bellaza";
  public static final String APP_CLIENT_TYPE = "CLIENT_TYPE_BELLAZA_APP";
  public static final String SUPER_APP_CLIENT_TYPE = "CLIENT_TYPE_BELLAZA_SUPERAPP";
  
  public abstract Object fetchAppLogsConfig_IoAF18A(Continuation<? super Result<AppLogsConfig>> paramContinuation);
  
  public abstract Object getLastAppLogsConfig(Continuation<? super AppLogsConfig> paramContinuation);
  
  public abstract Object getLastVersionSaved(Continuation<? super String> paramContinuation);
  
  public abstract void log(ClientSideData paramClientSideData, String paramString1, String paramString2);
  
  public abstract void start(ClientActionLoggerConfig paramClientActionLoggerConfig);
  
  public abstract Object updateAppLogsConfig(AppLogsConfig paramAppLogsConfig, Continuation<? super Result<Unit>> paramContinuation);
  
  public abstract Object updateLastVersionSaved(String paramString, Continuation<? super Unit> paramContinuation);
  
  public static final class Defaults
  {
    public static final String APPLICATION_ID = "bellaza";
    public static final String APP_CLIENT_TYPE = "CLIENT_TYPE_BELLAZA_APP";
    public static final String SUPER_APP_CLIENT_TYPE = "CLIENT_TYPE_BELLAZA_SUPERAPP";
    public static final Defaults INSTANCE = new Defaults();
  }
}
