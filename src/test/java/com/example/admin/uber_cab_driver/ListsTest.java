/*
 * Robolectric tests of the ride list, wallet and withdrawal screens against the backend. Each test
 * starts from a fresh signed-in driver whose one ride, costing 20, was already completed. That
 * ride is what Yourrides lists and what the wallet holds, which both the transaction list and the
 * withdrawal limit then read.
 */
package com.example.admin.uber_cab_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.uber_cab_driver.fragment.Cabmoney;
import com.example.admin.uber_cab_driver.fragment.Yourrides;
import com.example.admin.uber_cab_driver.utils.PrefsHelper;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void driverWithACompletedRide() throws Exception {
        String ride = Backend.ride(Backend.signedInDriver(), "Bob", "20");
        // After this update the ride appears among completed rides and the driver's wallet holds
        // one entry of 20, as the tests below expect.
        Backend.post("rider-request-update.php", "ride_id", ride, "status", "3");
    }

    /** The list's first row, made and bound by the screen's own adapter. */
    private static TextView firstRow(Activity screen, int list, int field) throws Exception {
        RecyclerView rv = screen.findViewById(list);
        // The adapter is set only when the asynchronous answer arrives, so the helper waits for
        // it.
        Backend.await(() -> rv.getAdapter() != null);
        // Exactly one row, from the one completed ride made in setup.
        assertEquals(1, rv.getAdapter().getItemCount());
        // The row is created and bound directly through the adapter, so the check does not depend
        // on the RecyclerView laying out children.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(row, 0);
        return row.itemView.findViewById(field);
    }

    @Test
    public void yourRidesListsTheCompletedRides() throws Exception {
        Yourrides rides = Robolectric.buildActivity(Yourrides.class).setup().get();
        // firstname2 shows the rider's first name, Bob from setup.
        assertEquals("Bob", firstRow(rides, R.id.rideslist, R.id.firstname2).getText().toString());
    }

    @Test
    public void yourRidesDrawerLogsOut() {
        Yourrides rides = Robolectric.buildActivity(Yourrides.class).setup().get();
        ((NavigationView) rides.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_manage7, 0);
        // nav_manage7 logs out: it opens LoginActivity and clears prefs, so driver_id reads back
        // null.
        assertEquals(LoginActivity.class.getName(), shadowOf(rides).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, new PrefsHelper(rides).getPref("driver_id"));
    }

    @Test
    public void cabMoneyListsTheTransactionsAndOpensWithdraw() throws Exception {
        Cabmoney money = Robolectric.buildActivity(Cabmoney.class).setup().get();
        // The amount is the completed ride's cost; the date must equal today's ISO text,
        // yyyy-MM-dd, as LocalDate.now prints it.
        assertEquals("20", firstRow(money, R.id.transactionlist, R.id.transationamount).getText().toString());
        assertEquals(LocalDate.now().toString(), firstRow(money, R.id.transactionlist, R.id.date).getText().toString());
        // withdraw starts Withdrawealrequest on top, without finishing the wallet screen.
        money.findViewById(R.id.withdraw).performClick();
        assertEquals(Withdrawealrequest.class.getName(), shadowOf(money).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTakesAnAmountWithinTheBalanceOnly() throws Exception {
        Withdrawealrequest w = Robolectric.buildActivity(Withdrawealrequest.class).setup().get();
        // An empty amount is refused on the screen itself, so the toast is checked without
        // waiting.
        w.findViewById(R.id.request).performClick();
        assertEquals("Please Enter your Amount", ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.enteramount)).setText("25");
        // 25 exceeds the wallet's 20, so the server refuses it with the low-balance message.
        w.findViewById(R.id.request).performClick();
        Backend.await(() -> "not submitted your request!low balance".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) w.findViewById(R.id.enteramount)).setText("15");
        // 15 fits within 20; on acceptance the screen finishes itself.
        w.findViewById(R.id.request).performClick();
        Backend.await(() -> "Request submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(w.isFinishing());
    }
}
