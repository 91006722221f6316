/*
 * Part of the REST server stand-in (see BackendServer): the start-up paths, application/start (the version
 * the splash screen checks and whether the caller's token belongs to a signed-in user) and
 * application/index (the signed-in user and the wallet credit).
 */
package backend;

import com.google.gson.JsonObject;

class StartRoutes {

    static void register(BackendServer s) {
        s.route("GET", "application/start", call -> {
            JsonObject results = new JsonObject();
            // A token that belongs to no user (a stale session) is reported as invalid.
            boolean stale = call.user == null && call.token != null && !call.token.isEmpty() && !call.token.equals("null");
            results.addProperty("is_invalid_firebase_token", stale ? 1 : 0);
            results.addProperty("user_login", call.user != null ? 1 : 0);
            JsonObject update = new JsonObject();
            JsonObject android = s.copy(s.db.getAsJsonObject("app_version"));
            // The download link is served by this server, so it is made absolute here.
            String link = android.get("direct_link").getAsString();
            if (link.startsWith("files/")) android.addProperty("direct_link", s.fileUrl(link.substring(6)));
            update.add("android", android);
            results.add("update", update);
            return s.ok(results);
        });
        s.route("GET", "application/index", call -> {
            if (call.user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            JsonObject results = new JsonObject();
            results.add("user", publicUser(s, call.user));
            results.addProperty("credit", call.user.get("credit").getAsInt());
            return s.ok(results);
        });
    }

    /** The user as the app sees it: without the session token and the wallet. */
    static JsonObject publicUser(BackendServer s, JsonObject user) {
        JsonObject o = s.copy(user);
        o.remove("token");
        o.remove("credit");
        return o;
    }
}
