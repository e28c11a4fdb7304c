package com.example.admin.uber_cab_driver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The driver's stored values. getPref hands back the stored value, or null, as whatever type the
 * caller casts it to.
 */
public class PrefsHelper {

    private final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @SuppressWarnings("unchecked")
    public <T> T getPref(String key) {
        return (T) prefs.getAll().get(key);
    }

    public void savePref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clearAllPref() {
        prefs.edit().clear().apply();
    }
}
