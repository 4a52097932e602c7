// Stands in for the app's backend REST endpoints (the paths of model/bean/ApiManager), answered from State.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.State.Black;
import stubserver.State.Bill;
import stubserver.State.Booking;
import stubserver.State.Driver;
import stubserver.State.Msg;
import stubserver.State.Pref;
import stubserver.State.Ride;
import stubserver.State.User;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.State.ACTIVE;
import static stubserver.State.f1;
import static stubserver.State.now;
import static stubserver.StubServer.BASE;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Collects the app's REST endpoints as Route entries (method, path pattern, whether a session is
 * needed, handler) and answers them from the shared State. Each handler reads fields from the Req,
 * reads or changes State in place, and returns an ok(...) body; a rule it rejects is thrown as a
 * Fail carrying a message and, in some cases, a numeric code such as 404, 403, 2 or 3.
 */
class AppApi {
    /**
     * DAY and DAY_TIME accept months, days, hours and minutes with or without a leading zero, and
     * DAY_TIME's seconds are optional; SERIAL always prints year, month and day as eight
     * zero-padded digits, the prefix of booking and bill serial numbers.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("u-M-d"), DAY_TIME = DateTimeFormatter.ofPattern("u-M-d H:m[:s]"),
            SERIAL = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Each name is read as the form field is_<name> in create, as 1 or 0 through flag, and sent
     * back under the same is_<name> key by record.
     */
    static final List<String> FLAGS = List.of("handicapable", "trunk_empty", "pet_allowed", "non_smoking", "taxi_card", "rv", "crv", "ccrv");
    final State st;
    /**
     * Filled once by the constructor through on; the parenthesised groups in a path pattern are
     * what the handlers read as g[0].
     */
    final List<Route> routes = new ArrayList<>();
    /**
     * Used only to draw the six-digit SMS codes that issue stores.
     */
    final Random rnd = new Random();

