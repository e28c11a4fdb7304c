/*
 * Declares the two form-encoded POST calls for driver login and registration. Each returns a Call
 * that the caller must execute or enqueue, and the reply body is parsed into the matching response
 * bean.
 */
package com.example.admin.uber_cab_driver.retrofit;

import com.example.admin.uber_cab_driver.Beans.Loginresponce;
import com.example.admin.uber_cab_driver.Beans.Registerresponce;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Apiinterface {

    /**
     * Sends the device's push token as the device_token field along with the credentials.
     */
    @FormUrlEncoded
    @POST("driver-login.php")
    Call<Loginresponce> login(@Field("username") String user,
                              @Field("password") String password,
                              @Field("device_token") String token
    );

    /**
     * The server reads each value by its field name, so swapping two String arguments sends them
     * under the wrong keys.
     */
    @FormUrlEncoded
    @POST("driver-registration.php")
    Call<Registerresponce> register(@Field("first_name") String fisrt_name,
                                    @Field("last_name") String last_name,
                                    @Field("email") String email,
                                    @Field("username") String username,

                                    @Field("password") String password,
                                    @Field("mobile_number") String contact

    );



}
