/*
 * Plain holder that Gson fills from the login answer; LoginActivity checks isStatus first and only
 * then reads getDriver, copying each DriverBean string into the stored prefs that later screens
 * read.
 */
package com.example.admin.uber_cab_driver.Beans;

/**
 * Answer of driver-login.php: the status and, when it is true, the driver.
 */
public class Loginresponce {

    private boolean status;
    private DriverBean driver;

    public boolean isStatus() {
        return status;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public static class DriverBean {
        /**
         * Field names are the JSON keys Gson matches, so renaming one leaves that value null.
         */
        private String driver_id;
        private String username;
        private String first_name;
        private String email;
        private String mobile_number;

        public String getDriver_id() {
            return driver_id;
        }

        public String getUsername() {
            return username;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile_number() {
            return mobile_number;
        }
    }
}
