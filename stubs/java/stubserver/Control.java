// Stands in for the parts of the backend the app does not play (admin, dispatcher, drivers, SMS gateway):
// test-only control calls under /control/ on the server replacement.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.State.Bill;
import stubserver.State.Booking;
import stubserver.State.Driver;
import stubserver.State.Ride;
import stubserver.State.User;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.StubServer.Route;

import static stubserver.AppApi.d;
import static stubserver.AppApi.empty;
import static stubserver.AppApi.i;
import static stubserver.AppApi.num;
import static stubserver.AppApi.req;
import static stubserver.State.ACTIVE;
import static stubserver.State.now;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

class Control {
    final State st;
    final List<Route> routes = new ArrayList<>();

    Control(State st) {
        this.st = st;
        on("GET", "sms", (r, g) -> {
            String code = st.sms.get(String.valueOf(r.q("phone")));
            if (code == null) throw new Fail(404, "no code issued to " + r.q("phone"));
            return ok(obj("phone", r.q("phone"), "code", code));
        });
        on("POST", "drivers", (r, g) -> driver(r, r.f("id") == null ? null : st.drivers.get(i(r, "id", 0))));
        on("POST", "drivers/(\\d+)/move", (r, g) -> { move(driver(g[0]), r); return ok(driverView(driver(g[0]))); });
        on("POST", "members/([^/]+)/(approve|reject)", (r, g) -> review(r, g[0], g[1]));
        on("POST", "bookings/(\\d+)/(accept|nodriver|abnormal|cancel|backdate)", (r, g) -> bookingAction(r, booking(g[0]), g[1]));
        on("POST", "bookings/(\\d+)/(arrive|pickup|complete|refuse|move)", (r, g) -> caseAction(r, latest(booking(g[0])), g[1]));
        on("POST", "cases/(\\d+)/(arrive|pickup|complete|refuse|abnormal|cancel|move)", (r, g) -> {
            Ride c = st.rides.get(num(g[0]));
            if (c == null) throw new Fail(404, "case not found");
            return caseAction(r, c, g[1]);
        });
        on("POST", "announcements", (r, g) -> {
            String type = r.f("type") == null ? "" : r.f("type");
            if (!List.of("", "case", "pay").contains(type)) throw new Fail("type must be empty, case or pay");
            User u = member(req(r, "member"));
            st.notice(u.account, type, req(r, "text"));
            return ok(obj("id", st.seq));
        });
        on("POST", "bills/(\\d+)/(settle|void)", (r, g) -> billAction(g[0], g[1]));
        on("POST", "settings", (r, g) -> {
            for (Map.Entry<String, String> e : r.form.entrySet()) {
                Object old = st.settings.get(e.getKey());
                if (old == null) throw new Fail("unknown setting " + e.getKey());
                st.settings.put(e.getKey(), old instanceof Integer ? (Object) i(r, e.getKey(), 0) : e.getValue());
            }
            return ok(st.settings);
        });
        on("GET", "messages", (r, g) -> ok(st.messages));
        on("GET", "state", (r, g) -> ok(obj("users", st.users.values(), "sessions", st.sessions, "sms", st.sms, "drivers", st.drivers.values(),
                "bookings", st.bookings.values(), "cases", st.rides.values(), "bills", st.bills, "announcements", st.msgs,
                "blacklists", st.blacks, "preferences", st.prefs.values(), "messages", st.messages, "settings", st.settings)));
    }

    void on(String method, String path, StubServer.Handler h) { routes.add(new Route(method, path, false, h)); }

    User member(String account) {
        User u = st.users.get(account);
        if (u == null) throw new Fail(404, "member not found: " + account);
        return u;
    }

    Booking booking(String id) {
        Booking b = st.bookings.get(num(id));
        if (b == null) throw new Fail(404, "booking not found");
        return b;
    }

    Driver driver(String id) {
        Driver d = st.drivers.get(num(id));
        if (d == null) throw new Fail(404, "driver not found");
        return d;
    }

    Ride latest(Booking b) {
        return st.ridesOf(b).stream().filter(c -> ACTIVE.contains(c.status)).findFirst().orElseThrow(() -> new Fail("booking has no active case"));
    }

