/*
 * Static helpers: isValidString rejects null and whitespace-only text, e.g. "  " fails and " a"
 * passes; showToast shows a short toast.
 */
package com.example.admin.uber_cab_driver.utils;

import android.content.Context;
import android.widget.Toast;

public class Util {

    public static boolean isValidString(String value) {
        return value != null && value.trim().length() > 0;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
