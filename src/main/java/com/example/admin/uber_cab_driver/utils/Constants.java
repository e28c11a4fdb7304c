/*
 * Holds the shared string keys, endpoint names, request codes and fixed settings that the app
 * refers to by name. This keeps preference keys, form fields and broadcast actions identical
 * between the code that writes them and the code that reads them. Every member is static, and
 * every member except checkedValue is final.
 */
package com.example.admin.uber_cab_driver.utils;

public class Constants {





    /**
     * Lookup key: renaming a value orphans anything already stored under the old string.
     */
    public static final String APP_LANGUAGE = "app_language";

    public static final String USER_NAME = "user_name";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_IMAGE = "user_image";
    public static final String USER_PASSWORD = "user_password";
    /**
     * USER_MOBILE and MOBILE hold the same string, so both names address the same entry, and
     * changing only one of them splits them apart.
     */
    public static final String USER_MOBILE = "mobile";
    public static final String RIDE_STATUS = "status";
    public static final String DEVICE_ID = "device_id";

    public static final int MAP_ZOOM = 18;
    /**
     * At 11.5 this is lower than MAP_ZOOM, so if both are used as map zoom levels, the request
     * view covers a wider area than the normal view.
     */
    public static final float MAP_ZOOM_FOR_REQUEST = 11.5f;

    /**
     * Not final: any class can change this at runtime, and the new value is then seen across the
     * whole process.
     */
    public static boolean checkedValue = true;
    public static final String PREFS_IS_STUDENT_LOGIN = "isStudentLogin";
    public static final String PREFS_IS_TEACHER_LOGIN = "isTeacherLogin";

    public static final long AIMATION_TIME = 60000;
    /**
     * These request codes must stay distinct, because a permission result callback tells the
     * requests apart only by this number.
     */
    public static final int PERMISSIONS_REQUEST_PHONE_STORAGE_CAMERA = 100;
    public static final int PERMISSIONS_REQUEST_PHONE_STORAGE_GALLERY = 101;
    public static final int PERMISSIONS_REQUEST_CAMERA = 102;
    public static final int PERMISSIONS_REQUEST_PHONE = 105;

    /**
     * Zero is passed to callers as a timeout value, and what zero means depends on the client that
     * receives it.
     */
    public static final int MY_SOCKET_TIMEOUT_MS = 0;



    public static final String IMAGE_URL2 = "https://dev.taxi-backend.example/taxidemo/profile_image/rider/";
    public static final String IMAGE_URL = "https://dev.taxi-backend.example/taxidemo/profile_image/driver/";
    /**
     * Ends with a slash, so relative endpoint paths resolve beneath the api segment instead of
     * replacing it.
     */
    public static final String BASE_URL = "https://dev.taxi-backend.example/taxidemo/api/";
    public static final String SERVICE_RQ_TP = "service_rq_tp";
    /**
     * Action names for backend requests: the server matches them as exact strings, so their
     * spelling must not change.
     */
    public static final String SIGN_UP = "signup";
    public static final String LOGIN = "login";
    public static final String STATISTICS = "statisticsdata";
    public static final String FORGOT_PASSWORD = "forgotpassword";
    public static final String VEHICLETYPE = "vehicletype";
    public static final String ACCEPT_REQUEST = "acceptrequest";
    public static final String UPDATE_REQUEST = "updaterequest";
    public static final String REJECT_REQUEST = "rejectrequest";
    public static final String GETWALLET = "wallethistory";
    public static final String PAGES = "pages";
    public static final String HISTORY = "history";
    public static final String CONTACT_US = "contactus";
    public static final String LOGOUT = "logout";
    public static final String GET_PROFILE = "getprofile";
    public static final String GET_APPOINTMENT = "getappointment";
    public static final String SEND_FEEDBACK = "sendfeedback";
    public static final String GET_HOME_DETAILS = "gethomedata";
    public static final String UPDATE_STATUS = "updatestatus";
    public static final String GET_CAR_DETAIL = "getcardetail";
    public static final String CANCEL ="cancelrequest" ;
    public static final String SENDFEEDBACK ="addsupportfeedback" ;
    public static final String GETCONTACTS="supportmaster";
    public static final String UPDATE_STRIPE_DETAIL="editstripeconnect";
    public static final String UPDATE_PASSWORD="changepassword";
    public static final String GENERATE_OTP_FOR_FORGOT_PASSWORD="generateforgortotp";
    public static final String UPDATE_PROFILE="editprofile";
    public static final String PASSENGER_DROPPED="passengerdrop";
    public static final String PASSENGER_DROPPED_PACKAGE="passengerdroppackage";
    /**
     * String keys: code that writes a value and code that reads it must use the same constant for
     * the lookup to succeed.
     */
    public static final String APPOINTMENT_ID="appointment_id";
    public static final String RESPONSE_STATUS="response_status";
    public static final String RESPONSE_MSG="response_msg";
    public static final String USER_ID="user_id";
    public static final String DRIVER_ID="driver_id";
    public static final String RESPONSE_DATA="response_data";
    public static final String FIRST_NAME="first_name";
    public static final String LAST_NAME="last_name";
    public static final String DEVICE_TOKEN="device_token";
    public static final String WALLET_BALANCE="wallet_balance";
    public static final String MAPTYPE="mapType";