    static Map<String, Object> driverView(Driver d) {
        return obj("id", d.id, "name", d.name, "plate_number", d.plate_number, "car_number", d.car_number, "radio_number", d.radio_number,
                "fleet_id", d.fleet_id, "lat", d.lat, "lng", d.lng, "rating", AppApi.rating(d));
    }

    static Map<String, Object> caseView(Ride c) {
        return obj("booking_id", c.booking_id, "offer_id", c.offer_id, "case_id", c.case_id, "status", c.status, "driver_id", c.driver_id,
                "fare", c.fare, "reward", c.reward, "reward_status", c.reward_status);
    }

    /** Creates a driver, or updates the given one; unset names/numbers are derived from the id. */
    Object driver(Req r, Driver d) {
        if (r.f("id") != null && d == null) throw new Fail(404, "driver not found");
        if (d == null) {
            d = new Driver();
            d.id = st.next(); d.fleet_id = 1;
            d.name = "司機" + d.id; d.plate_number = "RAA-" + d.id; d.car_number = "C" + d.id; d.radio_number = "R" + d.id;
            st.drivers.put(d.id, d);
        }
        if (!empty(r.f("name"))) d.name = r.f("name");
        if (!empty(r.f("plate_number"))) d.plate_number = r.f("plate_number");
        if (!empty(r.f("car_number"))) d.car_number = r.f("car_number");
        if (!empty(r.f("radio_number"))) d.radio_number = r.f("radio_number");
        d.fleet_id = i(r, "fleet_id", d.fleet_id);
        if (r.f("lat") != null) move(d, r);
        return ok(driverView(d));
    }

    /** Moves a driver; a tracked booking the driver is serving gets the point. */
    void move(Driver d, Req r) {
        d.lat = d(r, "lat"); d.lng = d(r, "lng");
        Ride c = st.activeRide(d);
        Booking b = c == null ? null : st.bookings.get(c.booking_id);
        if (b != null && b.tracked) b.track.add(new double[]{d.lat, d.lng});
    }

    Object review(Req r, String account, String action) {
        User u = member(account);
        if (action.equals("approve")) { u.review = "approved"; u.reject_reason = null; }
        else { u.review = "rejected"; u.reject_reason = req(r, "reason"); }
        return ok(obj("account", u.account, "review", u.review, "reject_reason", u.reject_reason));
    }

    Object bookingAction(Req r, Booking b, String action) {
        List<Ride> act = new ArrayList<>();
        for (Ride c : st.ridesOf(b)) if (ACTIVE.contains(c.status)) act.add(c);
        switch (action) {
            case "accept": return accept(r, b);
            case "backdate": {
                long ms = i(r, "days", 1) * 86_400_000L;
                b.created -= ms;
                if (b.booked_for != null) b.booked_for -= ms;
                for (Ride c : st.ridesOf(b)) {
                    if (c.accepted_at != null) c.accepted_at -= ms;
                    if (c.estimated_at != null) c.estimated_at -= ms;
                    if (c.awaited_at != null) c.awaited_at -= ms;
                    if (c.picked_up_at != null) c.picked_up_at -= ms;
                    if (c.dropped_off_at != null) c.dropped_off_at -= ms;
                }
                return ok(obj("booking_id", b.id, "created_at", State.f1(b.created)));
            }
            case "nodriver":
                if (!st.searching(b) || !act.isEmpty()) throw new Fail("booking is not searching without a driver");
                end(b, "canceled", "no driver");
                st.caseNotice(b, "無司機承接，已取消");
                break;
            default:
                if (!b.state.equals("open")) throw new Fail("booking has already ended");
                String reason = action.equals("cancel") ? req(r, "reason") : (r.f("reason") == null ? "abnormal" : r.f("reason"));
                end(b, action.equals("cancel") ? "canceled" : "abnormal", reason);
                for (Ride c : act) { c.status = b.state; c.reason = reason; }
                st.caseNotice(b, (action.equals("cancel") ? "已被取消：" : "異常：") + reason);
        }
        return ok(obj("booking_id", b.id, "state", b.state, "reason", b.reason));
    }

    static void end(Booking b, String state, String reason) { b.state = state; b.reason = reason; }

