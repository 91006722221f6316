/*
 * Part of the REST server stand-in (see BackendServer): the signed-in user's saved addresses (table addresses of
 * seed/addresses.json). users/addresses lists them; users/addresses/{market_id} lists them with what that market
 * charges to deliver to each (checkout); users/addresses/save adds one (AddressRequest without id) or edits the
 * user's own one (with id); users/addresses/{id}/delete removes one. An address keeps its city id; the city and
 * province names come from the locations tables (seed/locations.json) each time it is answered.
 *
 * Delivery cost: -1 when the market doesn't deliver (have_delivery 0) or the address is in another city than the
 * market's; otherwise delivery_fee.base plus delivery_fee.per_km for every started kilometre of straight-line
 * distance between the market and the address's point (just the base when the address has no point, 0,0).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AddressRoutes {

    static void register(BackendServer s) {
        s.route("GET", "users/addresses", call -> {
            if (call.user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            return list(s, call.user, null);
        });
        s.route("GET", "users/addresses/{market_id}", call -> {
            if (call.user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            JsonObject market = s.find("markets", call.intParam("market_id"));
            if (market == null) return s.fail("فروشگاه پیدا نشد");
            return list(s, call.user, market);
        });

        s.route("POST", "users/addresses/save", call -> {
            if (call.user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            String id = call.field("id");
            JsonObject row;
            if (id != null) {
                row = s.find("addresses", Integer.parseInt(id));
                if (row == null || !owns(call.user, row)) return s.fail("آدرس پیدا نشد");
            } else {
                row = new JsonObject();
                row.addProperty("id", s.nextId("addresses"));
                row.add("user_id", call.user.get("id"));
                // The user's first address becomes the default one.
                row.addProperty("is_default", of(s, call.user).size() == 0 ? 1 : 0);
            }
            String cityId = call.field("city_id");
            JsonObject city = cityId == null ? null : s.find("cities", Integer.parseInt(cityId));
            if (city == null) return s.fail("شهر را انتخاب کنید");
            String address = call.field("address");
            if (address == null || address.trim().isEmpty()) return s.fail("آدرس را وارد کنید");
            String region = call.field("region_id");
            row.addProperty("title", call.field("title") == null ? "" : call.field("title"));
            row.addProperty("address", address.trim());
            row.addProperty("contact_number", call.field("contact_number"));
            row.add("city_id", city.get("id"));
            row.addProperty("region_id", region == null || region.equals("0") ? null : Integer.valueOf(region));
            row.addProperty("lat", call.field("lat") == null ? 0 : Double.parseDouble(call.field("lat")));
            row.addProperty("lng", call.field("lng") == null ? 0 : Double.parseDouble(call.field("lng")));
            if (id == null) s.table("addresses").add(row);
            JsonArray saved = new JsonArray();
            saved.add(shown(s, row, null));
            JsonObject results = new JsonObject();
            results.add("address", saved);
            JsonObject answer = s.ok(results);
            answer.addProperty("user_message", id == null ? "آدرس اضافه شد" : "آدرس ویرایش شد");
            return answer;
        });

        s.route("GET", "users/addresses/{id}/delete", call -> {
            if (call.user == null) return s.fail("ابتدا وارد حساب کاربری شوید");
            JsonObject row = s.find("addresses", call.intParam("id"));
            if (row == null || !owns(call.user, row)) return s.fail("آدرس پیدا نشد");
            s.table("addresses").remove(row);
            JsonObject answer = s.ok(null);
            answer.addProperty("user_message", "آدرس حذف شد");
            return answer;
        });
    }

    private static JsonObject list(BackendServer s, JsonObject user, JsonObject market) {
        JsonArray shown = new JsonArray();
        for (JsonObject row : of(s, user)) shown.add(shown(s, row, market));
        JsonObject results = new JsonObject();
        results.add("address", shown);
        return s.ok(results);
    }

    private static java.util.List<JsonObject> of(BackendServer s, JsonObject user) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : s.table("addresses")) {
            if (owns(user, e.getAsJsonObject())) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static boolean owns(JsonObject user, JsonObject row) {
        return row.get("user_id").getAsInt() == user.get("id").getAsInt();
    }

    /** The address in the AddressBase shape; with a market, its delivery_cost from that market. */
    private static JsonObject shown(BackendServer s, JsonObject row, JsonObject market) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "title", "address", "contact_number", "lat", "lng", "is_default"})
            o.add(key, row.get(key));
        JsonObject city = s.find("cities", row.get("city_id").getAsInt());
        o.add("city", idTitle(city));
        o.add("province", idTitle(s.find("provinces", city.get("province_id").getAsInt())));
        if (market != null) o.addProperty("delivery_cost", deliveryCost(s, market, row, city));
        return o;
    }

    static int deliveryCost(BackendServer s, JsonObject market, JsonObject row, JsonObject city) {
        if (market.get("have_delivery").getAsInt() != 1) return -1;
        if (market.get("city_id").getAsInt() != city.get("id").getAsInt()) return -1;
        JsonObject fee = s.db.getAsJsonObject("delivery_fee");
        int cost = fee.get("base").getAsInt();
        double lat = row.get("lat").getAsDouble(), lng = row.get("lng").getAsDouble();
        if (lat == 0 && lng == 0) return cost;
        double km = distanceKm(market.get("lat").getAsDouble(), market.get("lng").getAsDouble(), lat, lng);
        return cost + fee.get("per_km").getAsInt() * (int) Math.ceil(km);
    }

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject idTitle(JsonObject row) {
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("title", row.get("title"));
        return o;
    }
}
