/*
 * Gson-filled answer listing waiting rides; Ride_model.RiderBean extends RiderBean here, so
 * completed rides reuse the same seven string fields and parse the same way.
 */
package com.example.admin.uber_cab_driver.Beans;

import java.util.List;

/**
 * Answer of reider-request-check.php: the rides waiting for this driver.
 */
public class driverrequestshow {

    private boolean status;
    private List<RiderBean> rider;

    public boolean isStatus() {
        return status;
    }

    public List<RiderBean> getRider() {
        return rider;
    }

    /**
     * Field names double as JSON keys for this answer and for the completed-rides answer, so
     * changing one affects both.
     */
    public static class RiderBean {
        private String ride_id;
        private String first_name;
        private String mobile_number;
        private String pickup_address;
        private String destination_address;
        /**
         * cost stays text, e.g. "20", and the screens and tests compare it as text.
         */
        private String cost;
        private String profile_image;

        public String getRide_id() {
            return ride_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getPickup_address() {
            return pickup_address;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public String getCost() {
            return cost;
        }

        public String getProfile_image() {
            return profile_image;
        }
    }
}
