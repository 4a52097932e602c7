// Stands in for the app's backend data store: the in-memory state of the server replacement.
package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class State {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter F1 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter F2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    static final List<String> ACTIVE = List.of("booked", "awaited", "picked-up");

    static class User {
        int id; String account, password, level, name, phone, address = "", contactor = "", contact_phone = "",
                alt_phone_1 = "", alt_phone_2 = "", payment_account = "", review = "approved", reject_reason, last_device, fcm_token, image_type;
        int sex, reward, payment_method;
        transient byte[] image;
    }
    static class Driver { int id, fleet_id; String name, plate_number, car_number, radio_number; double lat, lng; int stars_sum, stars_count; }
    static class Booking {
        int id, call_type, type, quantity = 1; String owner, serial, start, destination, payment, note, name, plate_number,
                car_type, phone, description, state = "open", reason; double lat, lng; Long created, booked_for; boolean tracked;
        Map<String, Integer> flags = new LinkedHashMap<>(); List<double[]> track = new ArrayList<>(); byte[] photo;
    }
    static class Ride {
        int offer_id, case_id, booking_id, driver_id, minutes, reward, reward_status; String status, payment, reason, user_bill;
        Long accepted_at, estimated_at, awaited_at, picked_up_at, dropped_off_at; Integer fare, stars, bill_id;
    }
    static class Msg { int id; String owner, type, body; long created; boolean deleted; }
    static class Black { int id, driver_id; String owner; long created; }
    static class Pref { int id; String owner; JsonObject data; }
    static class Bill {
        int id, status = 2, payment_method, cases_count; String owner, serial_number, payment_account, note = "";
        long time, total_reward, total_service_fee, total_amount; String start, end;
    }

    int seq = 100;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>(), sms = new LinkedHashMap<>();
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final Map<Integer, Ride> rides = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Black> blacks = new ArrayList<>();
    final Map<Integer, Pref> prefs = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final Map<String, Object> settings = new LinkedHashMap<>(Map.of("battery_boost_price", 300, "service_rate", 10,
            "version_now", "1.42.00", "version_min", "1.00.00", "near_km", 10));

    int next() { return ++seq; }

    static long now() { return System.currentTimeMillis() / 1000 * 1000; }
    static String f1(Long t) { return t == null ? null : F1.format(Instant.ofEpochMilli(t)); }
    static String f2(long t) { return F2.format(Instant.ofEpochMilli(t)); }
    static LocalDate day(long t) { return LocalDate.ofInstant(Instant.ofEpochMilli(t), ZONE); }

    int set(String k) { return ((Number) settings.get(k)).intValue(); }

    User byId(int id) { return users.values().stream().filter(u -> u.id == id).findFirst().orElse(null); }

    List<Ride> ridesOf(Booking b) {
        List<Ride> l = new ArrayList<>();
        for (Ride r : rides.values()) if (r.booking_id == b.id) l.add(0, r);
        return l;
    }

    Ride activeRide(Driver d) {
        for (Ride r : rides.values()) if (r.driver_id == d.id && ACTIVE.contains(r.status)) return r;
        return null;
    }

    /** Still looking for cars: open and fewer non-cancelled cases than cars asked for. */
    boolean searching(Booking b) {
        return b.state.equals("open") && ridesOf(b).stream().filter(r -> !r.status.equals("canceled")).count() < b.quantity;
    }

    /** Status entries of a booking: active cases, then the searching slot (or the ended booking itself), then ended cases. */
    List<Ride> entries(Booking b) {
        List<Ride> all = ridesOf(b), out = new ArrayList<>();
        for (Ride r : all) if (ACTIVE.contains(r.status)) out.add(r);
        if (searching(b) || all.isEmpty()) out.add(null);
        for (Ride r : all) if (!ACTIVE.contains(r.status)) out.add(r);
        return out;
    }

    void notice(String owner, String type, String body) {
        Msg m = new Msg();
        m.id = next(); m.owner = owner; m.type = type; m.body = body; m.created = now();
        msgs.add(m);
    }

    /** A case notice to the booking's owner: "case" list for special members, the general list for common ones. */
    void caseNotice(Booking b, String body) {
        User u = users.get(b.owner);
        notice(b.owner, u != null && "special".equals(u.level) ? "case" : "", "訂單 " + b.serial + " " + body);
    }
}
