package com.example.admin.uber_cab_driver.Beans;

import java.util.List;

/**
 * Answer of rider-request-complete.php: the driver's completed rides, with the same keys as a
 * waiting request.
 */
public class Ride_model {

    private List<RiderBean> rider;

    public List<RiderBean> getRider() {
        return rider;
    }

    public static class RiderBean extends driverrequestshow.RiderBean {
    }
}
