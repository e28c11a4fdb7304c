/*
 * Withdrawal request screen. onCreate wires the request button: a click reads the entered amount
 * and rejects it with a toast when Util.isValidString fails, otherwise it calls
 * withdrawealnetwork. That method shows the progress dialog and posts the stored driver_id and the
 * amount with the Android Networking library. The reply's status flag decides between closing the
 * screen and a low-balance toast, and a network error shows a rejection toast. arrow closes the
 * screen.
 */
package com.example.admin.uber_cab_driver;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.example.admin.uber_cab_driver.utils.Util;

import org.json.JSONObject;

public class Withdrawealrequest extends AppCompatActivity {
    PrefsHelper mHelper;
    EditText editText;
    Button button;
    /**
     * Each click sets this before calling withdrawealnetwork, which reads it as a field when
     * building the request body.
     */
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawealrequest);
        mHelper = new PrefsHelper(this);
        editText = (EditText) findViewById(R.id.enteramount);
        button=(Button) findViewById(R.id.request);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                amount=editText.getText().toString();
                if (!Util.isValidString(amount)){
                    Util.showToast(Withdrawealrequest.this,"Please Enter your Amount");
                    return;
                }

                withdrawealnetwork();
            }
        });
    }

    public void withdrawealnetwork(){
        MyDialog.getInstance(this).showDialog();
        // The (Object) cast selects String.valueOf(Object), which gives the text "null" instead of
        // throwing when no driver_id is stored. Priority.IMMEDIATE puts this request ahead of
        // queued ones.
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/driver-balance-witdraw.php")
                .addBodyParameter("driver_id",String.valueOf((Object) mHelper.getPref("driver_id")))
                .addBodyParameter("amount",amount)
                .setTag("fetchriderinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is hidden before parsing, so every reply closes it, whatever
                        // its content.
                        MyDialog.getInstance(Withdrawealrequest.this).hideDialog();
                        try {
                         // getBoolean throws JSONException when status is missing or not a
                         // boolean. The catch below then only logs it, leaving the screen open
                         // with no toast.
                         if (response.getBoolean("status")){
                             Toast.makeText(Withdrawealrequest.this, "Request submitted", Toast.LENGTH_SHORT).show();
                             finish();
                         }
                         else {
                             Toast.makeText(Withdrawealrequest.this, "not submitted your request!low balance", Toast.LENGTH_SHORT).show();
                         }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // onError covers connection failures and error replies reported by the
                        // library; the dialog must be hidden here too, or it stays visible.
                        MyDialog.getInstance(Withdrawealrequest.this).hideDialog();
                        Toast.makeText(Withdrawealrequest.this, "not Accepted", Toast.LENGTH_SHORT).show();
                    }
                });
        }
    /**
     * Takes a View to match the layout onClick signature; it closes the screen without sending
     * anything.
     */
    public void arrow(View view) {
        finish();

    }
}