    AppApi(State st) {
        this.st = st;
        // false lets these sign-up, code and login routes run without a session; only the handlers
        // of routes passing true use r.user.
        on("POST", "users/common4code", false, (r, g) -> smsCode(r));
        // Issues a code for the phone in field DA without the refusal of special members that
        // smsCode applies.
        on("POST", "testConfirmCode", false, (r, g) -> { issue(req(r, "DA")); return ok("sent", null); });
        on("POST", "users/common", false, (r, g) -> registerCommon(r));
        on("POST", "users/special", false, (r, g) -> registerSpecial(r));
        on("POST", "user/login", false, (r, g) -> login(r));
        on("POST", "user/reset-password", false, (r, g) -> resetPassword(r));
        // Authenticates by account and password rather than a session, so a special member whose
        // review is pending or rejected, which login refuses, can still read its profile;
        // fixProfile works the same way.
        on("POST", "user/preprofile", false, (r, g) -> ok(profile(credentials(r), r)));
        on("POST", "user/fixprofile", false, (r, g) -> fixProfile(r));
        // Drops a seven-character scheme prefix, the length of "Bearer ", from r.auth to get the
        // token login stored as a sessions key; only that one session ends.
        on("GET", "user/logout", true, (r, g) -> { st.sessions.remove(r.auth.substring(7)); return ok("logged out", null); });
        on("GET", "user/profile", true, (r, g) -> ok(profile(r.user, r)));
        on("POST", "user/profile", true, (r, g) -> editProfile(r));
        on("GET", "user/neardrivers", true, (r, g) -> nearDrivers(r));
        // The captured kind is passed on as g[0], which create maps to call_type and type.
        on("POST", "cases/(instant|booked|battery-boost|designated-driver|delivery|tour)", true, this::create);
        // status treats a null entry as a booking with no ride yet, giving null ride and driver
        // fields.
        on("GET", "cases/(\\d+)/current-status-list", true, (r, g) -> {
            Booking b = booking(r, g[0]);
            return ok(st.entries(b).stream().map(c -> status(b, c)).collect(Collectors.toList()));
        });
        on("POST", "cases/(\\d+)/cancel", true, (r, g) -> cancelBooking(booking(r, g[0])));
        on("POST", "cases/(\\d+)/cancel-offer", true, (r, g) -> cancelOffer(r, g[0]));
        on("POST", "cases/(\\d+)/toggle-tracking", true, (r, g) -> toggleTracking(booking(r, g[0])));
        // Each track point is a two-element array, latitude then longitude, sent as strings.
        on("GET", "cases/(\\d+)/tracking", true, (r, g) -> ok(booking(r, g[0]).track.stream()
                .map(p -> obj("latitude", String.valueOf(p[0]), "longitude", String.valueOf(p[1]))).collect(Collectors.toList())));
        on("GET", "casesrunning", true, (r, g) -> running(r));
        on("GET", "user/cases", true, (r, g) -> records(r));
        // The path id is a key of st.rides, not a booking id; rideOf answers 404 for a missing
        // ride or one whose booking belongs to another user.
        on("GET", "user/receipts/(\\d+)", true, (r, g) -> { Ride c = rideOf(r, st.rides.get(num(g[0]))); return ok(record(st.bookings.get(c.booking_id), c)); });
        on("POST", "messages/rush", true, (r, g) -> rush(r));
        on("POST", "messages/lost", true, (r, g) -> lost(r));
        on("POST", "user/ratings", true, (r, g) -> rate(r));
        on("GET", "user/blacklists", true, (r, g) -> blacklist(r));
        on("POST", "user/blacklists", true, (r, g) -> addBlack(r));
        // An id owned by another user gives the same 404 as an unknown one.
        on("DELETE", "user/blacklists/(\\d+)", true, (r, g) -> {
            Black b = st.blacks.stream().filter(x -> x.id == num(g[0]) && x.owner.equals(r.user.account)).findFirst()
                    .orElseThrow(() -> new Fail(404, "blacklist entry not found"));
            st.blacks.remove(b);
            return ok("removed", null);
        });
        on("GET", "user/msg/list", true, (r, g) -> messages(r));
        // The id is compared as text, so a non-numeric id simply finds nothing; deletion only sets
        // the deleted flag, which this route and messages skip, so a second delete gives 404.
        on("GET", "user/msg/delete/([^/]+)", true, (r, g) -> {
            Msg m = st.msgs.stream().filter(x -> String.valueOf(x.id).equals(g[0]) && x.owner.equals(r.user.account) && !x.deleted)
                    .findFirst().orElseThrow(() -> new Fail(404, "message not found"));
            m.deleted = true;
            return ok("deleted", null);
        });
        on("GET", "user/preference", true, (r, g) -> ok(st.prefs.values().stream().filter(p -> p.owner.equals(r.user.account))
                .map(this::pref).collect(Collectors.toList())));
        // The whole JSON body is stored as the preset's data; the id comes from st.next and is
        // added to the output only when read, through pref(Pref).
        on("POST", "user/preference", true, (r, g) -> {
            Pref p = new Pref();
            p.id = st.next(); p.owner = r.user.account; p.data = StubServer.jsonObject(r);
            st.prefs.put(p.id, p);
            return ok("created", obj("id", p.id));
        });
        on("GET", "user/preference/(\\d+)", true, (r, g) -> ok(pref(pref(r, g[0]))));
        // pref(r, id) checks ownership first, so PUT and DELETE on another user's preset give 404;
        // PUT replaces the stored body entirely.
        on("PUT", "user/preference/(\\d+)", true, (r, g) -> { pref(r, g[0]).data = StubServer.jsonObject(r); return ok("updated", null); });
        on("DELETE", "user/preference/(\\d+)", true, (r, g) -> { st.prefs.remove(pref(r, g[0]).id); return ok("deleted", null); });
        // Each row's item is the booking serial and start address joined by a space; billable
        // needs at least one case_time[] and skips rides already billed.
        on("GET", "user/billing/request", true, (r, g) -> ok(billable(r).stream().map(c -> obj("item",
                st.bookings.get(c.booking_id).serial + " " + st.bookings.get(c.booking_id).start, "fee", fare(c))).collect(Collectors.toList())));
        on("POST", "user/bill", true, (r, g) -> applyBill(r));
        // try only previews the totals; apply also creates the bill and marks its rides.
        on("GET", "casereward/(try|apply)", true, (r, g) -> rewardTryApply(r, g[0].equals("apply")));
        // Sums rewards still unbilled (reward_status 1) on completed rides created before today,
        // the same cutoff rewardTryApply puts on its end date.
        on("GET", "casereward/left", true, (r, g) -> {
            LocalDate today = LocalDate.now(State.ZONE);
            return ok(rewardRides(special(r), null, null).stream().filter(c -> c.reward_status == 1 && State.day(st.bookings.get(c.booking_id).created).isBefore(today))
                    .mapToInt(c -> c.reward).sum());
        });
        on("GET", "casereward/list", true, (r, g) -> rewardList(r));
        on("GET", "caserewardbill/list", true, (r, g) -> {
            User u = special(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            // Walks bills from the end so the newest, which rewardTryApply appends, come first.
            for (int i = st.bills.size() - 1; i >= 0; i--) if (st.bills.get(i).owner.equals(u.account)) rows.add(bill(st.bills.get(i)));
            return ok(page(rows, r));
        });
        // Only a bill with status 2 can be cancelled; it goes back to 1 and every ride it covered
        // returns to reward_status 1 with no bill_id, so those days can be applied for again.
        on("GET", "caserewardbill/cancel", true, (r, g) -> {
            User u = special(r);
            Bill b = st.bills.stream().filter(x -> x.id == num(r.q("bill_id")) && x.owner.equals(u.account)).findFirst()
                    .orElseThrow(() -> new Fail(404, "bill not found"));
            if (b.status != 2) throw new Fail("only a billed bill can be cancelled");
            b.status = 1;
            // A null bill_id is turned into -1 before comparing, so a ride without a bill is
            // skipped instead of failing to unbox.
            for (Ride c : st.rides.values()) if (b.id == (c.bill_id == null ? -1 : c.bill_id)) { c.reward_status = 1; c.bill_id = null; }
            return ok("cancelled", null);
        });
    }

    void on(String method, String path, boolean auth, StubServer.Handler h) { routes.add(new Route(method, path, auth, h)); }

    // ---- field helpers

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    /**
     * Returns the trimmed value; null, empty or whitespace-only gives Fail "<k> is required", e.g.
     * a phone of "  " fails with "phone is required".
     */
    static String req(Req r, String k) {
        String v = r.f(k);
        if (empty(v)) throw new Fail(k + " is required");
        return v.trim();
    }

    /**
     * Parses as a double and truncates toward zero, so "3.7" gives 3 and "-1.5" gives -1; missing
     * or blank gives def, text like "abc" gives Fail "invalid <k>", and a value past int range
     * such as "1e10" saturates to Integer.MAX_VALUE.
     */
    static int i(Req r, String k, int def) {
        String v = r.f(k);
        if (empty(v)) return def;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new Fail("invalid " + k); }
    }

    /**
     * Missing or blank gives 0, so create stores 0,0 when no coordinates are sent.
     */
    static double d(Req r, String k) {
        String v = r.f(k);
        try { return empty(v) ? 0 : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new Fail("invalid " + k); }
    }

    /**
     * Only the exact strings "true" and "1" count; "TRUE", " 1" or a missing field give 0.
     */
    static int flag(Req r, String k) { String v = r.f(k); return "true".equals(v) || "1".equals(v) ? 1 : 0; }