    public static final String SESSION_TOKEN="session_token";
    public static final String MOBILE="mobile";
    public static final String EMAIL="email";
    public static final String PROFILE_PIC="profile_pic";
    public static final String LICENCE_NO="licence_no";
    public static final String EXPIRY_DATE="licence_expiry_date";
    public static final String VEHICLE_REG_NO="vehicle_reg_no";
    public static final String VEHICLE_MAKE_TITLE="vehicle_make_title";
    public static final String PUBNUB_CHANNEL="pubnub_channel";
    public static final String RIDE_ID="ride_id";
    public static final String DRIVER_CURRENT_LATITUDE="driver_latitude";
    public static final String DRIVER_CURRENT_LONGITUDE="driver_longitude";
    public static final String LOCATION_KEY="location-key";
    public static final String DRIVER_BEARING="bearing";
    public static final String PUBNUB_PUBLISH_KEY="YOUR_PUBNUB_PUBLISH_KEY";
    public static final String PUBNUB_SUBSCRIBE_KEY="YOUR_PUBNUB_SUBSCRIBE_KEY";
    public static final String PUBNUB_SERVER_CHANNEL="server_channel";
    /**
     * Broadcast action strings: a sender and its receiver match only when both use the identical
     * constant.
     */
    public static final String CANCEL_APPOINTMENT_BROADCAST ="cancel_appointment_broadcast" ;
    public static final String NEW_PAYMENT_BROADCAST ="com.newPayment.notification" ;
    public static final String STRIPE_STATUS ="stripe_connect_status" ;
    public static final String SELECTED_ROUTE="selected_route";
    /**
     * This channel id differs from the ones created in MessagingService and NotificationHelper, so
     * on Android 8 or later a notification posted with it needs its own channel created first.
     */
    public static final String CHANNEL_ID="my_channel_01";
    public static final String CHANNEL_NAME="Simplified Coding Notification";
    public static final String CHANNEL_DESCRIPTION="www.simplifiedcoding.net";
    public static final String NEW_APPOINTMENT_BROADCAST ="com.newAppointment.notification" ;
    /**
     * Kept as text, so any comparison on it is a string comparison, not a numeric one.
     */
    public static final String VERSION = "1.0";
    public static final String TEMP_PHOTO_FILE_NAME = "temp.png";
    public static final String  IS_RATING_OPEN="is_rating_open";
    public static final String IS_HOME_OPEN ="ish_ome_open" ;
    public static final String IS_ARRIVED ="is_arrived" ;
    public static final String COUNTRY_CODE="country_code";
    public static final String COUNTRY_NAME="country_name";
    public static final String LOCATION_UPDATE="GPSLocationUpdates";
    public static final String CURRENCY_SIGN = "AFN";

}
