/*
 * Start screen. After three seconds it opens Mapimpliment if PrefsHelper holds a user_name,
 * otherwise LoginActivity. It finishes itself either way, so Back does not return to it.
 */
package com.example.admin.uber_cab_driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.example.admin.uber_cab_driver.utils.PrefsHelper;

public class Splash extends AppCompatActivity {

    PrefsHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mHelper = new PrefsHelper(this);

        // A Handler created without a looper uses the current thread's, the main thread here, so
        // run executes on the UI thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mHelper.getPref("user_name") != null) {
                    Intent i = new Intent(Splash.this, Mapimpliment.class);
                    startActivity(i);
                } else {
                    Intent in = new Intent(Splash.this, LoginActivity.class);
                    startActivity(in);
                }
                finish();
            }
        }, 3000);

    }
}