    Object accept(Req r, Booking b) {
        if (!st.searching(b)) throw new Fail("booking is not searching for a driver");
        Driver d;
        if (r.f("driver_id") != null) {
            d = driver(r.f("driver_id"));
            if (st.activeRide(d) != null) throw new Fail("driver is busy");
        } else {
            d = st.drivers.values().stream().filter(x -> st.activeRide(x) == null && !blocked(b, x))
                    .min(Comparator.comparingDouble(x -> AppApi.km(b.lat, b.lng, x.lat, x.lng))).orElseThrow(() -> new Fail("no free driver"));
        }
        if (blocked(b, d)) throw new Fail("driver is blacklisted by the member");
        Ride c = new Ride();
        c.booking_id = b.id; c.offer_id = st.next(); c.case_id = st.next(); c.driver_id = d.id; c.status = "booked";
        c.minutes = i(r, "minutes", 5); c.accepted_at = now(); c.estimated_at = c.accepted_at + c.minutes * 60_000L;
        c.payment = b.payment.startsWith("bargain-") ? b.payment.substring(8) : b.payment;
        st.rides.put(c.case_id, c);
        st.caseNotice(b, "已由司機 " + d.name + "（" + d.car_number + "）承接");
        return ok(caseView(c));
    }

    boolean blocked(Booking b, Driver d) {
        return st.blacks.stream().anyMatch(x -> x.owner.equals(b.owner) && x.driver_id == d.id);
    }

    Object caseAction(Req r, Ride c, String action) {
        Booking b = st.bookings.get(c.booking_id);
        Driver d = st.drivers.get(c.driver_id);
        switch (action) {
            case "arrive": step(c, "booked", "awaited"); c.awaited_at = now(); break;
            case "pickup": step(c, "awaited", "picked-up"); c.picked_up_at = now(); break;
            case "complete": {
                int fare = i(r, "fare", -1);
                if (fare < 0) throw new Fail("fare is required");
                step(c, "picked-up", "completed");
                c.dropped_off_at = now(); c.fare = fare;
                if (r.f("payment_method") != null) c.payment = r.f("payment_method");
                User u = st.users.get(b.owner);
                if (u != null && "special".equals(u.level)) { c.reward = u.reward; c.reward_status = 1; }
                st.caseNotice(b, "已完成，車資 " + fare + " 元");
                break;
            }
            case "move": move(d, r); break;
            case "refuse":
                if (!List.of("booked", "awaited").contains(c.status)) throw new Fail("case cannot be refused in status " + c.status);
                c.status = "canceled"; c.reason = "driver refused";
                st.caseNotice(b, "司機無法承接，重新派車中");
                break;
            default: {
                if (!ACTIVE.contains(c.status)) throw new Fail("case has already ended");
                String reason = action.equals("cancel") ? req(r, "reason") : (r.f("reason") == null ? "abnormal" : r.f("reason"));
                c.status = action.equals("cancel") ? "canceled" : "abnormal"; c.reason = reason;
                if (st.ridesOf(b).stream().noneMatch(x -> ACTIVE.contains(x.status))) end(b, c.status, reason);
                st.caseNotice(b, (action.equals("cancel") ? "已被取消：" : "異常：") + reason);
            }
        }
        return ok(caseView(c));
    }

    static void step(Ride c, String from, String to) {
        if (!c.status.equals(from)) throw new Fail("case is " + c.status + ", expected " + from);
        c.status = to;
    }

    Object billAction(String id, String action) {
        Bill b = st.bills.stream().filter(x -> x.id == num(id)).findFirst().orElseThrow(() -> new Fail(404, "bill not found"));
        if (b.status != 2) throw new Fail("only a billed bill can be " + (action.equals("settle") ? "settled" : "voided"));
        b.status = action.equals("settle") ? 3 : 4;
        for (Ride c : st.rides.values()) {
            if (c.bill_id == null || c.bill_id != b.id) continue;
            if (b.status == 3) c.reward_status = 3;
            else { c.reward_status = 1; c.bill_id = null; }
        }
        st.notice(b.owner, "pay", "請款單 " + b.serial_number + (b.status == 3 ? " 已結帳" : " 已作廢"));
        return ok(AppApi.bill(b));
    }
}
