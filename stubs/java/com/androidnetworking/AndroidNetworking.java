/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which Maven Central does not serve.
 * Only what the app calls. Requests are form-encoded POSTs sent with OkHttp, off the main thread one
 * at a time in the order made; each answer or failure reaches its listener on the main thread.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
