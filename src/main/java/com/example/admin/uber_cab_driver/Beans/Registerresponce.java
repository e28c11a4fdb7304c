/*
 * Gson fills status from the registration answer; it carries nothing else, so a caller learns only
 * success or failure.
 */
package com.example.admin.uber_cab_driver.Beans;

/**
 * Answer of driver-registration.php.
 */
public class Registerresponce {

    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
