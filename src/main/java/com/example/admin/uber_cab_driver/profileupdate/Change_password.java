/*
 * Lets the signed-in driver change their password and shows their profile header. onCreate binds
 * the views, then showvalue copies the stored user name, email and driver_id into fields and text
 * views. updatethings then posts that driver_id to fetch the first name and profile image.
 * submitfor reads the two password boxes and stops with a message if either fails the string
 * check; otherwise networkreset posts both passwords with the driver_id. Each request shows a
 * progress dialog that both of its callbacks hide.
 */
package com.example.admin.uber_cab_driver.profileupdate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.R;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.example.admin.uber_cab_driver.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONObject;

public class Change_password extends AppCompatActivity {
    PrefsHelper mHelper;
    @BindView(R.id.profileimage)
    CircleImageView circleImageView;
    @BindView(R.id.submit)
    Button button;
    /**
     * List order follows the id order: index 0 is the user name, 1 the email, and 2 the name
     * filled in by the profile request.
     */
    @BindViews({R.id.username,R.id.email,R.id.mainname})
    List<TextView> textViews;
    /**
     * Index 0 is the old password box and index 1 the new one.
     */
    @BindViews({R.id.oldpassword,R.id.newpassword})
    List<EditText> editTexts;
    String username,email,firstname,driverid;
    String oldpassword,newpassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mHelper=new PrefsHelper(this);
        // showvalue must run before updatethings, because the profile request sends the driverid
        // field, and driverid stays null until showvalue sets it.
        showvalue();
        updatethings();

    }
    public void showvalue(){
        username=(String)mHelper.getPref("user_name");
        email=(String)mHelper.getPref("email");
        driverid=(String)mHelper.getPref("driver_id");
        textViews.get(0).setText(username);
        textViews.get(1).setText(email);
    }
    /**
     * Takes a View so it can serve as a click handler; the password boxes are read afresh on every
     * tap.
     */
    public void submitfor(View view){

        oldpassword=editTexts.get(0).getText().toString();
        newpassword=editTexts.get(1).getText().toString();
        // Either failed check shows a message and returns before any request is made, so
        // networkreset runs only when both values pass.
        if (!Util.isValidString(oldpassword)) {
            Util.showToast(Change_password.this, "Please Enter your old password");
            return;
        }
        if (!Util.isValidString(newpassword)) {
            Util.showToast(Change_password.this, "Please Enter your new password");
            return;
        }
        networkreset();

    }
    public void networkreset(){
        MyDialog.getInstance(this).showDialog();
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/driver-change-password.php")
                .addBodyParameter("oldpassword", oldpassword)
                .addBodyParameter("newpassword",newpassword)
                .addBodyParameter("driver_id",driverid)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is hidden before parsing, so a reply without a boolean
                        // status, which throws and is only printed, does not leave the dialog on
                        // screen.
                        MyDialog.getInstance(Change_password.this).hideDialog();
                        try {
                            Boolean status =response.getBoolean("status");
                            if (status){
                                Toast.makeText(Change_password.this,"password successfully changed",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(Change_password.this,"not changed in",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(Change_password.this,"not changed|",Toast.LENGTH_SHORT).show();
                        MyDialog.getInstance(Change_password.this).hideDialog();
                    }
                });


    }

    public void updatethings(){
        MyDialog.getInstance(this).showDialog();
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/driver-profile.php")
                .addBodyParameter("driver_id", driverid)
                .setTag("fetchriderinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyDialog.getInstance(Change_password.this).hideDialog();
                        try {
                            Boolean status =response.getBoolean("status");
                            if (status){
                                // The driver object is read only when status is true; any missing
                                // key throws at that point and is caught below, leaving the views
                                // after it unchanged.
                                JSONObject object=response.getJSONObject("driver");
                                firstname=(String)object.get("first_name");
                                textViews.get(2).setText(firstname);
                                Object driverimage= object.get("profile_image");
                                // The stored image name is appended to the server's image folder
                                // path; if loading fails, Glide shows the local profile6 drawable
                                // instead.
                                Glide.with(Change_password.this).load("https://dev.cabservice.example/taxidemo/profile_image/driver/" + driverimage).error(R.drawable.profile6).into(circleImageView);

                                Toast.makeText(Change_password.this,"profile successfully changed",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(Change_password.this,"not changed in something wronge",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        MyDialog.getInstance(Change_password.this).hideDialog();
                        Toast.makeText(Change_password.this,"not changed|",Toast.LENGTH_SHORT).show();
                    }
                });


    }
    /**
     * Closes the screen with a fade transition; takes a View so it can serve as a click handler.
     */
    public void arrow(View view){
        finish();
        this.overridePendingTransition(R.anim.mainfadein,R.anim.splashfadeout);
    }


}
