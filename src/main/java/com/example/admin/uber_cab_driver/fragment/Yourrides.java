/*
 * Shows the signed-in driver's completed rides in a list, inside a screen with a navigation
 * drawer. onCreate connects the toolbar to the drawer and fills the drawer header from stored
 * preferences. It then calls showridelist, which posts the stored driver_id and, once the reply is
 * parsed, replaces rider and calls recyclerimplimwent to attach a fresh adapter. A progress dialog
 * is shown before the request and hidden in both callbacks. Drawer items open other screens, most
 * of them finishing this one, and the logout item first clears all preferences.
 */
package com.example.admin.uber_cab_driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.example.admin.uber_cab_driver.Adapter.navigationyourrides_adapter;
import com.example.admin.uber_cab_driver.Beans.Ride_model;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.LoginActivity;
import com.example.admin.uber_cab_driver.Mapimpliment;
import com.example.admin.uber_cab_driver.R;
import com.example.admin.uber_cab_driver.profileupdate.Update_profile;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.util.ArrayList;

public class Yourrides extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    PrefsHelper mHelper ;
    Toolbar toolbar;
    TextView header_textView,header_email,header_mobile;
    /**
     * Starts empty and is replaced, not appended to, by the list from each successful response;
     * the adapter gets whatever list this field holds when recyclerimplimwent runs.
     */
    public ArrayList<Ride_model.RiderBean> rider=new ArrayList<>();
    RecyclerView recyclerView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yourrides);

        mHelper= new PrefsHelper(this);

        toolbar=(Toolbar)findViewById(R.id.toolbar);

        drawer =(DrawerLayout)findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when it
        // is tapped; syncState afterwards makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header views live inside the navigation view's first header, so they are looked up
        // there rather than in the activity layout.
        View header= navigationView.getHeaderView(0);

        header_textView=(TextView)header.findViewById(R.id.heradertext);
        header_email=(TextView)header.findViewById(R.id.emailtext);
        header_mobile=(TextView)header.findViewById(R.id.phonetext);
        header_textView.setText((CharSequence) mHelper.getPref("first_name"));
        header_email.setText((CharSequence) mHelper.getPref("email"));
        header_mobile.setText((CharSequence) mHelper.getPref("mobile"));

        // Called last, so the request starts only after the layout and mHelper exist; the list
        // appears later, when the response arrives.
        showridelist();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is already closed does it leave
        // the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigationola, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled but does nothing else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Flips the item's checked mark on every tap, so tapping the same item twice leaves it
        // unchecked.
        if(item.isChecked())
        {
            item.setChecked(false);
        }else{
            item.setChecked(true);
        }
        // Handle navigation view item clicks here.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is closed before the switch, so it closes for every item, the default case
        // included.
        drawer.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_camera:

                Intent intent=new Intent(Yourrides.this,Cabpass.class);
                startActivity(intent);
                // Finishing keeps this screen off the back stack, so pressing back on the new
                // screen does not return here.
                finish();
                this.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                break;

            case R.id.nav_manage:

                // Starts a new copy of this same screen and finishes the current one, which
                // re-runs onCreate and fetches the ride list again.
                Intent intent1=new Intent(Yourrides.this,Yourrides.class);
                startActivity(intent1);
                finish();
                this.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                break;

            case R.id.nav_manage3:

                Intent intent3=new Intent(Yourrides.this,Cabmoney.class);
                startActivity(intent3);
                finish();
                this.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                break;
            case R.id.nav_slideshow:

                Intent intent4=new Intent(Yourrides.this,Mapimpliment.class);
                startActivity(intent4);
                finish();
                this.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                break;

            case R.id.nav_updateprofile:

                Intent intent5=new Intent(Yourrides.this,Update_profile.class);
                startActivity(intent5);
                // Unlike the other items this one does not finish, so pressing back on the profile
                // screen returns to this list.
                this.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                break;
            case R.id.nav_manage7:
                // Every stored preference, driver_id and the header values included, is cleared
                // before the login screen opens.
                mHelper.clearAllPref();
                startActivity(new Intent(Yourrides.this, LoginActivity.class));
                finish();
                break;
            default:
                // Any item id not listed above only shows this toast; the drawer has already
                // closed.
                Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
        }

        return true;
    }
    public void showridelist() {
        MyDialog.getInstance(this).showDialog();
        // Posts the driver id and has the library parse the reply into a Ride_model. If no
        // driver_id is stored, String.valueOf turns the null into the text "null", and that text
        // is sent.
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/rider-request-complete.php")
                .addBodyParameter("driver_id", String.valueOf((Object) mHelper.getPref("driver_id")))
                .setTag("getridelist")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsObject(Ride_model.class, new ParsedRequestListener<Ride_model>() {
            @Override
            public void onResponse(Ride_model response) {
                MyDialog.getInstance(Yourrides.this).hideDialog();

                // The parsed list is cast to ArrayList and replaces rider; the list view is only
                // built once data arrives, so the list area stays empty until the first response.
                rider =(ArrayList<Ride_model.RiderBean>)response.getRider();
                recyclerimplimwent();

            }
            @Override
            public void onError(ANError anError) {
                MyDialog.getInstance(Yourrides.this).hideDialog();
                // On failure rider keeps its previous contents and the list is not rebuilt.
                Toast.makeText(Yourrides.this, "something wronge....", Toast.LENGTH_SHORT).show();

            }

        });
    }

    /**
     * Builds the list from scratch on each call, with a vertical linear layout and a new adapter
     * over the current rider list, so a later call shows the newer list without needing to notify
     * an old adapter.
     */
    public void recyclerimplimwent(){
        recyclerView = (RecyclerView)findViewById(R.id.rideslist);
        // Tells the list that its own size does not depend on its contents, so changes to the
        // items need no re-measure of the view.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        navigationyourrides_adapter adapter=new navigationyourrides_adapter(this,rider);
        recyclerView.setAdapter(adapter);
    }
}
