/*
 * Runs the driver's main screen: a map of the current position inside a navigation drawer, a duty
 * on/off toggle, and a card showing the latest ride request, which the driver can accept, deny or
 * complete through HTTP calls. onCreate checks connectivity and reads a GPS fix. It
 * reverse-geocodes the fix into the address label, then forward-geocodes that text to store the
 * driver's coordinates in preferences. The duty handlers set dutystatusform before calling
 * driverdutyupdate, which then re-reads the label through driverdutystatus. The ride buttons set
 * status_send before driverrideAccept, which sends the ride id that drivertakeride saved.
 * PrefsHelper carries the driver id, profile fields, ride id and phone number between these steps.
 */
package com.example.admin.uber_cab_driver;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.example.admin.uber_cab_driver.Beans.driverrequestshow;
import com.example.admin.uber_cab_driver.Dialoge.Dialoge.MyDialog;
import com.example.admin.uber_cab_driver.findLocation.GPSTracker;
import com.example.admin.uber_cab_driver.fragment.Cabmoney;
import com.example.admin.uber_cab_driver.fragment.Cabpass;
import com.example.admin.uber_cab_driver.fragment.Yourrides;
import com.example.admin.uber_cab_driver.profileupdate.Update_profile;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class Mapimpliment extends FragmentActivity implements OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener, NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    GoogleMap gMap;
    Toolbar toolbar;
    String address,addressmain;
    private GPSTracker gpsTracker;
    /**
     * Duty code sent by driverdutyupdate: dutystart sets "1" and ondutyoff sets "0" just before
     * the request.
     */
    String dutystatusform;
    String driverid;
    double latitude;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy resets it to false.
     */
    public static boolean isAppRunning;
    private Location location;
    private PrefsHelper mHelper;
    /**
     * Ride status code sent by driverrideAccept: accept sets "1", Deny "2" and taskcomplete "3",
     * each before calling it; the response callback reads it again to pick its toast.
     */
    String status_send;
    TextView header_textView,header_email,header_mobile;
    private GoogleMap mMap;
    LinearLayout linearLayout1,linearLayout2,linearLayout3;
    ImageButton offtoggle,ontoggle;
    TextView available;
    double longitude;
    private final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 123;
    /**
     * Holds the last successful forward-geocode result, so getLocationFromAddresssource returns
     * the previous value (null at first) when a lookup fails.
     */
    LatLng currentlocation = null;
    double lat, lon;
    Context context;
    /**
     * Replaced wholesale by each successful request-check response in drivertakeride.
     */
    public ArrayList<driverrequestshow.RiderBean> rider = new ArrayList<>();
   @BindView(R.id.profile_image)CircleImageView circleImageView;
   @BindView(R.id.show_addr_text_view)
    TextView textView;
    /**
     * Index order matters: drivertakeride writes name to 0, pickup to 1, destination to 2 and cost
     * to 3.
     */
    @BindViews({R.id.rider_name, R.id.pic_address, R.id.drop_address, R.id.cost})
    List<TextView> testview;
    /**
     * Second copy of the request card, filled with the same four fields in the same index order as
     * testview.
     */
    @BindViews({R.id.f_name, R.id.pic_add, R.id.drop_add, R.id.cost_below})
    List<TextView> testview_below;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapimpliment);
        ButterKnife.bind(this);
        // Showing the dialog does not block, so setup below still runs; pressing Ok in it finishes
        // the activity.
        if (!isConnected(Mapimpliment.this)) buildDialog(Mapimpliment.this).show();
        mHelper=new PrefsHelper(this);
        offtoggle=findViewById(R.id.offtoggle);
        ontoggle=findViewById(R.id.ontoggle);
        linearLayout1=findViewById(R.id.layout1);
        available=findViewById(R.id.dutystatus);
        linearLayout3=findViewById(R.id.layout3);
        linearLayout2=findViewById(R.id.layout2);
        // The driver id is sent as the body parameter for the duty-status, duty-update and
        // request-check calls.
        driverid=(String) mHelper.getPref("driver_id");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
       DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        context=this;
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later and reads latitude and longitude, which the GPS block
        // below fills in; without a fix they stay 0.0.
        mapFragment.getMapAsync(this);


       gpsTracker = new GPSTracker(this);
        // The drawer header's name, email and phone are filled only when a location can be
        // fetched.
        if (gpsTracker.canGetLocation()) {
            location = gpsTracker.getLocation();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Fills address from the GPS coordinates; if the geocoder returns nothing, address
            // stays null and the forward lookup below is skipped.
            setDefaultAddrss();
            textView.setText(address);
            // Forward-geocodes the address text, which also saves driver_latitude and
            // driver_longitude to preferences.
            if (address != null) getLocationFromAddresssource(context,address);

            View header=navigationView.getHeaderView(0);
            header_textView= header.findViewById(R.id.heradertext);
            header_email= header.findViewById(R.id.emailtext);
            header_mobile= header.findViewById(R.id.phonetext);
            header_textView.setText((CharSequence) mHelper.getPref("first_name"));
            header_email.setText((CharSequence) mHelper.getPref("email"));
            header_mobile.setText((CharSequence) mHelper.getPref("mobile"));
        } else {
            Toast.makeText(this, "Can't Fetch Location", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Get latlong from an address string
     * @param context
     * @param strAddress
     * @return LatLng
     */
    public LatLng getLocationFromAddresssource(Context context, String strAddress){
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        try {
            // Asks for up to five matches but only the first is used.
            address = coder.getFromLocationName(strAddress, 5);

            // Returning here leaves currentlocation and the saved coordinates unchanged.
            if (address == null || address.isEmpty()) {
                return null;
            }

            Address location = address.get(0);
            currentlocation = new LatLng(location.getLatitude(),location.getLongitude());
            lat = currentlocation.latitude;
            lon=currentlocation.longitude;
            // Coordinates are stored as strings, e.g. 18.52 becomes "18.52".
            mHelper.savePref("driver_latitude",String.valueOf(lat));
            mHelper.savePref("driver_longitude",String.valueOf(lon));


        } catch(IOException ex) {
            ex.printStackTrace();
        }
        return currentlocation;
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {

        googleMap.getUiSettings().setScrollGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        MarkerOptions marker = new MarkerOptions();
        // The marker and camera use the raw GPS fields, not the geocoded lat/lon; zoom 15 is
        // street level.
        marker.position(new LatLng(latitude, longitude));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new
                LatLng(latitude, longitude), 15f));
        googleMap.addMarker(marker).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.home_caricon_red));
    }
    /**
     * Reverse-geocodes latitude/longitude: address gets the first address line, and addressmain
     * joins city and state with no separator, so "Springfield" and "Illinois" give
     * "SpringfieldIllinois".
     */
    public void setDefaultAddrss() {
        String finalAddress;
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            // Only the first of up to five results is read; an empty or null result leaves both
            // address fields untouched.
            addresses = geocoder.getFromLocation(latitude, longitude, 5);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }

            address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            finalAddress = city + state;
            addressmain = finalAddress;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so back only leaves the screen when the drawer is shut.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigationola, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        if (item.isChecked()) item.setChecked(false);
        else item.setChecked(true);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Most items start a screen and finish this one; nav_slideshow starts a fresh Mapimpliment
        // without finishing, so the new one stacks on top.
        switch (item.getItemId()) {
            case R.id.nav_camera:
                startActivity(new Intent(Mapimpliment.this, Cabpass.class));
                finish();
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return true;
            case R.id.nav_manage:
                startActivity(new Intent(Mapimpliment.this, Yourrides.class));
                finish();
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return true;
            case R.id.nav_slideshow:
                startActivity(new Intent(Mapimpliment.this, Mapimpliment.class));
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return true;
 case R.id.nav_manage3:
                startActivity(new Intent(Mapimpliment.this, Cabmoney.class));
                finish();
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return true;
            case R.id.nav_manage7:
                // Clearing all preferences removes driver_id, ride id and profile fields before
                // the login screen opens.
                new PrefsHelper(this).clearAllPref();
            startActivity(new Intent(Mapimpliment.this, LoginActivity.class));
                finish();
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return true;

            case R.id.nav_updateprofile:
                startActivity(new Intent(Mapimpliment.this, Update_profile.class));
                finish();
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return true;
            default:
                // Unknown items still return true, so the selection is reported as handled.
                Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
          return true;
        }

    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onClick(View view) {

    }

  public void accept(View view){
      status_send="1";
      // Accepting swaps the request card (layout2) for the active-ride panel (layout3) before the
      // server call returns.
      linearLayout3.setVisibility(View.VISIBLE);
        linearLayout2.setVisibility(View.INVISIBLE);
      driverrideAccept();
     }

     public void Deny(View view){
        status_send="2";
      // Deny hides only the request card; layout3 keeps its current visibility.
      linearLayout2.setVisibility(View.INVISIBLE);

         driverrideAccept();
     }
     public void taskcomplete(View view){
        status_send="3";
      linearLayout2.setVisibility(View.INVISIBLE);

      // Completing hides both the request card and the active-ride panel.
      linearLayout3.setVisibility(View.INVISIBLE);
      driverrideAccept();

     }
    private Boolean exit=false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back, or back while the drawer is open, get default handling, which
        // closes the drawer through onBackPressed.
        if (keyCode != KeyEvent.KEYCODE_BACK || ((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            return super.onKeyDown(keyCode, event);
        }
        // Double-press exit: the first back shows a toast and arms exit for 3000 ms; a second back
        // within that window finishes the activity.
        if(exit)
        {
            finish();
        }
        else {
            Toast.makeText(this,"Press Back again to Exit.",Toast.LENGTH_SHORT).show();
            exit=true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit=false;
                }
            },3000);
        }
        // Returning false after a handled back press keeps the default back behaviour from also
        // running.
        return false;
    }

    /**
     * Shows the progress dialog, posts the driver id, and on a true "status" writes the "duty"
     * string from the nested "driver" object into the availability label; the dialog is hidden on
     * both success and error.
     */
    public void driverdutystatus(){
        MyDialog.getInstance(this).showDialog();
        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/duty-status.php")
                .addBodyParameter("driver_id",driverid)
                .setTag("fetchriderinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        MyDialog.getInstance(Mapimpliment.this).hideDialog();
                        try {
                            if(response.getBoolean("status")){
                                JSONObject jsonObject = response.getJSONObject("driver");
                                available.setText(jsonObject.getString("duty"));
                            }else {
                                Toast.makeText(Mapimpliment.this, "something wronge....", Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        MyDialog.getInstance(Mapimpliment.this).hideDialog();
                        Toast.makeText(Mapimpliment.this, "not changed|", Toast.LENGTH_SHORT).show();
                    }
                });

    }

   /**
    * Posts the driver id with dutystatusform; the caller must set dutystatusform first, and both
    * outcomes chain to driverdutystatus so the label reflects the server after every attempt.
    */
   public void driverdutyupdate(){

        AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/duty-status-update.php")
                .addBodyParameter("driver_id",driverid)
               .addBodyParameter("duty_status",dutystatusform)
                .setTag("fetchriderinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        MyDialog.getInstance(Mapimpliment.this).hideDialog();
                        try {
                            if(response.getBoolean("status")){
                                Toast.makeText(gpsTracker, "on duty.........", Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(Mapimpliment.this, "something wronge....", Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        driverdutystatus();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(Mapimpliment.this, "not changed|", Toast.LENGTH_SHORT).show();
                        driverdutystatus();
                    }
                });


    }

        /**
         * Fetches pending requests for this driver and treats the last element of the rider list
         * as the current one.
         */
        public void drivertakeride(){

      AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/reider-request-check.php")
                .addBodyParameter("driver_id",driverid)
                .setTag("getcarlist")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsObject(driverrequestshow.class,new ParsedRequestListener<driverrequestshow>(){
                    @Override
                    public void onResponse(driverrequestshow response) {
                        MyDialog.getInstance(Mapimpliment.this).hideDialog();
                        if(response.isStatus()){
                            rider = (ArrayList<driverrequestshow.RiderBean>) response.getRider();
                            driverrequestshow.RiderBean riderBean=rider.get(rider.size()-1);
                            testview.get(0).setText(riderBean.getFirst_name());
                            testview.get(1).setText(riderBean.getPickup_address());
                            testview.get(2).setText(riderBean.getDestination_address());
                            testview.get(3).setText(riderBean.getCost());
                            // The saved ride id and phone number are what driverrideAccept and
                            // calltherider read later.
                            mHelper.savePref("rideid",riderBean.getRide_id());
                            mHelper.savePref("phoneno",riderBean.getMobile_number());
                            testview_below.get(0).setText(riderBean.getFirst_name());
                            testview_below.get(1).setText(riderBean.getPickup_address());
                            testview_below.get(2).setText(riderBean.getDestination_address());
                            testview_below.get(3).setText(riderBean.getCost());
                            // The profile picture URL is built by appending the rider's image file
                            // name to the fixed rider-image path.
                            Glide.with(context).load("https://dev.cabservice.example/taxidemo/profile_image/rider/"+riderBean.getProfile_image()).into(circleImageView);
                        }else {
                            Toast.makeText(Mapimpliment.this, "no request for this driver", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        MyDialog.getInstance(Mapimpliment.this).hideDialog();
                        Toast.makeText(Mapimpliment.this, "no request for this driver", Toast.LENGTH_SHORT).show();
                    }
                });

    }
      /**
       * Relies on drivertakeride having saved "rideid" to preferences; it posts that id with
       * status_send.
       */
      public void driverrideAccept(){
        String ridid=(String) mHelper.getPref("rideid");
      AndroidNetworking.post("https://dev.cabservice.example/taxidemo/api/rider-request-update.php")
                .addBodyParameter("ride_id",ridid)
                .addBodyParameter("status",status_send)
                .setTag("fetchriderinformation")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                       MyDialog.getInstance(Mapimpliment.this).hideDialog();
                        try {
                            if(response.getBoolean("status")){
                                // The toast is picked from status_send: "3" means completed, "2"
                                // denied, any other value accepted.
                                if(status_send.equals("3")) {

                                    Toast.makeText(Mapimpliment.this, "your task is complited", Toast.LENGTH_SHORT).show();
                                }else
                                Toast.makeText(Mapimpliment.this, status_send.equals("2") ? "Denied..." : "Accepted...", Toast.LENGTH_SHORT).show();
                                    }else {
                                Toast.makeText(Mapimpliment.this, "something wronge....", Toast.LENGTH_SHORT).show();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network or server error only a toast is shown; the panels already
                        // changed by the button handler stay as they are.
                        Toast.makeText(Mapimpliment.this, "not changed|", Toast.LENGTH_SHORT).show();
                    }
                });


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        isAppRunning = false;
    }

 /**
  * Order: set the label, set code "1", send the duty update, swap the toggles, fetch the latest
  * request and show its card; both requests are asynchronous, so they run in parallel.
  */
 public void dutystart(View view){
    available.setText(getString(R.string.availability));
     dutystatusform="1";
            driverdutyupdate();
      ontoggle.setVisibility(View.VISIBLE);
      offtoggle.setVisibility(View.INVISIBLE );
      drivertakeride();
      linearLayout2.setVisibility(View.VISIBLE);

     }
     /**
      * Sends code "0" and hides both ride panels; no request check is made while going off duty.
      */
     public void ondutyoff(View view){
        available.setText(getString(R.string.availability));
        dutystatusform="0";
         driverdutyupdate();
      ontoggle.setVisibility(View.INVISIBLE);
      offtoggle.setVisibility(View.VISIBLE);
      linearLayout2.setVisibility(View.INVISIBLE);
     linearLayout3.setVisibility(View.INVISIBLE);
     }
    /**
     * Opens the dialer with a tel: URI built from the saved rider phone; if CALL_PHONE is not yet
     * granted it only requests the permission, so dialing needs a later tap once granted.
     */
    public void calltherider(View view){
        String phone=(String) mHelper.getPref("phoneno");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phone,null));
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
       else {
            try {
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:{
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                }
                break;
            }

        }
    }

     /**
      * Returns true only when an active network is connected or connecting and either the mobile
      * or the wifi network is too; && binds before ||, so either one alone suffices.
      */
     public boolean isConnected(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        if (networkinfo != null && networkinfo.isConnectedOrConnecting()) {
            NetworkInfo wifiinfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileinfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileinfo != null && mobileinfo.isConnectedOrConnecting() || wifiinfo != null && wifiinfo.isConnectedOrConnecting())
                return true;
            else return false;
        } else return false;
    }

    /**
     * Returns the builder unshown so the caller decides when to display it; Ok finishes this
     * activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });

        return builder;
    }
}
