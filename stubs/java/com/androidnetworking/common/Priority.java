/* Stand-in for Fast Android Networking's request priority (see AndroidNetworking): requests run in the order made. */
package com.androidnetworking.common;

public enum Priority {
    IMMEDIATE
}
