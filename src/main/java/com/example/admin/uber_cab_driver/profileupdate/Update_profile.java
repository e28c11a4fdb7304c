/*
 * Profile menu screen: its buttons open the password change or car detail screens on top of it,
 * while arrow starts a fresh Mapimpliment and finishes this one. It loads and sends no data
 * itself.
 */
package com.example.admin.uber_cab_driver.profileupdate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.admin.uber_cab_driver.Mapimpliment;
import com.example.admin.uber_cab_driver.R;

public class Update_profile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
    }

    public void changepassword(View view) {
        startActivity(new Intent(this, Change_password.class));
    }

    public void cardetail(View view) {
        startActivity(new Intent(this, Driver_Car_Detial.class));
    }

    public void arrow(View view) {
        startActivity(new Intent(this, Mapimpliment.class));
        finish();
    }
}
