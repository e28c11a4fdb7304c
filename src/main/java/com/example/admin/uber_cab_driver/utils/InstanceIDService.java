/*
 * Receives each refreshed Firebase push token and stores it locally twice: in the default shared
 * preferences under Constants.DEVICE_TOKEN, and through PrefsHelper.savePref under the same key.
 */
package com.example.admin.uber_cab_driver.utils;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIDService extends FirebaseInstanceIdService {
    PrefsHelper helper;



    private static final String TAG=InstanceIDService.class.getSimpleName();


    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Log.d(TAG, "Refreshed token received");
        // The helper is built here, before updatePushTokenOnServer runs, because that method uses
        // it and the field starts as null.
        helper=new PrefsHelper(this);

        updatePushTokenOnServer(refreshedToken);

    }

    private void updatePushTokenOnServer(String refreshedToken) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(Constants.DEVICE_TOKEN, refreshedToken).apply();
        helper.savePref(Constants.DEVICE_TOKEN,refreshedToken);

    }
}
