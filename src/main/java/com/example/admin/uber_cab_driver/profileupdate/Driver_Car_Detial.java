/*
 * Shows the signed-in driver's car id, plate and colour in editable boxes and sends changes back.
 * onCreate binds the views, reads driver_id in showvalue, then drivercardetailshow posts it to the
 * profile endpoint. The reply's car values go into both the String fields and the boxes.
 * submitcardetail copies the boxes' current text into the same fields and calls updatethings,
 * which posts them with the driver id. Each request shows a progress dialog that both of its
 * callbacks hide.
 */
package com.example.admin.uber_cab_driver.profileupdate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.R;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.util.List;

import org.json.JSONObject;

public class Driver_Car_Detial extends AppCompatActivity {
    PrefsHelper mHelper;
    @BindView(R.id.submit)
    Button button;
    /**
     * Index 0 is the car id, 1 the plate and 2 the colour, following the listed id order.
     */
    @BindViews({R.id.carid,R.id.carplate,R.id.carcolour})
    List<EditText> editTexts;
    /**
     * The car fields hold the loaded values until submitcardetail overwrites them with the box
     * text; updatethings sends whatever they hold at that moment.
     */
    String driverid,carid,carplate,carcolour;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver__car__detial);
        ButterKnife.bind(this);
        mHelper=new PrefsHelper(this);
        // Must run before drivercardetailshow, which sends driverid.
        showvalue();
        drivercardetailshow();
    }
    public void showvalue(){
         driverid=(String)mHelper.getPref("driver_id");
    }
    public void drivercardetailshow(){
        MyDialog.getInstance(this).showDialog();
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/driver-profile.php")
                .addBodyParameter("driver_id", driverid)
                .setTag("fetchdriverinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden first, so a parse failure below, which is only printed, cannot
                        // leave the dialog showing.
                        MyDialog.getInstance(Driver_Car_Detial.this).hideDialog();
                        try {
                            Boolean status =response.getBoolean("status");
                            if (status){
                                JSONObject object=response.getJSONObject("driver");
                                // The casts need the server to send these values as strings; any
                                // other type or a missing key throws and is caught below, and no
                                // box is filled, since the boxes are set only after all three
                                // reads.
                                carid=(String)object.get("car_id");
                                carplate=(String)object.get("car_plate");
                                carcolour=(String)object.get("car_color");
                                editTexts.get(0).setText(carid);
                                editTexts.get(1).setText(carplate);
                                editTexts.get(2).setText(carcolour);
                                Toast.makeText(Driver_Car_Detial.this,"profile successfully changed",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(Driver_Car_Detial.this,"not changed in something wronge",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        MyDialog.getInstance(Driver_Car_Detial.this).hideDialog();
                        Toast.makeText(Driver_Car_Detial.this,"not changed|",Toast.LENGTH_SHORT).show();
                    }
                });



    }

    /**
     * Sends the current field values, so it relies on submitcardetail having run; called on its
     * own, it would resend the values last loaded.
     */
    public void updatethings(){
        MyDialog.getInstance(this).showDialog();
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/driver-update-car.php")
                .addBodyParameter("driver_id",driverid)
                .addBodyParameter("car_id",carid)
                .addBodyParameter("car_plate",carplate)
                .addBodyParameter("car_color",carcolour)
                .setTag("updatecarinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyDialog.getInstance(Driver_Car_Detial.this).hideDialog();
                        try {
                            Boolean status =response.getBoolean("status");
                            if (status){
                                Toast.makeText(Driver_Car_Detial.this,"Car detial successfully changed",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(Driver_Car_Detial.this,"not changed in something wronge",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        MyDialog.getInstance(Driver_Car_Detial.this).hideDialog();
                        Toast.makeText(Driver_Car_Detial.this,"not changed|",Toast.LENGTH_SHORT).show();
                    }
                });


    }
    /**
     * Takes a View so it can serve as a click handler; nothing checks the boxes, so empty ones are
     * sent as empty strings.
     */
    public void submitcardetail(View view){
        carid=editTexts.get(0).getText().toString();
        carplate=editTexts.get(1).getText().toString();
        carcolour=editTexts.get(2).getText().toString();
        updatethings();
    }
    /**
     * Closes the screen with a fade transition.
     */
    public void arrow(View view){
        finish();
        this.overridePendingTransition(R.anim.mainfadein,R.anim.splashfadeout);
    }
}
