/*
 * Registration screen. ButterKnife binds the sign-up button and six EditTexts in onCreate. signIN
 * takes a View, matching a layout onClick handler; it reads all six fields and checks five with
 * Util.isValidString, showing a toast and stopping at the first failure. sendRequesttoSErver then
 * sends the values through the Retrofit Apiinterface.register call. A progress dialog is shown
 * before the asynchronous call and hidden in both callbacks. A true status opens LoginActivity and
 * closes this screen.
 */
package com.example.admin.uber_cab_driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.admin.uber_cab_driver.Beans.Registerresponce;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.retrofit.Apiinterface;
import com.example.admin.uber_cab_driver.retrofit.RetrofitClient;
import com.example.admin.uber_cab_driver.utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Signup extends AppCompatActivity {
    @BindView(R.id.btnSignup)
    Button button;
    /**
     * The list follows the id order here: index 0 first name, 1 last name, 2 email, 3 username, 4
     * password, 5 mobile. signIN reads by these indexes, so reordering the ids changes which value
     * is sent as which field.
     */
    @BindViews({R.id.firstname, R.id.lastname,R.id.email, R.id.username,R.id.password,R.id.mobile})
    List<EditText> edittext;


    /**
     * These are fields, not locals, so sendRequesttoSErver can send the values signIN just read.
     */
    String firstName;
    String lastName;
    String email;
    String username;
    String password;
    String mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
    }

    public void signIN(View v) {
        firstName = edittext.get(0).getText().toString();
        lastName = edittext.get(1).getText().toString();
        email = edittext.get(2).getText().toString();
        username = edittext.get(3).getText().toString();
        password = edittext.get(4).getText().toString();
        mobile = edittext.get(5).getText().toString();

      // Checks run in the order username, first name, last name, email, password, and only the
      // first failure is reported. Mobile is read but not checked.
      if (!Util.isValidString(username)) {
            Util.showToast(this, "Please Enter Valid User Name");
            return;
        }
        if (!Util.isValidString(firstName)) {
            Util.showToast(this, "Please Enter Valid first name");
            return;
        }
        if (!Util.isValidString(lastName)) {
            Util.showToast(this, "Please Enter Valid last name");
            return;
        }
        if (!Util.isValidString(email)) {
            Util.showToast(this, "Please Enter Valid email");
            return;
        }
        if (!Util.isValidString(password)) {
            Util.showToast(this, "Please Enter Valid Password");
            return;
        }


        sendRequesttoSErver();
    }

    private void sendRequesttoSErver() {
        try {
            MyDialog.getInstance(this).showDialog();
            Apiinterface apiinterface = RetrofitClient.getApiClient().create(Apiinterface.class);
            Call<Registerresponce> call = apiinterface.register("" + firstName, "" + lastName, "" + email, "" + username, "" + password, "" + mobile);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks back on the main thread, so they can touch the UI.
            call.enqueue(new Callback<Registerresponce>() {
                @Override
                public void onResponse(Call<Registerresponce> call, Response<Registerresponce> response) {
                    // The dialog is hidden before the body is examined, so every response closes
                    // it, including HTTP error replies.
                    MyDialog.getInstance(Signup.this).hideDialog();
                    Registerresponce registerresponce = response.body();
                    // body() is null for non-success HTTP codes; the null check sends those to the
                    // else branch along with a false status.
                    if (registerresponce != null && registerresponce.isStatus()) {
                        Toast.makeText(Signup.this, "Successfully logged IN", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Signup.this, LoginActivity.class));
                        // finish removes this screen after LoginActivity starts, so Back does not
                        // return to the form. The transition override after it sets the animation
                        // for this switch.
                        finish();
                        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    } else {
                        Toast.makeText(Signup.this, "no user exists! username & password is wronge.." +
                                "/nif you are  new user wait for verified account from our side", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<Registerresponce> call, Throwable t) {
                    // onFailure covers network errors and replies that cannot be converted into
                    // Registerresponce. The dialog is hidden here as well.
                    t.printStackTrace();
                    MyDialog.getInstance(Signup.this).hideDialog();
                    Log.e("tag", t.toString());
                    Toast.makeText(Signup.this, "username and password not correct", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
