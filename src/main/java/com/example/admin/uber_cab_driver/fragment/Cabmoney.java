/*
 * Wallet screen: onCreate posts the stored driver id to the transaction endpoint through
 * AndroidNetworking. When the parsed list arrives, it wires the RecyclerView with cabmoneyadapter.
 * The list field starts empty and is replaced by the server's list, not appended to. Buttons open
 * the withdrawal request screen or return to the map.
 */
package com.example.admin.uber_cab_driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.example.admin.uber_cab_driver.Adapter.cabmoneyadapter;
import com.example.admin.uber_cab_driver.Beans.cabmoneymodel;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.Mapimpliment;
import com.example.admin.uber_cab_driver.R;
import com.example.admin.uber_cab_driver.Withdrawealrequest;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.util.ArrayList;

public class Cabmoney extends AppCompatActivity {
    PrefsHelper mHelper;
    public ArrayList<cabmoneymodel.DriverBean> driver = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cabmoney);
        mHelper = new PrefsHelper(this);
        showtransactions();
    }

    public void showtransactions() {
        MyDialog.getInstance(this).showDialog();
        // The driver id is read under the literal key driver_id; String.valueOf turns a missing
        // value into the text "null", which is then sent.
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/driver-transaction.php")
                .addBodyParameter("driver_id", String.valueOf((Object) mHelper.getPref("driver_id")))
                .setTag("gettransactions")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsObject(cabmoneymodel.class, new ParsedRequestListener<cabmoneymodel>() {
                    @Override
                    public void onResponse(cabmoneymodel response) {
                        MyDialog.getInstance(Cabmoney.this).hideDialog();
                        // The layout manager and adapter are set only here, so the list shows
                        // nothing until the answer arrives.
                        driver = (ArrayList<cabmoneymodel.DriverBean>) response.getDriver();
                        recyclerView = (RecyclerView) findViewById(R.id.transactionlist);
                        recyclerView.setLayoutManager(new LinearLayoutManager(Cabmoney.this));
                        recyclerView.setAdapter(new cabmoneyadapter(Cabmoney.this, driver));
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On error only the dialog is hidden: no message is shown and the list
                        // keeps no adapter.
                        MyDialog.getInstance(Cabmoney.this).hideDialog();
                    }
                });
    }

    public void withdraw(View view) {
        startActivity(new Intent(this, Withdrawealrequest.class));
    }

    public void arrow(View view) {
        // Starts a fresh map screen and finishes this one instead of plain back navigation.
        startActivity(new Intent(this, Mapimpliment.class));
        finish();
    }
}
