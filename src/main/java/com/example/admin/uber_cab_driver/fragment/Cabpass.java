/*
 * Static pass screen that only shows its layout; arrow starts a fresh Mapimpliment and finishes
 * this screen, so Back does not return here.
 */
package com.example.admin.uber_cab_driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.admin.uber_cab_driver.Mapimpliment;
import com.example.admin.uber_cab_driver.R;

public class Cabpass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cabpass);
    }

    public void arrow(View view) {
        startActivity(new Intent(this, Mapimpliment.class));
        finish();
    }
}
