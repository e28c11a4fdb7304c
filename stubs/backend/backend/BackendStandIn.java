/*
 * Stand-in for the app's PHP backend (not available here): answers the driver app's
 * POST /taxidemo/api/<name>.php calls from an in-memory store, fresh at each start,
 * and serves /taxidemo/profile_image/{rider,driver}/<file> from the folder in stub.images.
 * Reached at https://127.0.0.1:443 (hosts dev.cabservice.example and dev.taxi-backend.example,
 * key from stub.keystore / stub.keystore.password).
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.*;

public final class BackendStandIn {
    private static final String MARKER = "backend.stand-in.started";
    private static final String[] RIDE_KEYS = {"ride_id", "first_name", "mobile_number",
            "pickup_address", "destination_address", "cost", "profile_image"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static BackendStandIn running;
    private static HttpsServer server;

    private final Object lock = new Object();
    private final Map<String, Map<String, String>> drivers = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> rides = new LinkedHashMap<>();
    private final List<Map<String, String>> transactions = new ArrayList<>();
    private final File images = new File(System.getProperty("stub.images", "stubs/backend/profile_image"));

    // Starts the HTTPS server (443) once per JVM (marker survives other class loaders).
    public static synchronized void start() {
        if (System.getProperty(MARKER) != null) return;
        String keystore = System.getProperty("stub.keystore");
        if (keystore == null) throw new IllegalStateException("system property stub.keystore is not set");
        char[] password = System.getProperty("stub.keystore.password", "").toCharArray();
        try (InputStream in = new FileInputStream(keystore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            BackendStandIn backend = new BackendStandIn();
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", backend::handle);
            server.start();
            running = backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot set up TLS from " + keystore, e);
        }
        System.setProperty(MARKER, "true");
    }

    // Stops the server, as when the backend cannot be reached; the next start begins a fresh store.
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        running = null;
        System.clearProperty(MARKER);
    }

    // The device token that the named driver's last login sent, or null.
    public static synchronized String deviceToken(String username) {
        synchronized (running.lock) {
            for (Map<String, String> d : running.drivers.values()) {
                if (d.get("username").equals(username)) return d.get("device_token");
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String image = path.startsWith("/taxidemo/profile_image/") ? path.substring(24) : null;
            if (path.startsWith("/taxidemo/api/") && path.endsWith(".php")) {
                Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                JsonObject answer;
                synchronized (lock) {
                    answer = api(path.substring(14, path.length() - 4), form);
                }
                if (answer != null) {
                    byte[] json = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                    send(ex, 200, "application/json; charset=utf-8", json);
                    return;
                }
            } else if (image != null && (image.startsWith("rider/") || image.startsWith("driver/"))) {
                String name = image.substring(image.indexOf('/') + 1);
                File file = new File(new File(images, image.substring(0, image.indexOf('/'))), name);
                if (!name.isEmpty() && !name.contains("/") && !name.contains("..") && file.isFile()) {
                    send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // Answers one API call; null means unknown endpoint. Runs under the lock.
    private JsonObject api(String name, Map<String, String> f) {
        String driverId = get(f, "driver_id");
        Map<String, String> driver = drivers.get(driverId);
        switch (name) {
            case "driver-registration":
                for (String key : new String[]{"first_name", "last_name", "email", "username", "password"}) {
                    if (get(f, key).trim().isEmpty()) return message("missing " + key);
                }
                for (Map<String, String> d : drivers.values()) {
                    if (d.get("username").equals(get(f, "username"))) return message("username already taken");
                }
                Map<String, String> d = copy(f, "first_name", "last_name", "email", "username", "password",
                        "mobile_number");
                String id = String.valueOf(drivers.size() + 1);
                d.put("driver_id", id);
                for (String key : new String[]{"device_token", "car_id", "car_plate", "car_color"}) d.put(key, "");
                d.put("duty", "0");
                d.put("profile_image", "driver.png");
                drivers.put(id, d);
                return result(true, "driver_id", new JsonPrimitive(id));
            case "driver-login":
                for (Map<String, String> u : drivers.values()) {
                    if (u.get("username").equals(get(f, "username")) && u.get("password").equals(get(f, "password"))) {
                        if (!get(f, "device_token").isEmpty()) u.put("device_token", get(f, "device_token"));
                        return result(true, "driver", pick(u, "driver_id", "username", "first_name", "last_name",
                                "email", "mobile_number"));
                    }
                }
                return message("wrong username or password");
            case "duty-status-update":
                String duty = get(f, "duty_status");
                if (driver == null || !(duty.equals("0") || duty.equals("1"))) return result(false);
                driver.put("duty", duty);
                return result(true);
            case "duty-status":
                if (driver == null) return result(false);
                JsonObject status = new JsonObject();
                status.addProperty("duty", driver.get("duty").equals("1") ? "On Duty" : "Off Duty");
                return result(true, "driver", status);
            case "reider-request-check":
                JsonArray waiting = ridesOf(driverId, "0");
                return result(waiting.size() > 0, "rider", waiting);
            case "rider-request-update":
                Map<String, String> ride = rides.get(get(f, "ride_id"));
                String s = get(f, "status");
                if (ride == null || !(s.equals("1") || s.equals("2") || s.equals("3"))) return result(false);
                if (s.equals("3") && !ride.get("status").equals("3")) {
                    addTransaction(ride.get("driver_id"), new BigDecimal(ride.get("cost")));
                }
                ride.put("status", s);
                return result(true);
            case "rider-request-complete":
                return result(true, "rider", ridesOf(driverId, "3"));
            case "driver-transaction":
                JsonArray list = new JsonArray();
                for (Map<String, String> t : transactions) {
                    if (t.get("driver_id").equals(driverId)) list.add(pick(t, "transaction_date", "amount"));
                }
                return result(true, "driver", list);
            case "driver-balance-witdraw":
                BigDecimal amount = money(get(f, "amount"));
                if (driver == null || amount == null || amount.signum() <= 0
                        || amount.compareTo(balance(driverId)) > 0) {
                    return result(false);
                }
                addTransaction(driverId, amount.negate());
                return result(true);
            case "driver-change-password":
                if (driver == null || !driver.get("password").equals(get(f, "oldpassword"))
                        || get(f, "newpassword").trim().isEmpty()) {
                    return result(false);
                }
                driver.put("password", get(f, "newpassword"));
                return result(true);
            case "driver-profile":
                if (driver == null) return result(false);
                return result(true, "driver", pick(driver, "first_name", "email", "profile_image",
                        "car_id", "car_plate", "car_color"));
            case "driver-update-car":
                if (driver == null) return result(false);
                driver.putAll(copy(f, "car_id", "car_plate", "car_color"));
                return result(true);
            case "rider-request-create":
                BigDecimal cost = money(get(f, "cost"));
                if (driver == null || cost == null || cost.signum() < 0) return result(false);
                Map<String, String> r = copy(f, "driver_id", "first_name", "mobile_number", "pickup_address",
                        "destination_address", "profile_image");
                String rideId = String.valueOf(rides.size() + 1);
                r.put("ride_id", rideId);
                r.put("cost", cost.toPlainString());
                r.put("status", "0");
                rides.put(rideId, r);
                return result(true, "ride_id", new JsonPrimitive(rideId));
            default:
                return null;
        }
    }

    private JsonArray ridesOf(String driverId, String status) {
        JsonArray list = new JsonArray();
        for (Map<String, String> r : rides.values()) {
            if (r.get("driver_id").equals(driverId) && r.get("status").equals(status)) list.add(pick(r, RIDE_KEYS));
        }
        return list;
    }

    private BigDecimal balance(String driverId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> t : transactions) {
            if (t.get("driver_id").equals(driverId)) sum = sum.add(new BigDecimal(t.get("amount")));
        }
        return sum;
    }

    private void addTransaction(String driverId, BigDecimal amount) {
        Map<String, String> t = new HashMap<>();
        t.put("driver_id", driverId);
        t.put("transaction_date", LocalDate.now().toString());
        t.put("amount", amount.toPlainString());
        transactions.add(t);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String get(Map<String, String> form, String key) {
        return form.getOrDefault(key, "");
    }

    private static Map<String, String> copy(Map<String, String> form, String... keys) {
        Map<String, String> record = new HashMap<>();
        for (String key : keys) record.put(key, get(form, key));
        return record;
    }

    private static JsonObject pick(Map<String, String> record, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) o.addProperty(key, get(record, key));
        return o;
    }

    private static JsonObject result(boolean status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject result(boolean status, String key, JsonElement value) {
        JsonObject o = result(status);
        o.add(key, value);
        return o;
    }

    private static JsonObject message(String text) {
        return result(false, "message", new JsonPrimitive(text));
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body); // flushed and closed by ex.close()
    }
}
