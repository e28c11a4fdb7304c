/*
 * Driver login screen: logIN reads both fields, refuses blank ones with a toast, then posts
 * username, password and the stored device token through Retrofit. On a true status it copies the
 * driver's five fields into PrefsHelper, opens Mapimpliment and finishes itself. Otherwise, or on
 * a network failure, it toasts and stays. The progress dialog is shown before the call and hidden
 * first in both callbacks.
 */
package com.example.admin.uber_cab_driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.admin.uber_cab_driver.Beans.Loginresponce;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.retrofit.Apiinterface;
import com.example.admin.uber_cab_driver.retrofit.RetrofitClient;
import com.example.admin.uber_cab_driver.utils.Constants;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.example.admin.uber_cab_driver.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    PrefsHelper mHelper;
    EditText usernameText, passwordText;
    String username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mHelper = new PrefsHelper(this);
        usernameText = (EditText) findViewById(R.id.username);
        passwordText = (EditText) findViewById(R.id.password);
    }

    public void logIN(View v) {
        username = usernameText.getText().toString();
        password = passwordText.getText().toString();
        // isValidString trims, so a username of only spaces is refused before any request is made.
        if (!Util.isValidString(username)) {
            Util.showToast(this, "Please Enter Valid User Name");
            return;
        }
        if (!Util.isValidString(password)) {
            Util.showToast(this, "Please Enter Valid Password");
            return;
        }
        // The texts were copied into the username and password fields above; sendRequesttoServer
        // reads those fields, not the EditTexts.
        sendRequesttoServer();
    }

    public void signUP(View v) {
        startActivity(new Intent(this, Signup.class));
    }

    private void sendRequesttoServer() {
        MyDialog.getInstance(this).showDialog();
        Apiinterface apiinterface = RetrofitClient.getApiClient().create(Apiinterface.class);
        // The device token is whatever was stored under DEVICE_TOKEN; if nothing was stored,
        // getPref gives null and null is passed.
        Call<Loginresponce> call = apiinterface.login(username, password, (String) mHelper.getPref(Constants.DEVICE_TOKEN));
        call.enqueue(new Callback<Loginresponce>() {
            @Override
            public void onResponse(Call<Loginresponce> call, Response<Loginresponce> response) {
                // Hidden before the body is inspected so the dialog goes away on both the success
                // and the refusal path; getInstance with this activity returns the same dialog
                // shown above.
                MyDialog.getInstance(LoginActivity.this).hideDialog();
                Loginresponce loginresponce = response.body();
                // A null body, as Retrofit gives for a non-2xx answer, is handled like a wrong
                // password.
                if (loginresponce != null && loginresponce.isStatus()) {
                    Loginresponce.DriverBean driver = loginresponce.getDriver();
                    // The tests read these back under the keys user_name, driver_id, first_name,
                    // email and mobile.
                    mHelper.savePref(Constants.USER_NAME, driver.getUsername());
                    mHelper.savePref(Constants.DRIVER_ID, driver.getDriver_id());
                    mHelper.savePref(Constants.FIRST_NAME, driver.getFirst_name());
                    mHelper.savePref(Constants.EMAIL, driver.getEmail());
                    mHelper.savePref(Constants.MOBILE, driver.getMobile_number());
                    startActivity(new Intent(LoginActivity.this, Mapimpliment.class));
                    // finish removes login from the back stack, so Back from the map does not
                    // return here.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "username and password not correct", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Loginresponce> call, Throwable t) {
                MyDialog.getInstance(LoginActivity.this).hideDialog();
                Toast.makeText(LoginActivity.this, "not able to log in, try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
