/*
 * Part of the REST server stand-in (see BackendServer): the signed-in user's profile. users/profile answers the
 * user (as application/index shows it) with the edit form's options (complete_options.gender, the genders table
 * of seed/profile.json). users/update takes any of the three forms the app posts there — the city change
 * (city_id, province_id), the sign-up completion (last_name, province_id, city_id, reagent_code, user_groups) and
 * the multipart profile form (names, email, tel, birth_date, gender, city/province, delete_avatar and a file part
 * "avatar") — and changes only the fields the form sends. The city must lie in the province sent with it; the
 * province and city names come from the locations tables. An uploaded avatar is kept in the server's memory
 * (BackendServer.uploads) and the user's avatar becomes its URL on this server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class ProfileRoutes {

    static void register(BackendServer s) {
        s.route("GET", "users/profile", call -> {
            if (call.user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            return profile(s, call.user);
        });

        s.route("POST", "users/update", call -> {
            JsonObject user = call.user;
            if (user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            String message = check(s, call);
            if (message != null) return s.fail(message);
            for (String key : new String[]{"first_name", "last_name", "email", "tel", "birth_date", "sheba", "account_number"}) {
                String value = call.field(key);
                if (value != null) user.addProperty(key, value.trim().isEmpty() ? null : value.trim());
            }
            String gender = call.field("gender");
            if (gender != null) {
                JsonObject row = s.find("genders", Integer.parseInt(gender));
                user.add("gender", row == null ? null : idTitle(row));
            }
            String cityId = call.field("city_id");
            if (cityId != null) {
                JsonObject city = s.find("cities", Integer.parseInt(cityId));
                user.add("city", idTitle(city));
                user.add("province", idTitle(s.find("provinces", city.get("province_id").getAsInt())));
                JsonElement region = user.get("region");
                // A region of the former city no longer applies.
                if (region != null && region.isJsonObject()) {
                    JsonObject old = s.find("regions", region.getAsJsonObject().get("id").getAsInt());
                    if (old == null || old.get("city_id").getAsInt() != city.get("id").getAsInt()) user.add("region", null);
                }
            }
            String regionId = call.field("region_id");
            if (regionId != null) {
                JsonObject region = s.find("regions", Integer.parseInt(regionId));
                user.add("region", region == null ? null : idTitle(region));
            }
            List<String> groups = call.form.get("user_groups");
            if (groups != null) {
                JsonArray rows = new JsonArray();
                for (String id : groups) {
                    JsonObject group = s.find("user_groups", Integer.parseInt(id));
                    if (group != null) rows.add(idTitle(group));
                }
                user.add("user_groups", rows);
            }
            if ("1".equals(call.field("delete_avatar"))) user.add("avatar", null);
            byte[] avatar = call.files.get("avatar");
            if (avatar != null && avatar.length > 0) {
                // Uploads are only ever added, so their count numbers the next one.
                String name = "avatar_" + user.get("id").getAsInt() + "_" + (s.uploads.size() + 1);
                s.uploads.put(name, avatar);
                user.addProperty("avatar", s.fileUrl(name));
            }
            JsonObject answer = profile(s, user);
            answer.addProperty("user_message", "اطلاعات شما ذخیره شد");
            return answer;
        });
    }

    /** The message that refuses the form, or null. */
    private static String check(BackendServer s, BackendServer.Call call) {
        String lastName = call.field("last_name");
        if (lastName != null && lastName.trim().isEmpty()) return "نام خانوادگی را وارد کنید";
        String email = call.field("email");
        if (email != null && !email.trim().isEmpty() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return "ایمیل معتبر نیست";
        String cityId = call.field("city_id");
        String provinceId = call.field("province_id");
        if (cityId != null) {
            JsonObject city = s.find("cities", Integer.parseInt(cityId));
            if (city == null) return "شهر را انتخاب کنید";
            if (provinceId != null && city.get("province_id").getAsInt() != Integer.parseInt(provinceId))
                return "این شهر در استان انتخاب‌شده نیست";
        } else if (provinceId != null) {
            return "شهر را انتخاب کنید";
        }
        String gender = call.field("gender");
        if (gender != null && !gender.equals("0") && s.find("genders", Integer.parseInt(gender)) == null)
            return "جنسیت معتبر نیست";
        return null;
    }

    private static JsonObject profile(BackendServer s, JsonObject user) {
        JsonObject options = new JsonObject();
        JsonArray genders = new JsonArray();
        for (JsonElement e : s.table("genders")) genders.add(idTitle(e.getAsJsonObject()));
        options.add("gender", genders);
        JsonObject results = new JsonObject();
        results.add("user", StartRoutes.publicUser(s, user));
        results.add("complete_options", options);
        return s.ok(results);
    }

    private static JsonObject idTitle(JsonObject row) {
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("title", row.get("title"));
        return o;
    }
}