    /**
     * Gives -1 for null or any text that is not a plain integer, e.g. "1.5" or "abc"; page treats
     * a -1 pagesize as none and raises a -1 page to 1.
     */
    static int num(String v) { try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return -1; } }

    /** yyyy-MM-dd or unpadded yyyy-M-d. */
    static LocalDate date(String v, String key) {
        // Anything DAY cannot parse, including the text "null" that callers produce through
        // String.valueOf for a missing value, gives Fail "invalid <key> parameter".
        try { return LocalDate.parse(v.trim(), DAY); } catch (RuntimeException e) { throw new Fail("invalid " + key + " parameter"); }
    }

    /**
     * A ride with no fare set counts as 0 in records, bills and totals.
     */
    static int fare(Ride c) { return c.fare == null ? 0 : c.fare; }

    // ---- members

    void issue(String phone) { st.sms.put(phone, String.format("%06d", rnd.nextInt(1_000_000))); }

    Object smsCode(Req r) {
        // Unregistered phones get a code too, which registerCommon needs; a second request
        // replaces the earlier code for that phone.
        String phone = req(r, "phone");
        User u = st.users.get(phone);
        if (u != null && "special".equals(u.level)) throw new Fail("特約商戶請聯繫客服協助重置密碼");
        issue(phone);
        return ok("驗證碼已發送", null);
    }

    void checkCode(String phone, Req r) {
        // A wrong or missing verification_code leaves the stored code in place; a match removes
        // it, so each code works once. String.valueOf turns a missing field into "null", which
        // never equals a six-digit code.
        String code = st.sms.get(phone);
        if (code == null || !code.equals(String.valueOf(r.f("verification_code")).trim())) throw new Fail("wrong verification_code");
        st.sms.remove(phone);
    }

    Object registerCommon(Req r) {
        // The duplicate check runs before checkCode, so a taken phone does not consume the code;
        // sex is checked only afterwards, so a request failing on sex needs a new code. Missing
        // sex defaults to 1.
        String phone = req(r, "phone"), name = req(r, "name"), password = req(r, "password");
        if (st.users.containsKey(phone)) throw new Fail("phone already registered");
        checkCode(phone, r);
        int sex = i(r, "sex", 1);
        if (sex != 1 && sex != 2) throw new Fail("invalid sex");
        User u = newUser(phone, password, "common");
        u.name = name; u.phone = phone; u.sex = sex;
        u.address = r.f("address") == null ? "" : r.f("address");
        return ok("registered", null);
    }

    /**
     * The user is stored under its account with the next id from st; credentials, checkPhone and
     * resetPassword all look users up by that account key.
     */
    User newUser(String account, String password, String level) {
        User u = new User();
        u.id = st.next(); u.account = account; u.password = password; u.level = level;
        st.users.put(account, u);
        return u;
    }

    Object registerSpecial(Req r) {
        // No SMS code is needed here; name only has to be present, and special reads and checks
        // the rest of the form.
        String phone = req(r, "phone");
        req(r, "name");
        String password = req(r, "password");
        if (st.users.containsKey(phone)) throw new Fail("phone already registered");
        User u = new User();
        u.level = "special";
        // special runs every check before the user gets an id or enters st.users, so a failed
        // application stores nothing; its checkPhone cannot match u itself because u is not stored
        // yet.
        special(u, r);
        u.id = st.next(); u.account = phone; u.password = password; u.review = "pending";
        st.users.put(phone, u);
        return ok("申請成功", null);
    }

    /** Applies the special-member form fields after checking them together; nothing changes when a check fails. */
    void special(User u, Req r) {
        // A blank name or phone keeps the stored value; payment_account is kept only when absent,
        // so a sent but blank account becomes "" and then fails the payment_method 1 check.
        String name = empty(r.f("name")) ? u.name : r.f("name").trim(), phone = empty(r.f("phone")) ? u.phone : r.f("phone").trim();
        String account = r.f("payment_account") == null ? u.payment_account : r.f("payment_account").trim();
        // A reward or payment_method of 0 or missing keeps the stored one; i truncates, so "15.9"
        // gives 15, while "25" fails the range check below.
        int reward = i(r, "reward", 0) == 0 ? u.reward : i(r, "reward", 0), pm = i(r, "payment_method", 0) == 0 ? u.payment_method : i(r, "payment_method", 0);
        if (reward < 10 || reward > 20) throw new Fail("reward must be between 10 and 20");
        if (pm != 1 && pm != 2) throw new Fail("invalid payment_method");
        if (pm == 1 && empty(account)) throw new Fail("payment_account is required");
        // With payment_method 1 an account-book image must come with this request unless one is
        // already stored.
        if (pm == 1 && r.file == null && u.image == null) throw new Fail("image_accountbook is required");
        // checkPhone is the last check, so every Fail above still happens before any field of u
        // changes.
        checkPhone(u, phone);
        u.name = name; u.phone = phone; u.payment_account = account; u.reward = reward; u.payment_method = pm;
        // These contact fields change whenever they are sent, even as empty strings, and stay as
        // they are when absent.
        if (r.f("contactor") != null) u.contactor = r.f("contactor");
        if (r.f("contact_phone") != null) u.contact_phone = r.f("contact_phone");
        if (r.f("alt_phone_1") != null) u.alt_phone_1 = r.f("alt_phone_1");
        if (r.f("alt_phone_2") != null) u.alt_phone_2 = r.f("alt_phone_2");
        if (r.f("address") != null) u.address = r.f("address");
        if (r.file != null) { u.image = r.file; u.image_type = r.fileType; }
        newPassword(u, r);
    }

    void checkPhone(User u, String phone) {
        // users is keyed by account, so this finds the user whose account equals the new phone,
        // not one whose phone field matches; the caller's own entry is allowed.
        User other = phone == null ? null : st.users.get(phone);
        if (other != null && other != u) throw new Fail("phone already registered");
    }

    static void newPassword(User u, Req r) {
        // A blank value keeps the old password; a given one is stored untrimmed.
        if (!empty(r.f("new_password"))) u.password = r.f("new_password");
    }

    Object login(Req r) {
        // Pending review gives Fail code 2 and rejection code 3 with the stored reject reason,
        // both only after the password has matched.
        User u = credentials(r);
        if ("pending".equals(u.review)) throw new Fail(2, "帳號審核中");
        if ("rejected".equals(u.review)) throw new Fail(3, "駁回原因:" + u.reject_reason);
        // Every session of this account is removed before the new token is added, so only the
        // latest login stays valid.
        st.sessions.values().removeIf(a -> a.equals(u.account));
        String token = UUID.randomUUID().toString().replace("-", ""), dev = r.f("device_id");
        st.sessions.put(token, u.account);
        // True only when both the stored and the sent device_id are non-blank and differ, so a
        // first login or a request without device_id reports false; fcm_token is overwritten even
        // when absent.
        boolean diff = !empty(u.last_device) && !empty(dev) && !u.last_device.equals(dev);
        if (!empty(dev)) u.last_device = dev;
        u.fcm_token = r.f("fcm_token");
        return ok("登入成功", obj("token", token, "from_diff_device", diff));
    }

    Object resetPassword(Req r) {
        // Uses the trimmed phone when given, else the required account field.
        String phone = !empty(r.f("phone")) ? r.f("phone").trim() : req(r, "account");
        String password = req(r, "password");
        User u = st.users.get(phone);
        if (u == null) throw new Fail("phone is not registered");
        if ("special".equals(u.level)) throw new Fail("特約商戶請聯繫客服協助重置密碼");
        // Special members and unknown phones are refused before checkCode runs, so in those cases
        // a sent code stays usable.
        checkCode(phone, r);
        u.password = password;
        return ok("password reset", null);
    }

    User credentials(Req r) {
        // String.valueOf makes a missing account the text "null"; the password must match exactly,
        // untrimmed, and a wrong account or wrong password give the same message.
        User u = st.users.get(String.valueOf(r.f("account")).trim());
        if (u == null || !u.password.equals(r.f("password"))) throw new Fail("帳號或密碼錯誤");
        return u;
    }

    Object fixProfile(Req r) {
        // Unlike login, this accepts pending and rejected accounts; after special applies the
        // fields, the account returns to pending and its reject reason is cleared.
        User u = credentials(r);
        if (!"special".equals(u.level)) throw new Fail("not a special member");
        special(u, r);
        u.review = "pending"; u.reject_reason = null;
        return ok("已送出資料待審核", null);
    }

    Object editProfile(Req r) {
        User u = r.user;
        // A special member's edit goes through the same checks as an application and returns the
        // account to pending review, while reject_reason is left as it was.
        if ("special".equals(u.level)) {
            special(u, r);
            u.review = "pending";
            return ok("已送出資料待審核", null);
        }
        // For other members a sex of 0 or missing keeps the stored value; 1 and 2 replace it.
        int sex = i(r, "sex", 0);
        if (sex != 0 && sex != 1 && sex != 2) throw new Fail("invalid sex");
        String phone = empty(r.f("phone")) ? u.phone : r.f("phone").trim();
        checkPhone(u, phone);
        u.phone = phone;
        if (!empty(r.f("name"))) u.name = r.f("name").trim();
        if (r.f("address") != null) u.address = r.f("address");
        if (sex != 0) u.sex = sex;
        newPassword(u, r);
        return ok("updated", null);
    }

    Map<String, Object> profile(User u, Req r) {
        // image_accountbook is an absolute URL built from the request's host, BASE and the user
        // id, or "" when no image is stored; battery_boost_price comes from st's settings, not
        // from the user.
        return obj("id", u.id, "account", u.account, "level", u.level, "name", u.name, "phone", u.phone, "address", u.address,
                "sex", u.sex, "battery_boost_price", st.set("battery_boost_price"), "contactor", u.contactor, "contact_phone", u.contact_phone,
                "alt_phone_1", u.alt_phone_1, "alt_phone_2", u.alt_phone_2, "reward", u.reward, "payment_method", u.payment_method,
                "payment_account", u.payment_account, "image_accountbook", u.image == null ? "" : "http://" + r.host + BASE + "users/images/" + u.id,
                "review", u.review, "reject_reason", u.reject_reason);
    }

    User special(Req r) {
        // Any member whose level is not special gets Fail with code 403.
        if (!"special".equals(r.user.level)) throw new Fail(403, "only special members have case rewards");
        return r.user;
    }

    // ---- drivers

    static double km(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance; 12742 is twice the mean Earth radius of 6371 km, so a step of 0.01
        // degree in latitude gives about 1.11 km.
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    Object nearDrivers(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        // The distance filter applies only when both latitude and longitude query values are
        // present; otherwise every driver without an active ride is listed.
        boolean at = !empty(r.q("latitude")) && !empty(r.q("longitude"));
        for (Driver d : st.drivers.values()) {
            // Drivers with an active ride are always left out; when a point is given, those
            // farther than the near_km setting are skipped too.
            if (st.activeRide(d) != null || (at && km(d(r, "latitude"), d(r, "longitude"), d.lat, d.lng) > st.set("near_km"))) continue;
            out.add(obj("id", d.id, "latitude", String.valueOf(d.lat), "longitude", String.valueOf(d.lng)));
        }
        return ok(out);
    }

    /**
     * Average stars rounded to one decimal: a sum of 14 over 3 ratings gives 4.666..., times 10
     * rounds to 47, so 4.7; no ratings gives 0.0.
     */
    static Double rating(Driver d) { return d.stars_count == 0 ? 0.0 : Math.round(d.stars_sum * 10.0 / d.stars_count) / 10.0; }

    // ---- rides

    Booking booking(Req r, String id) {
        // A missing, non-numeric or another user's booking id all give the same 404.
        Booking b = st.bookings.get(num(id));
        if (b == null || !b.owner.equals(r.user.account)) throw new Fail(404, "booking not found");
        return b;
    }

    Ride rideOf(Req r, Ride c) {
        // Ownership is checked through the ride's booking, so a ride of another user's booking
        // gives 404 like a missing one.
        if (c == null || !st.bookings.get(c.booking_id).owner.equals(r.user.account)) throw new Fail(404, "case not found");
        return c;
    }

    /**
     * First ride whose offer_id matches, or null when none does.
     */
    Ride byOffer(int offerId) { return st.rides.values().stream().filter(c -> c.offer_id == offerId).findFirst().orElse(null); }

    Object create(Req r, String[] g) {
        String kind = g[0];
        Booking b = new Booking();
        // booked becomes call_type 2 and every other kind 1; type is 1 for instant and booked, 2
        // delivery, 3 tour, 4 battery-boost, 5 designated-driver.
        b.call_type = kind.equals("booked") ? 2 : 1;
        b.type = switch (kind) { case "battery-boost" -> 4; case "designated-driver" -> 5; case "delivery" -> 2; case "tour" -> 3; default -> 1; };
        // A booked call takes its address from start, every other kind from awaited_address.
        b.start = req(r, kind.equals("booked") ? "start" : "awaited_address");
        b.lat = d(r, "latitude"); b.lng = d(r, "longitude");
        b.destination = r.f("destination") == null ? "" : r.f("destination");
        b.payment = req(r, "payment_method");
        List<String> pays = switch (kind) { case "booked" -> List.of("cash", "card"); case "delivery", "tour" -> List.of("bargain-card", "bargain-cash", "card", "cash");
            default -> List.of("cash", "card", "voucher"); };
        // The allowed payment methods depend on the kind; anything else, such as voucher on a
        // booked call, gives Fail before anything is stored.
        if (!pays.contains(b.payment)) throw new Fail("invalid payment_method");
        for (String f : FLAGS) b.flags.put(f, flag(r, "is_" + f));
        b.note = r.f("additional_info");
        b.name = empty(r.f("name")) ? r.user.name : r.f("name");
        b.car_type = r.f("car_type");
        b.description = r.f("delivery_description");
        b.photo = r.file;
        // plate_number is required for battery-boost and designated-driver and phone for delivery
        // and tour; otherwise each is kept as sent, possibly null.
        b.plate_number = kind.equals("battery-boost") || kind.equals("designated-driver") ? req(r, "plate_number") : r.f("plate_number");
        b.phone = kind.equals("delivery") || kind.equals("tour") ? req(r, "phone") : r.f("phone");
        // Only instant and booked calls read quantity, default 1, allowed from 1 to 5.
        if (kind.equals("instant") || kind.equals("booked")) {
            b.quantity = i(r, "quantity", 1);
            if (b.quantity < 1 || b.quantity > 5) throw new Fail("quantity must be between 1 and 5");
        }
        b.created = now();
        if (b.call_type == 2) {
            // A missing booked_for throws req's own Fail, which this catch does not take, so its
            // message stays "booked_for is required"; the time is read in State.ZONE and must be
            // later than the creation time.
            try {
                b.booked_for = LocalDateTime.parse(req(r, "booked_for"), DAY_TIME).atZone(State.ZONE).toInstant().toEpochMilli();
            } catch (java.time.format.DateTimeParseException e) {
                throw new Fail("invalid booked_for");
            }
            if (b.booked_for <= b.created) throw new Fail("booked_for must be later than now");
        }
        // The id is drawn only after every check passes; the serial is the creation day as eight
        // digits plus the id padded to five, so id 42 ends in 00042.
        b.id = st.next(); b.owner = r.user.account;
        b.serial = SERIAL.format(State.day(b.created)) + String.format("%05d", b.id);
        st.bookings.put(b.id, b);
        return ok("created", obj("case_id", List.of(b.id), "case_type", b.call_type == 2 ? "預約叫車" : "立即叫車"));
    }

    Map<String, Object> status(Booking b, Ride c) {
        // A null ride means no driver yet; case_status is then searching while the booking is
        // open, else the booking's own state.
        Driver d = c == null ? null : st.drivers.get(c.driver_id);
        return obj("booking_id", b.id, "offer_id", c == null ? null : c.offer_id, "case_id", c == null ? null : c.case_id,
                "call_type", b.call_type, "type", b.type, "case_status", c == null ? (b.state.equals("open") ? "searching" : b.state) : c.status,
                "driver_id", d == null ? null : d.id, "driver_name", d == null ? null : d.name, "plate_number", d == null ? null : d.plate_number,
                "car_number", d == null ? null : d.car_number, "driver_rating_avg", d == null ? null : rating(d),
                "latitude", d == null ? null : String.valueOf(d.lat), "longitude", d == null ? null : String.valueOf(d.lng),
                "estimated_time", c == null ? null : c.minutes, "estimated_at", c == null ? null : f1(c.estimated_at),
                "book_start", b.start, "book_dest", b.destination, "book_dest_pos", null,
                "case_latitude", String.valueOf(b.lat), "case_longitude", String.valueOf(b.lng),
                "case_fare", c == null ? null : c.fare, "case_payment_method", c == null ? null : c.payment,
                "picked_up_at", c == null ? null : f1(c.picked_up_at), "dropped_off_at", c == null ? null : f1(c.dropped_off_at),
                "case_stars", c == null ? null : c.stars, "user_plate_number", b.plate_number, "user_car_type", b.car_type);
    }

    Object cancelBooking(Booking b) {
        // Only rides still in ACTIVE are affected; a picked-up one blocks the whole cancel and
        // nothing changes.
        List<Ride> act = st.ridesOf(b).stream().filter(c -> ACTIVE.contains(c.status)).collect(Collectors.toList());
        if (act.stream().anyMatch(c -> c.status.equals("picked-up"))) throw new Fail("the ride is in progress and cannot be cancelled");
        // a search ended for want of a driver still takes the user's cancel (the app cancels before calling again)
        if (act.isEmpty() && !st.searching(b) && !"no driver".equals(b.reason)) throw new Fail("the order has already ended");
        // Every active ride and the booking itself get status canceled with the reason "user
        // canceled".
        for (Ride c : act) { c.status = "canceled"; c.reason = "user canceled"; }
        b.state = "canceled"; b.reason = "user canceled";
        return ok("canceled", null);
    }

    Object cancelOffer(Req r, String offerId) {
        // The offer must belong to one of the caller's bookings or the answer is 404.
        Ride c = rideOf(r, byOffer(num(offerId)));
        Booking b = st.bookings.get(c.booking_id);
        // If this ride has already ended, the request falls back to cancelling the whole booking
        // under cancelBooking's rules.
        if (!ACTIVE.contains(c.status)) return cancelBooking(b);
        if (c.status.equals("picked-up")) throw new Fail("the ride is in progress and cannot be cancelled");
        c.status = "canceled"; c.reason = "user canceled";
        // The booking is canceled too only when none of its rides is still active.
        if (st.ridesOf(b).stream().noneMatch(x -> ACTIVE.contains(x.status))) { b.state = "canceled"; b.reason = "user canceled"; }
        return ok("canceled", null);
    }

    Object toggleTracking(Booking b) {
        // Uses the first active ride, if any; a booking with neither an active ride nor an ongoing
        // search gives Fail.
        Ride act = st.ridesOf(b).stream().filter(c -> ACTIVE.contains(c.status)).findFirst().orElse(null);
        if (act == null && !st.searching(b)) throw new Fail("the order has already ended");
        b.tracked = !b.tracked;
        // Turning tracking on with a driver assigned records that driver's current position as a
        // point; turning it off keeps the points already recorded.
        if (b.tracked && act != null) { Driver d = st.drivers.get(act.driver_id); b.track.add(new double[]{d.lat, d.lng}); }
        return ok(b.tracked ? "tracking on" : "tracking off", null);
    }

    List<Booking> mine(Req r) {
        List<Booking> l = new ArrayList<>();
        // Inserting each match at the front reverses the iteration order of st.bookings.
        for (Booking b : st.bookings.values()) if (b.owner.equals(r.user.account)) l.add(0, b);
        return l;
    }

    Object running(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Booking b : mine(r)) for (Ride c : st.entries(b)) {
            // An entry without a ride shows only for an instant call still searching; an active
            // ride shows unless it belongs to a booked call and is still in status booked, which
            // records lists under preorder instead.
            boolean show = c == null ? b.call_type == 1 && st.searching(b) : ACTIVE.contains(c.status) && (b.call_type == 1 || !c.status.equals("booked"));
            if (!show) continue;
            Driver d = c == null ? null : st.drivers.get(c.driver_id);
            out.add(obj("booking_id", b.id, "offer_id", c == null ? 0 : c.offer_id, "case_id", c == null ? 0 : c.case_id, "start", b.start,
                    "call_type", b.call_type, "type", b.type, "status", c == null ? "searching" : c.status, "booking_created_at", f1(b.created),
                    "driver_name", d == null ? null : d.name, "car_number", d == null ? null : d.car_number));
        }
        return ok(out);
    }

    Object records(Req r) {
        String type = String.valueOf(r.q("type"));
        // Only preorder, history and assign are accepted; history and assign select the same rows.
        if (!List.of("preorder", "history", "assign").contains(type)) throw new Fail("invalid type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Booking b : mine(r)) for (Ride c : st.entries(b)) {
            // pending means still searching without a ride, or a ride in status booked; preorder
            // lists pending booked calls, and the other two types list every entry except searches
            // without a ride and pending booked calls.
            boolean pending = c == null ? st.searching(b) : c.status.equals("booked");
            if (type.equals("preorder") ? b.call_type == 2 && pending : !(c == null && st.searching(b)) && !(b.call_type == 2 && pending))
                out.add(record(b, c));
        }
        return ok(out);
    }

    static String recordStatus(Booking b, Ride c) {
        // A ride's own status wins; without one the booking state is used, with open read as
        // searching, and any value not listed gets the last label.
        String s = c == null ? (b.state.equals("open") ? "searching" : b.state) : c.status;
        return switch (s) {
            case "searching" -> "媒合中"; case "booked" -> "訂單成立"; case "awaited" -> "司機已抵達"; case "picked-up" -> "載客中";
            case "completed" -> "已完成"; case "canceled" -> "取消"; default -> "異常";
        };
    }

    Map<String, Object> record(Booking b, Ride c) {
        Driver d = c == null ? null : st.drivers.get(c.driver_id);
        // A voucher payment reports one use and, only when a ride exists, that ride's fare as the
        // amount used.
        boolean voucher = "voucher".equals(b.payment);
        Map<String, Object> m = obj("booking_id", b.id, "offer_id", c == null ? null : c.offer_id, "case_id", c == null ? null : c.case_id,
                "type", b.type, "call_type", b.call_type, "serial_number", b.serial, "status", recordStatus(b, c), "start", b.start,
                "awaited_address", b.start, "destination", b.destination, "note", b.note, "booked_for", f1(b.booked_for),
                "booking_created_at", f1(b.created), "awaited_at", c == null ? null : f1(c.awaited_at),
                "picked_up_at", c == null ? null : f1(c.picked_up_at), "dropped_off_at", c == null ? null : f1(c.dropped_off_at),
                "driver_id", d == null ? 0 : d.id, "driver_name", d == null ? null : d.name, "radio_number", d == null ? null : d.radio_number,
                "plate_number", d == null ? null : d.plate_number, "car_number", d == null ? null : d.car_number,
                "fare", c == null ? 0 : fare(c), "is_tracked", b.tracked ? 1 : 0, "assigned", c != null,
                "is_voucher_used", voucher ? 1 : 0, "voucher_use_count", voucher ? 1 : 0, "voucher_use_amount", voucher && c != null ? fare(c) : 0,
                "voucher_note", null, "reward", c == null ? 0 : c.reward, "case_stars", c == null ? null : c.stars,
                "user_plate_number", b.plate_number, "user_car_type", b.car_type);
        // Adds is_<name> with the booking's stored 1 or 0 for every name in FLAGS.
        for (String f : FLAGS) m.put("is_" + f, b.flags.get(f));
        return m;
    }

    Object rush(Req r) {
        // offer_id picks the ride, and case_id must equal that ride's booking id, not its case_id;
        // a mismatch gives 404.
        Ride c = rideOf(r, byOffer(num(String.valueOf(r.q("offer_id")))));
        if (c.booking_id != num(String.valueOf(r.q("case_id")))) throw new Fail(404, "case not found");
        // Urging works only while the ride is in status booked; the urge is appended to
        // st.messages and the reply echoes the booking id as case_id.
        if (!c.status.equals("booked")) throw new Fail("the driver is no longer on the way");
        st.messages.add(obj("kind", "urge", "booking_id", c.booking_id, "offer_id", c.offer_id, "case_id", c.case_id,
                "driver_id", c.driver_id, "at", f1(now())));
        return ok("urged", obj("case_id", c.booking_id));
    }

    Object lost(Req r) {
        // case_id here is the booking id; offer_id is optional, 0 meaning no particular ride, and
        // any other value must name a ride of this booking.
        Booking b = booking(r, String.valueOf(r.f("case_id")));
        int offer = i(r, "offer_id", 0);
        Ride c = byOffer(offer);
        if (offer != 0 && (c == null || c.booking_id != b.id)) throw new Fail(404, "case not found");
        // req(r, "note") runs while the entry is built, so a missing note fails before anything is
        // appended.
        st.messages.add(obj("kind", "lost", "booking_id", b.id, "offer_id", offer, "case_id", c == null ? null : c.case_id,
                "driver_id", c == null ? null : c.driver_id, "note", req(r, "note"), "at", f1(now())));
        return ok("reported", obj("case_id", b.id));
    }

    Object rate(Req r) {
        // case_id is a key of st.rides; the checks run as completed, driver match, then stars
        // range, all before any change.
        Ride c = rideOf(r, st.rides.get(i(r, "case_id", -1)));
        int stars = i(r, "stars", 0);
        if (!c.status.equals("completed")) throw new Fail("the case is not completed");
        if (c.driver_id != i(r, "driver_id", -1)) throw new Fail("driver does not match the case");
        if (stars < 1 || stars > 5) throw new Fail("stars must be between 1 and 5");
        Driver d = st.drivers.get(c.driver_id);
        // Rating again replaces the earlier stars: going from 3 to 5 raises the driver's sum by 2
        // and leaves the count unchanged.
        if (c.stars != null) { d.stars_sum -= c.stars; d.stars_count--; }
        c.stars = stars;
        d.stars_sum += stars; d.stars_count++;
        return ok("rated", null);
    }

    // ---- blacklist, notices, presets

    Object blacklist(Req r) {
        // Walks blacks from the end so the most recently added entries come first; only the
        // caller's entries are listed.
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = st.blacks.size() - 1; k >= 0; k--) {
            Black b = st.blacks.get(k);
            if (!b.owner.equals(r.user.account)) continue;
            Driver d = st.drivers.get(b.driver_id);
            out.add(obj("id", b.id, "driver_id", d.id, "created_at", f1(b.created), "fleet_id", d.fleet_id, "plate_number", d.plate_number, "driver_name", d.name));
        }
        return ok(out);
    }

    Object addBlack(Req r) {
        int id = i(r, "driver_id", 0);
        // The driver must exist, and each user can block a given driver only once; the entry id
        // comes from st.next.
        if (!st.drivers.containsKey(id)) throw new Fail(404, "driver not found");
        if (st.blacks.stream().anyMatch(b -> b.owner.equals(r.user.account) && b.driver_id == id)) throw new Fail("driver already in blacklist");
        Black b = new Black();
        b.id = st.next(); b.owner = r.user.account; b.driver_id = id; b.created = now();
        st.blacks.add(b);
        return ok("added", obj("id", b.id));
    }

    Object messages(Req r) {
        // A missing type is read as "", so only messages whose type is exactly "" would match;
        // results come newest first and skip deleted ones.
        String type = r.q("type") == null ? "" : r.q("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = st.msgs.size() - 1; k >= 0; k--) {
            Msg m = st.msgs.get(k);
            if (m.owner.equals(r.user.account) && !m.deleted && m.type.equals(type))
                out.add(obj("id", String.valueOf(m.id), "type", m.type, "created_at", f1(m.created), "data_body", m.body));
        }
        return ok(out);
    }

    Pref pref(Req r, String id) {
        // A missing, non-numeric or another user's preset id gives 404.
        Pref p = st.prefs.get(num(id));
        if (p == null || !p.owner.equals(r.user.account)) throw new Fail(404, "preference not found");
        return p;
    }

    JsonObject pref(Pref p) {
        // Works on a deep copy so the stored body never gains an id; addProperty replaces any id
        // member the client sent.
        JsonObject o = p.data.deepCopy();
        o.addProperty("id", p.id);
        return o;
    }

    // ---- member bills (billing/*) and rewards

    List<Ride> completed(User u) {
        // Completed rides of any booking owned by u, in the iteration order of st.rides.
        List<Ride> l = new ArrayList<>();
        for (Ride c : st.rides.values()) if (c.status.equals("completed") && st.bookings.get(c.booking_id).owner.equals(u.account)) l.add(c);
        return l;
    }

    /**
     * The booking's creation day in ISO form, zero-padded year, month and day.
     */
    String caseTime(Ride c) { return State.day(st.bookings.get(c.booking_id).created).toString(); }

    List<Ride> billable(Req r) {
        // Each case_time[] value is parsed with DAY and printed back in ISO form, so unpadded
        // months and days match caseTime; one unparseable value fails the whole request.
        List<String> times = r.qs("case_time[]").stream().map(t -> date(t, "case_time").toString()).collect(Collectors.toList());
        if (times.isEmpty()) throw new Fail("case_time is required");
        // Rides that already have a user_bill are left out, so billing the same day twice finds
        // nothing the second time.
        return completed(r.user).stream().filter(c -> c.user_bill == null && times.contains(caseTime(c))).collect(Collectors.toList());
    }

    Object applyBill(Req r) {
        String pm = String.valueOf(r.q("payment_method"));
        if (!pm.equals("transfer") && !pm.equals("cash")) throw new Fail("invalid payment_method");
        List<Ride> l = billable(r);
        if (l.isEmpty()) throw new Fail("no unbilled cases on these days");
        // Each ride keeps the method as its user_bill; the reply gives the number of rides and the
        // sum of their fares.
        for (Ride c : l) c.user_bill = pm;
        return ok("billed", obj("case_count", l.size(), "total", l.stream().mapToInt(AppApi::fare).sum()));
    }

    List<Ride> rewardRides(User u, LocalDate from, LocalDate to) {
        // Both bounds are inclusive, and a null bound leaves that side open.
        return completed(u).stream().filter(c -> {
            LocalDate d = State.day(st.bookings.get(c.booking_id).created);
            return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
        }).collect(Collectors.toList());
    }

    Object rewardTryApply(Req r, boolean apply) {
        User u = special(r);
        // start and end are both required and must parse; end must be before today and start no
        // later than end.
        LocalDate from = date(String.valueOf(r.q("start")), "start"), to = date(String.valueOf(r.q("end")), "end");
        if (!to.isBefore(LocalDate.now(State.ZONE))) throw new Fail("invalid end parameter");
        if (from.isAfter(to)) throw new Fail("invalid start parameter");
        List<Ride> l = rewardRides(u, from, to);
        // Every completed ride in the range must still have reward_status 1, otherwise nothing is
        // previewed or applied.
        if (l.stream().anyMatch(c -> c.reward_status != 1)) throw new Fail("not all cases in range is unbilled");
        // Rewards are multiplied by 100, and the service fee is that total times the service_rate
        // setting divided by 100, rounded down: rewards 15 and 12 with service_rate 10 give 2700
        // and 270, so 2430 net.
        long reward = l.stream().mapToLong(c -> c.reward * 100L).sum(), service = reward * st.set("service_rate") / 100;
        // try answers even for an empty range; apply needs at least one ride and a positive net
        // amount.
        if (!apply) return ok(obj("case_count", l.size(), "total_reward", reward, "total_service", service));
        if (l.isEmpty()) throw new Fail("no cases in range");
        if (reward - service <= 0) throw new Fail("total amount is not positive");
        Bill b = new Bill();
        b.id = st.next(); b.owner = u.account; b.payment_method = u.payment_method; b.payment_account = u.payment_account;
        b.time = now(); b.start = from.toString(); b.end = to.toString(); b.cases_count = l.size();
        // RB, then the bill's day as eight digits and its id padded to five digits.
        b.serial_number = "RB" + SERIAL.format(State.day(b.time)) + String.format("%05d", b.id);
        b.total_reward = reward; b.total_service_fee = service; b.total_amount = reward - service;
        st.bills.add(b);
        // Every ride of the bill gets reward_status 2 and its bill_id, which caserewardbill/cancel
        // undoes.
        for (Ride c : l) { c.reward_status = 2; c.bill_id = b.id; }
        return ok("applied", bill(b));
    }

    static Map<String, Object> bill(Bill b) {
        // The period is sent as whole days, from the first second of start to the last second of
        // end.
        return obj("id", b.id, "status", b.status, "payment_method", b.payment_method, "serial_number", b.serial_number,
                "time", State.f2(b.time), "period_start", b.start + " 00:00:00", "period_end", b.end + " 23:59:59",
                "payment_account", b.payment_account, "note", b.note, "cases_count", b.cases_count, "total_reward", b.total_reward,
                "total_service_fee", b.total_service_fee, "total_amount", b.total_amount);
    }

    Object rewardList(Req r) {
        User u = special(r);
        // Both dates are required here but without the before-today limit; rows cover every
        // reward_status and come newest first by walking rewardRides from the end.
        List<Ride> l = rewardRides(u, date(String.valueOf(r.q("start")), "start"), date(String.valueOf(r.q("end")), "end"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int k = l.size() - 1; k >= 0; k--) {
            Ride c = l.get(k);
            Booking b = st.bookings.get(c.booking_id);
            rows.add(obj("booking_id", b.id, "case_id", c.case_id, "status", c.status, "reward_status", c.reward_status,
                    "booking_created_at", f1(b.created), "booking_serial_number", b.serial, "booking_start", b.start, "fare", fare(c), "reward", c.reward));
        }
        return ok(page(rows, r));
    }

    /** Laravel-style page; without pagesize every row is on page 1. */
    static Map<String, Object> page(List<Map<String, Object>> rows, Req r) {
        // Example: 23 rows with pagesize 10 and page 3 give from 20 and to 23, reported as from
        // 21, to 23 and last_page 3; page 5 gives empty data with from and to null. Without
        // pagesize, per becomes the row count, or 1 when there are no rows.
        int total = rows.size(), per = num(String.valueOf(r.q("pagesize"))), p = Math.max(1, num(String.valueOf(r.q("page"))));
        if (per <= 0) per = Math.max(total, 1);
        int from = Math.min(total, (p - 1) * per), to = Math.min(total, from + per);
        return obj("current_page", p, "data", new ArrayList<>(rows.subList(from, to)), "from", from < to ? from + 1 : null,
                "last_page", Math.max(1, (total + per - 1) / per), "per_page", per, "to", from < to ? to : null, "total", total);
    }
}
