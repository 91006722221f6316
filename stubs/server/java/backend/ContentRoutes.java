/*
 * Part of the REST server stand-in (see BackendServer): the content pages of application/usual/{content}
 * (rules, guide, about: HTML from seed/content.json) and application/invite/friends (the caller's invite code,
 * made once per user and kept in table invite_codes, and the text to share, from seed invite_text).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ContentRoutes {

    static void register(BackendServer s) {
        s.route("GET", "application/usual/{content}", call -> {
            for (JsonElement e : s.table("content_pages")) {
                JsonObject page = e.getAsJsonObject();
                if (page.get("name").getAsString().equals(call.params.get("content"))) {
                    JsonObject results = new JsonObject();
                    results.add("content", page.get("content"));
                    return s.ok(results);
                }
            }
            return s.fail("این صفحه پیدا نشد");
        });
        s.route("GET", "application/invite/friends", call -> {
            if (call.user == null) return s.fail(PaymentRoutes.SIGN_IN);
            JsonObject results = new JsonObject();
            results.addProperty("invite_code", inviteCode(s, call.user.get("id").getAsInt()));
            JsonElement name = call.user.get("first_name");
            results.addProperty("invite_text", s.db.get("invite_text").getAsString()
                    .replace("{name}", name == null || name.isJsonNull() ? "دوست شما" : name.getAsString()));
            return s.ok(results);
        });
    }

    /** The user's invite code: the one kept for the user, or a new one ("NJ" + 1000 + id) that is kept from now on. */
    public static String inviteCode(BackendServer s, int userId) {
        for (JsonElement e : s.table("invite_codes")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == userId) return e.getAsJsonObject().get("code").getAsString();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("invite_codes"));
        row.addProperty("user_id", userId);
        row.addProperty("code", "NJ" + (1000 + userId));
        s.table("invite_codes").add(row);
        return row.get("code").getAsString();
    }
}
