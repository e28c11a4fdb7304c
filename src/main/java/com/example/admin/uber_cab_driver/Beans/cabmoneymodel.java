/*
 * Gson-filled list of wallet entries that Cabmoney hands to its list adapter; date and amount stay
 * strings exactly as sent, so any sorting or arithmetic is left to the reader.
 */
package com.example.admin.uber_cab_driver.Beans;

import java.util.List;

/**
 * Answer of driver-transaction.php: the driver's wallet transactions.
 */
public class cabmoneymodel {

    private List<DriverBean> driver;

    public List<DriverBean> getDriver() {
        return driver;
    }

    public static class DriverBean {
        private String transaction_date;
        private String amount;

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getAmount() {
            return amount;
        }
    }
}
