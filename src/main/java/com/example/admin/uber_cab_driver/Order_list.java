/*
 * Shows the order list layout and adds no behaviour beyond the standard activity lifecycle.
 */
package com.example.admin.uber_cab_driver;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Order_list extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
    }
}
