/*
 * Robolectric tests for the driver's profile screens, each run after Backend.signedInDriver has
 * signed a driver in. A test opens a screen with setup() and acts on it. It then polls with
 * Backend.await for a view text or a toast, because results show up only after the click. Small
 * helpers read a TextView, fill an EditText, and click a button to get the class of the activity
 * that click starts. Saved changes are also checked by posting straight to the backend's php
 * endpoints and reading the JSON answer.
 */
package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.uber_cab_driver.fragment.Cabpass;
import com.example.admin.uber_cab_driver.profileupdate.Change_password;
import com.example.admin.uber_cab_driver.profileupdate.Driver_Car_Detial;
import com.example.admin.uber_cab_driver.profileupdate.Update_profile;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Id of the driver signed in before each test; the car test uses it to write and read that
     * driver's car record directly.
     */
    private String driverId;

    @Before
    public void driver() throws Exception {
        // Runs before each test, so whatever sign-in state this leaves is in place when the
        // screens load.
        driverId = Backend.signedInDriver();
    }

    private static String text(Activity screen, int id) {
        // EditText extends TextView, so this also reads input fields; a wrong view type throws
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so two calls in a row return the two
     * launches in order.
     */
    private static String startedBy(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void updateProfileOpensPasswordAndCarScreens() {
        Update_profile u = Robolectric.buildActivity(Update_profile.class).setup().get();
        assertEquals(Change_password.class.getName(), startedBy(u, R.id.changepassword));
        assertEquals(Driver_Car_Detial.class.getName(), startedBy(u, R.id.cardetail));
    }

    @Test
    public void changePasswordShowsTheProfileAndChangesIt() throws Exception {
        Change_password c = Robolectric.buildActivity(Change_password.class).setup().get();
        // The name shows Ann only once the screen's profile request has answered, and the username
        // and email checks below rely on that.
        Backend.await(() -> "Ann".equals(text(c, R.id.mainname)));
        String username = new PrefsHelper(c).getPref("user_name");
        assertEquals(username, text(c, R.id.username));
        // Holds only for a driver whose email is the username plus @example.com.
        assertEquals(username + "@example.com", text(c, R.id.email));

        c.findViewById(R.id.submit).performClick();
        // Read without waiting, so submitting with empty fields must toast at once.
        assertEquals("Please Enter your old password", ShadowToast.getTextOfLatestToast());
        type(c, R.id.oldpassword, "wrong");
        type(c, R.id.newpassword, "newsecret");
        // The handler is called directly with a null View, so it must not use its argument.
        c.submitfor(null);
        // Waiting for the failure toast before retrying keeps the two change requests from
        // overlapping.
        Backend.await(() -> "not changed in".equals(ShadowToast.getTextOfLatestToast()));
        type(c, R.id.oldpassword, "secret");
        c.submitfor(null);
        Backend.await(() -> "password successfully changed".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the old password must now fail, which shows the backend, not only the
        // screen, took the new one.
        assertFalse(Backend.post("driver-login.php", "username", username, "password", "secret").getBoolean("status"));
    }

    @Test
    public void carDetailsLoadTheCarAndSaveAnEdit() throws Exception {
        // Known car values are written before the screen opens; C7 appearing then marks that its
        // load has finished.
        Backend.post("driver-update-car.php", "driver_id", driverId, "car_id", "C7", "car_plate", "B AB 12", "car_color", "Blue");
        Driver_Car_Detial d = Robolectric.buildActivity(Driver_Car_Detial.class).setup().get();
        Backend.await(() -> "C7".equals(text(d, R.id.carid)));
        assertEquals("B AB 12", text(d, R.id.carplate));
        assertEquals("Blue", text(d, R.id.carcolour));
        type(d, R.id.carcolour, "Red");
        d.findViewById(R.id.submit).performClick();
        Backend.await(() -> "Car detial successfully changed".equals(ShadowToast.getTextOfLatestToast()));
        // Reading the profile back checks that the edited colour reached the backend, not only
        // that a toast was shown.
        assertEquals("Red", Backend.post("driver-profile.php", "driver_id", driverId).getJSONObject("driver").getString("car_color"));
    }

    @Test
    public void cabPassAndOrderListOpenWithTheirLayouts() {
        Cabpass pass = Robolectric.buildActivity(Cabpass.class).setup().get();
        Order_list orders = Robolectric.buildActivity(Order_list.class).setup().get();
        // setup() runs onCreate through onResume; one child under android.R.id.content means
        // setContentView put exactly one root layout in place.
        assertEquals(1, ((ViewGroup) pass.findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, ((ViewGroup) orders.findViewById(android.R.id.content)).getChildCount());
    }
}
