/*
 * Extends GeneralModel with a region map, cancellation reasons, an active trip and config, and
 * answers lookups on them. Reason lookups scan cancellationReasons in list order. The update
 * checks walk config down to its Android entry and compare version numbers against the fixed
 * threshold 9602101.
 */
package ir.miriza.android.maptest.models.http;

import android.text.TextUtils;

import ir.miriza.android.maptest.models.config.Tap30Config;
import ir.miriza.android.maptest.models.config.UpdateResult;
import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.MapRegion;
import ir.miriza.android.maptest.models.entities.Trip;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitAppDataResult extends GeneralModel {

    public Map<String, MapRegion> regionsMap = new HashMap<>();
    public List<CancellationReason> cancellationReasons = new ArrayList<>();

    public Trip activeRide;
    public Tap30Config config;

    /**
     * Returns the reason texts in list order, or an empty list when there are no reasons.
     */
    public List<String> getCancellationReasons() {
        List<String> res = new ArrayList<>();
        for (int i = 0; i < cancellationReasons.size(); i++)
            res.add(cancellationReasons.get(i).getReason());

        return res;
    }

    /**
     * Linear scan in which the first reason whose text equals s wins, so later duplicates are
     * ignored. With no match it returns the fixed message string, not null.
     */
    public String getCode(String s) {
        String result = "No code was matched.";

        for (int i = 0; i < cancellationReasons.size(); i++)
            if (cancellationReasons.get(i).getReason().equals(s)) {
                result = cancellationReasons.get(i).getCode();
                break;
            }

        return result;
    }

    /**
     * True only when every link down to android is non-null, required is strictly above 9602101
     * and latestVersionUrl is non-empty; required equal to 9602101 gives false.
     */
    public boolean isForceUpdate() {
        if (config != null && config.appVersion != null && config.appVersion.passenger != null && config.appVersion.passenger.android != null) {
            if (config.appVersion.passenger.android.required > 9602101L && !TextUtils.isEmpty(config.appVersion.passenger.android.latestVersionUrl))
                return true;
        }
        return false;
    }


    /**
     * Uses the same guards as isForceUpdate but tests latest instead of required.
     */
    public boolean isOptionalUpdateAvailable() {
        if (config != null && config.appVersion != null && config.appVersion.passenger != null && config.appVersion.passenger.android != null) {
            if (config.appVersion.passenger.android.latest > 9602101L && !TextUtils.isEmpty(config.appVersion.passenger.android.latestVersionUrl))
                return true;
        }
        return false;
    }

    /**
     * Also needs betaTestVersion above the threshold, a valid beta URL and a valid pivot, which is
     * boxed as a Double before the check.
     */
    public boolean isBetaUpdateAvailable() {

        if (config != null && config.appVersion != null && config.appVersion.passenger != null && config.appVersion.passenger.android != null) {
            if (config.appVersion.passenger.android.betaTestVersion != 0L) {
                if (config.appVersion.passenger.android.betaTestVersion > 9602101L && ValidationUtils.isValid(config.appVersion.passenger.android.betaTestUrl) && ValidationUtils.isValid(Double.valueOf(config.appVersion.passenger.android.betaTestPivot))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Has none of the null guards above, so config down to android must be set before this is
     * called.
     */
    public boolean shouldBetaTest() {
        return ValidationUtils.isValid(config.appVersion.passenger.android.betaTestPivot);

    }

    /**
     * Also unguarded; returns the Android entry itself.
     */
    public UpdateResult.AndroidUpdate getUpdateInfo() {
        return config.appVersion.passenger.android;
    }

}
