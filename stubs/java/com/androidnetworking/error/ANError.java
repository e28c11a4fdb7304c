/* Stand-in for Fast Android Networking's error (see AndroidNetworking): an I/O error, a non-2xx answer or an unparsable body. */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
