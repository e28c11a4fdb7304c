/* Stand-in for Fast Android Networking's request and its builder (see AndroidNetworking). */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor();

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    /** Parses a body or fails; the failure becomes the listener's ANError. */
    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    /** The parsed answer or the error, handed to the main thread. */
    private interface Delivery<T> {
        void deliver(T result, ANError error);
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        enqueue(new Parser<JSONObject>() {
            @Override
            public JSONObject parse(String body) throws Exception {
                return new JSONObject(body);
            }
        }, new Delivery<JSONObject>() {
            @Override
            public void deliver(JSONObject result, ANError error) {
                if (error == null) listener.onResponse(result);
                else listener.onError(error);
            }
        });
    }

    public <T> void getAsObject(final Class<T> type, final ParsedRequestListener<T> listener) {
        enqueue(new Parser<T>() {
            @Override
            public T parse(String body) {
                T result = new Gson().fromJson(body, type);
                if (result == null) throw new IllegalStateException("empty body");
                return result;
            }
        }, new Delivery<T>() {
            @Override
            public void deliver(T result, ANError error) {
                if (error == null) listener.onResponse(result);
                else listener.onError(error);
            }
        });
    }

    private <T> void enqueue(final Parser<T> parser, final Delivery<T> delivery) {
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                ANError error = null;
                try (Response response = CLIENT.newCall(request).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + request.url());
                    }
                    result = parser.parse(body);
                } catch (Exception e) {
                    // Unlike the library's error, this one keeps no separate error code or error
                    // body: a non-2xx code survives only inside the message, and the body read
                    // above is lost.
                    error = new ANError(e.getMessage(), e);
                }
                final T answer = result;
                final ANError failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        delivery.deliver(answer, failure);
                    }
                });
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** A null value sends no field. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (value != null) form.add(key, value);
            return this;
        }

        /**
         * The tag is dropped in this stub, unlike the library, where it names the request so it
         * can be cancelled later.
         */
        public PostRequestBuilder setTag(Object tag) {
            return this;
        }

        /**
         * Priority is ignored in this stub, unlike the library, which uses it to order pending
         * requests; here the single queue runs them in the order made.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).post(form.build()).build());
        }
    }
}
