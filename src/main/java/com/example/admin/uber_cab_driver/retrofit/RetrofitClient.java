/*
 * Lazily builds one Retrofit with a Gson converter on first use, under the class lock. Later calls
 * return the same object until the static field is nulled, which the tests do by reflection to
 * swap and then restore the base URL.
 */
package com.example.admin.uber_cab_driver.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.example.admin.uber_cab_driver.utils.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit on Constants.BASE_URL. Callbacks run on the main thread, where the screens
 * show their answers.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getApiClient() {
        if (retrofit == null) {
            // The executor posts each callback to the main looper's Handler, so onResponse and
            // onFailure may touch views; under Robolectric they run only when that looper is
            // idled, as Backend.await does.
            final Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            main.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
