/*
 * Part of the REST server stand-in (see BackendServer): the signed-in user's favourite markets
 * (GET shop/markets/favorites, the app's Models.product.Favorite), read from the market_favorites table that
 * ShopRoutes' favourite toggle (shop/markets/{id}/favorite) writes, in the order they were made favourite.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class FavoriteRoutes {

    static void register(BackendServer s) {
        s.route("GET", "shop/markets/favorites", call -> {
            if (call.user == null) return s.fail(ShopRoutes.SIGN_IN_FIRST);
            int userId = call.user.get("id").getAsInt();
            JsonArray markets = new JsonArray();
            for (JsonElement e : s.table("market_favorites")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("user_id").getAsInt() != userId) continue;
                JsonObject m = s.find("markets", f.get("market_id").getAsInt());
                if (m != null) markets.add(ShopRoutes.marketJson(s, m, call.user, 0, 0));
            }
            JsonObject results = new JsonObject();
            results.addProperty("count", markets.size());
            results.add("markets", markets);
            return s.ok(results);
        });
    }
}
