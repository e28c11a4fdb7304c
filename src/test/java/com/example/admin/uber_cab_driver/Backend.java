package com.example.admin.uber_cab_driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the backend stand-in, a driver signed in on this device, and waiting for answers. */
final class Backend {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger DRIVERS = new AtomicInteger();

    private Backend() {
    }

    /** Posts a form to the stand-in, as the rider app or a test's setup does. */
    static JSONObject post(String endpoint, String... fields) throws Exception {
        BackendStandIn.start();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url("https://dev.cabservice.example/taxidemo/api/" + endpoint).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Registers a new driver with password "secret" and stores its prefs as LoginActivity does; returns its driver id. */
    static String signedInDriver() throws Exception {
        String username = "driver" + DRIVERS.incrementAndGet() + "x" + System.nanoTime();
        String id = post("driver-registration.php", "first_name", "Ann", "last_name", "Lee", "email", username + "@example.com",
                "username", username, "password", "secret", "mobile_number", "5550100").getString("driver_id");
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        prefs.savePref("user_name", username);
        prefs.savePref("driver_id", id);
        prefs.savePref("first_name", "Ann");
        prefs.savePref("email", username + "@example.com");
        prefs.savePref("mobile", "5550100");
        return id;
    }

    /** Places a waiting ride request for the driver through the rider endpoint; returns its ride id. */
    static String ride(String driverId, String rider, String cost) throws Exception {
        return post("rider-request-create.php", "driver_id", driverId, "first_name", rider, "mobile_number", "5550199",
                "pickup_address", "Station", "destination_address", "Airport", "cost", cost, "profile_image", "rider.png")
                .getString("ride_id");
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
