/*
 * Robolectric tests that drive the real signup and login screens against the test backend. They
 * cover a full signup then login, refusals for blank fields, a taken name, a wrong password, an
 * error answer and an unreachable server. Requests run off the main thread and their callbacks
 * land on the main looper, so each check waits with Backend.await, which idles that looper until a
 * toast or started activity appears. Drivers made by Backend.signedInDriver get unique names, so
 * tests do not collide on the shared backend.
 */
package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.example.admin.uber_cab_driver.retrofit.RetrofitClient;
import com.example.admin.uber_cab_driver.utils.InstanceIDService;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Sets text straight into the EditText without key events; the screens read it with getText at
     * click time.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills all six signup fields with fixed values except the username, so a test varies only
     * that; nothing is submitted here.
     */
    private static Signup signup(String username) {
        Signup signup = Robolectric.buildActivity(Signup.class).setup().get();
        type(signup, R.id.firstname, "Ann");
        type(signup, R.id.lastname, "Lee");
        type(signup, R.id.email, "ann@example.com");
        type(signup, R.id.username, username);
        type(signup, R.id.password, "secret");
        type(signup, R.id.mobile, "5550100");
        return signup;
    }

    /**
     * Clicking btnLogin submits at once, so a validation toast is already shown, or the request is
     * already queued, when this returns.
     */
    private static LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /**
     * Waits until the newest toast has exactly this text; earlier toasts with other text do not
     * count.
     */
    private static void awaitToast(String text) throws InterruptedException {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signUpThenLogInOpensTheMapWithTheDriversPrefsAndToken() throws Exception {
        // The backend must be running before the screens send anything.
        BackendStandIn.start();
        // Runs the token refresh so a device token exists before login; the last assertion checks
        // that the backend recorded this same token for the user.
        Robolectric.buildService(InstanceIDService.class).create().get().onTokenRefresh();
        Signup signup = signup("annlee");
        signup.findViewById(R.id.btnSignup).performClick();
        // Signup's answer arrives asynchronously, so the test waits for it to start LoginActivity;
        // peek leaves the intent in place for the get call below.
        Backend.await(() -> shadowOf(signup).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());

        // Same username as just registered, with the password typed during signup.
        LoginActivity login = login("annlee", "secret");
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Mapimpliment.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Reads back the prefs that LoginActivity saved from the driver in the answer.
        PrefsHelper prefs = new PrefsHelper(login);
        assertEquals("annlee", prefs.getPref("user_name"));
        assertNotNull(prefs.getPref("driver_id"));
        assertEquals("Ann", prefs.getPref("first_name"));
        assertEquals("ann@example.com", prefs.getPref("email"));
        assertEquals("5550100", prefs.getPref("mobile"));
        // The token the app holds must equal what the backend stored for annlee at login.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), BackendStandIn.deviceToken("annlee"));
    }

    @Test
    public void signUpRefusesAnEmptyFieldAndATakenUserName() throws Exception {
        // Registers a driver over HTTP and stores its name in prefs, giving a username that
        // already exists.
        Backend.signedInDriver();
        String username = new PrefsHelper(RuntimeEnvironment.getApplication()).getPref("user_name");
        Signup empty = signup("");
        // signIN is called directly with a null view; the blank username is refused before any
        // request, so the toast is checked without waiting.
        empty.signIN(null);
        assertEquals("Please Enter Valid User Name", ShadowToast.getTextOfLatestToast());

        Signup taken = signup(username);
        taken.signIN(null);
        // A taken username gets the same message as a server error answer, compared verbatim with
        // the screen's literal.
        awaitToast("no user exists! username & password is wronge../nif you are  new user wait for verified account from our side");
    }

    @Test
    public void signUpSaysSoWhenTheServerAnswersAnErrorStatus() throws Exception {
        BackendStandIn.start();
        // Replaces RetrofitClient's cached instance by reflection with one on a path the backend
        // does not serve; getApiClient returns it until the field is reset.
        Field client = RetrofitClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        // The backend has no such path: it answers 404 with no JSON.
        client.set(null, new Retrofit.Builder().baseUrl("https://dev.taxi-backend.example/taxidemo/none/")
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build());
        try {
            signup("bo").signIN(null);
            awaitToast("no user exists! username & password is wronge../nif you are  new user wait for verified account from our side");
        } finally {
            // Nulling the field makes the next getApiClient build the normal client again, so
            // later tests are unaffected.
            client.set(null, null);
        }
    }

    @Test
    public void logInRefusesAnEmptyFieldAndAWrongPasswordAndLeadsToSignUp() throws Exception {
        Backend.signedInDriver();
        // Prefs hold the username that signedInDriver stored.
        String username = new PrefsHelper(RuntimeEnvironment.getApplication()).getPref("user_name");
        login("", "secret");
        assertEquals("Please Enter Valid User Name", ShadowToast.getTextOfLatestToast());
        // Right name, wrong password: the false status leads to the toast and no Mapimpliment
        // start.
        LoginActivity login = login(username, "wrong");
        awaitToast("username and password not correct");
        // Null means no activity was started, so the screen stayed.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // The signup link still works on the same screen after the refusal.
        login.findViewById(R.id.btnSignupLink).performClick();
        assertEquals(Signup.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInAndWithdrawSayWhenTheServerCannotBeReached() throws Exception {
        Backend.signedInDriver();
        // With the backend stopped, both requests fail to connect and reach their failure
        // callbacks.
        BackendStandIn.stop();
        try {
            login("annlee", "secret");
            awaitToast("not able to log in, try again");
            // A non-empty amount gets past the screen's blank check, so a request is sent and its
            // failure produces the toast.
            Withdrawealrequest w = Robolectric.buildActivity(Withdrawealrequest.class).setup().get();
            type(w, R.id.enteramount, "5");
            w.findViewById(R.id.request).performClick();
            awaitToast("not Accepted");
        } finally {
            // Restarted in finally so a failed assertion does not leave later tests without a
            // backend.
            BackendStandIn.start();
        }
    }
}
