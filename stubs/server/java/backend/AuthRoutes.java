/*
 * Part of the REST server stand-in (see BackendServer): sign-in by phone and the lists the sign-up form picks
 * from. users/send/otp makes a one-time code for a number (kept in table otps, valid for two minutes) and
 * "sends" it: the SMS goes to the server's own log (BackendServer.sms / smsLog), as no SMS is really sent.
 * users/login/otp checks the code and signs the user in with a new token (kept on the user's row, so
 * application/start and the other paths know the session); when the number has no user yet and the sign-up
 * fields are posted, it creates the user. locations/provinces|cities|regions and users/user-groups list the
 * rows of seed/locations.json under their parent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

class AuthRoutes {

    /** How long a code stays valid. */
    static final long OTP_LIFETIME_MS = 2 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.route("GET", "locations/provinces/{country_id}", call ->
                list(s, "provinces", "country_id", call.intParam("country_id")));
        s.route("GET", "locations/cities/{province_id}", call ->
                list(s, "cities", "province_id", call.intParam("province_id")));
        s.route("GET", "locations/regions/{city_id}", call ->
                list(s, "regions", "city_id", call.intParam("city_id")));
        s.route("GET", "users/user-groups/{parent_id}", call ->
                list(s, "user_groups", "parent_id", call.intParam("parent_id")));

        s.route("POST", "users/send/otp", call -> {
            String mobile = call.field("mobile");
            if (mobile == null || !mobile.matches("09[0-9]{9}")) return s.fail("شماره موبایل معتبر نیست");
            String code = String.valueOf(10000 + RANDOM.nextInt(90000));
            JsonObject row = otpOf(s, mobile);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", s.nextId("otps"));
                row.addProperty("mobile", mobile);
                s.table("otps").add(row);
            }
            row.addProperty("code", code);
            row.addProperty("expires_at", System.currentTimeMillis() + OTP_LIFETIME_MS);
            s.sms(mobile, "کد ورود شما به نیازجو: " + code);
            JsonObject results = new JsonObject();
            // "1": the number belongs to a registered user (signs in); "0": a new number (registers).
            results.addProperty("status", userOf(s, mobile) != null ? "1" : "0");
            return s.ok(results);
        });

        s.route("POST", "users/login/otp", call -> {
            String mobile = call.field("mobile");
            JsonObject otp = mobile == null ? null : otpOf(s, mobile);
            if (otp == null || !otp.get("code").getAsString().equals(call.field("otp")))
                return s.fail("کد وارد شده درست نیست");
            if (otp.get("expires_at").getAsLong() < System.currentTimeMillis())
                return s.fail("زمان این کد گذشته است؛ دوباره کد بگیرید");
            JsonObject user = userOf(s, mobile);
            if (user == null) {
                // Only the sign-up form posts city_id.
                if (call.field("city_id") == null) return s.fail("این شماره ثبت‌نام نشده است");
                Object made = newUser(s, call, mobile);
                if (made instanceof String) return s.fail((String) made);
                user = (JsonObject) made;
                s.table("users").add(user);
            }
            s.table("otps").remove(otp);
            String token = "token-" + UUID.randomUUID();
            user.addProperty("token", token);
            JsonObject results = new JsonObject();
            results.addProperty("token", token);
            results.add("user", StartRoutes.publicUser(s, user));
            return s.ok(results);
        });
    }

    /** The rows of a table whose parent column has this value, as {id, title}, under results.<table>. */
    private static JsonObject list(BackendServer s, String table, String parentColumn, int parentId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(parentColumn).getAsInt() == parentId) rows.add(idTitle(row));
        }
        JsonObject results = new JsonObject();
        results.add(table, rows);
        return s.ok(results);
    }

    /** The user row of the sign-up form's fields, or the message that refuses them. */
    private static Object newUser(BackendServer s, BackendServer.Call call, String mobile) {
        String lastName = call.field("last_name");
        if (lastName == null || lastName.trim().isEmpty()) return "نام خانوادگی را وارد کنید";
        JsonObject city = s.find("cities", Integer.parseInt(call.field("city_id")));
        if (city == null) return "شهر را انتخاب کنید";
        JsonObject user = new JsonObject();
        user.addProperty("id", s.nextId("users"));
        user.add("first_name", null);
        user.addProperty("last_name", lastName.trim());
        user.addProperty("mobile", mobile);
        user.add("tel", null);
        user.add("birth_date", null);
        user.add("email", null);
        user.add("avatar", null);
        user.add("gender", null);
        user.add("province", idTitle(s.find("provinces", city.get("province_id").getAsInt())));
        user.add("city", idTitle(city));
        String regionId = call.field("region_id");
        JsonObject region = regionId == null ? null : s.find("regions", Integer.parseInt(regionId));
        if (region != null && region.get("city_id").getAsInt() != city.get("id").getAsInt()) region = null;
        user.add("region", region == null ? null : idTitle(region));
        JsonArray groups = new JsonArray();
        List<String> groupIds = call.form.get("user_groups");
        if (groupIds != null) {
            for (String id : groupIds) {
                JsonObject group = s.find("user_groups", Integer.parseInt(id));
                if (group != null) groups.add(idTitle(group));
            }
        }
        user.add("user_groups", groups);
        String reagentCode = call.field("reagent_code");
        JsonObject reagent = null;
        if (reagentCode != null && !reagentCode.trim().isEmpty()) {
            // Codes are the ones handed out by application/invite/friends (table invite_codes).
            for (JsonElement e : s.table("invite_codes")) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(reagentCode.trim())) {
                    JsonObject inviter = s.find("users", e.getAsJsonObject().get("user_id").getAsInt());
                    if (inviter != null) {
                        reagent = new JsonObject();
                        reagent.add("id", inviter.get("id"));
                        reagent.add("first_name", inviter.get("first_name"));
                        reagent.add("last_name", inviter.get("last_name"));
                    }
                }
            }
            if (reagent == null) return "کد معرف پیدا نشد";
        }
        user.add("reagent", reagent);
        user.addProperty("credit", 0);
        return user;
    }

    private static JsonObject idTitle(JsonObject row) {
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("title", row.get("title"));
        return o;
    }

    static JsonObject userOf(BackendServer s, String mobile) {
        for (JsonElement e : s.table("users")) {
            JsonElement m = e.getAsJsonObject().get("mobile");
            if (m != null && !m.isJsonNull() && m.getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject otpOf(BackendServer s, String mobile) {
        for (JsonElement e : s.table("otps")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }
}
