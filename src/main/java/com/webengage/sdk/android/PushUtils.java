/*
 * Works out whether the app may show push notifications, which time zone a timer notification
 * should use, whether the declared foreground service type of the timer service has its
 * permission, and turns a string into a flat string map. The methods are static and share no
 * state, so any of them can be called on its own and in any order. Most failures are absorbed
 * instead of thrown: the opt-in check falls back to true, while the service check and the map
 * parser fall back to false or to whatever was read so far.
 */
package com.webengage.sdk.android;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.webengage.sdk.android.actions.database.DataHolder;
import com.webengage.sdk.android.actions.render.PushNotificationData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import t60.c_2;

public class PushUtils {
    /**
     * Returns whether notifications are enabled for this app. Below API 24 it reads the
     * notification app-op through reflection; from API 24 on it asks
     * NotificationManager.areNotificationsEnabled.
     */
    public static boolean checkForPushOptIn(Context ctx) {
        // Starts as true so that every path that fails, or is never reached, reports notifications
        // as enabled.
        boolean result = true;
        try {
            int currentApiVersion = Build.VERSION.SDK_INT;
            if (currentApiVersion < Build.VERSION_CODES.N) {
                final AppOpsManager mAppOps = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = ctx.getApplicationInfo();
                String pkg = ctx.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                Class appOpsClass;
                try{
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    // OP_POST_NOTIFICATION is a static field, so the object passed to get is
                    // ignored.
                    Integer OP_POST_NOTIFICATION = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                    Integer value = OP_POST_NOTIFICATION;
                    // Only MODE_ALLOWED counts as opted in; any other mode returned by
                    // checkOpNoThrow yields false.
                    result = (((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED));
                }catch(ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e){
                    // If any of the above fails ,then assume notification as enabled
                }
            }
            else if(currentApiVersion >= Build.VERSION_CODES.N){
                NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                result =  notificationManager.areNotificationsEnabled();
            }
        } catch (Exception e) {
            // Any other failure, such as a null NotificationManager, is also treated as enabled.
            result = true;
        }
        return result;
    }

    /**
     * Builds the TimeZone named by the timer style's time-zone setting: "USER" gives the device
     * default and "ACCOUNT" gives an offset built from DataHolder. Any other value returns null,
     * so callers must handle a null zone.
     */
    public static TimeZone getTimeZone(PushNotificationData chromeNotificationData) {
        TimeZone timeZone = null;
        String timeZoneId = "";

        if (chromeNotificationData.getTimerStyleData().getTimeZone().equals("USER")) {
            timeZoneId = TimeZone.getDefault().getID();
            timeZone = TimeZone.getTimeZone(timeZoneId);
        } else if (chromeNotificationData.getTimerStyleData().getTimeZone().equals("ACCOUNT")) {
            // The value is used as seconds, split below into hours and minutes.
            long accountTimeZoneOffsetInSeconds = DataHolder.get().G();
            // Minutes are written unsigned with two digits, as custom "GMT+h:mm" ids require
            long offsetMinutes = Math.abs(accountTimeZoneOffsetInSeconds % 3600) / 60;

            // Example: 19800 gives 19800/3600 = 5 hours and 1800/60 = 30 minutes, so "GMT+5:30".
            // Zero gives "GMT+0:00". For -12600 no "+" is added, and the hour -3 carries its own
            // sign, so the id is "GMT-3:30".
            timeZoneId = "GMT" +
                    ((accountTimeZoneOffsetInSeconds >= 0) ? "+" : "") +
                    (accountTimeZoneOffsetInSeconds / 3600) + ":" +
                    (offsetMinutes < 10 ? "0" : "") + offsetMinutes;
            timeZone = TimeZone.getTimeZone(timeZoneId);
        }

        return timeZone;
    }

    /**
     * Checks whether TimerService is declared with a foreground service type and, for most types,
     * returns the v1_2.a result for the matching FOREGROUND_SERVICE_* permission. It returns false
     * when the service or its type is not found.
     */
    public static boolean isForegroundServiceTypeAdded(Context context){
        try {
            String timerServiceName = "com.webengage.sdk.android.actions.render.TimerService";
            Integer type = null;
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES
                    | PackageManager.GET_PERMISSIONS);
            ServiceInfo[] serviceInfo = packageInfo.services;

            // Every service is scanned and a later match overwrites an earlier one. Below API 29
            // the type is never read, so the result there is false.
            for (ServiceInfo serviceInfo1 : serviceInfo) {
                  if (serviceInfo1.name.equals(timerServiceName)){
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                          type = serviceInfo1.getForegroundServiceType();
                      }

                  }
            }

            if (type == null) {
                return false;
            }

            // Only a single-type value matches a case; a combined bitmask of several types matches
            // none and falls through to false. A short service needs no permission, so it returns
            // true directly.
            switch (type) {
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_CAMERA,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_HEALTH,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_LOCATION,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_REMOTE_MESSAGING,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE:
                    return true;
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE,context);
                case ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED:
                    return v1_2.a(Manifest.permission.FOREGROUND_SERVICE_SYSTEM_EXEMPTED,context);
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // When the app's own package is not found, this logs the error and ends in false.
            Logger.d("WebEngage","Foreground service type name not found");
        }
        return false;
    }

    /**
     * Copies each top-level key of the parsed data into a map, reading every value with getString.
     * If parsing or any read throws, the entries gathered so far are returned, which may be an
     * empty map.
     */
    public static Map<String, String> prepareMap(String data){
        Map<String, String> dataMap = new HashMap<>();
        try {
            c_2 object = new c_2(data);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                dataMap.put(key, object.getString(key));
            }
        }
        catch (Exception ignore){
        }

        return dataMap;
    }
}
