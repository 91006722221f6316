/*
 * Part of the REST server stand-in (see BackendServer): the catalog (seed/catalog.json), i.e. the group tree,
 * the markets and their products, searched, sorted and paged as the app's ProductListRequest / GroupRequest
 * ask; the signed-in user's favourite markets and bookmarked products (toggled per user); one product's and
 * one market's details; and the home slideshow. Other route classes show catalog rows through marketJson and
 * productJson, so every answer carries the same shape and the same per-user flags.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class ShopRoutes {

    static final String SIGN_IN_FIRST = "ابتدا وارد حساب کاربری شوید";

    static void register(BackendServer s) {
        s.route("POST", "shop/markets/search", call -> {
            Search q = new Search(call.json);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("markets")) {
                JsonObject m = marketJson(s, e.getAsJsonObject(), call.user, q.lat, q.lng);
                if (q.matches(s, m, e.getAsJsonObject(), null)) rows.add(m);
            }
            q.sort(rows, false);
            JsonObject results = new JsonObject();
            JsonObject paginate = new JsonObject();
            results.add("markets", s.page(toArray(rows), q.page, q.perPage, paginate));
            results.add("paginate", paginate);
            return s.ok(results);
        });
        s.route("POST", "shop/products/search", call -> {
            Search q = new Search(call.json);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject market = s.find("markets", p.get("market_id").getAsInt());
                JsonObject out = productJson(s, p, call.user, q.lat, q.lng);
                if (q.matches(s, out.getAsJsonObject("market"), market, out)) rows.add(out);
            }
            q.sort(rows, true);
            JsonObject results = new JsonObject();
            JsonObject paginate = new JsonObject();
            results.add("products", s.page(toArray(rows), q.page, q.perPage, paginate));
            results.add("paginate_for_products", paginate);
            // The group the list is filtered by, with its children, when load_group asks for it.
            List<Integer> groups = q.ids("group_id");
            if (intOf(call.json, "load_group") == 1 && groups != null && groups.size() == 1) {
                JsonObject g = s.find("product_groups", groups.get(0));
                if (g != null) results.add("group", groupJson(s, g, Math.max(1, intOf(call.json, "group_depth")), null));
            }
            return s.ok(results);
        });
        s.route("POST", "shop/product-groups/search", call -> {
            JsonObject request = call.json;
            int parentId = intOf(request, "parent_id");
            JsonObject filters = request.has("basic_filters") && request.get("basic_filters").isJsonObject()
                    ? request.getAsJsonObject("basic_filters") : new JsonObject();
            List<Integer> marketIds = values(filters, "market_id");
            List<Integer> groupIds = values(filters, "group_id");
            List<Integer> hasProduct = values(filters, "has_product");
            // A group passes when it is one of the asked groups (if any) and, with a market filter, when
            // products of those markets hang below it (with has_product: on the group itself).
            boolean needProducts = marketIds != null || (hasProduct != null && !hasProduct.isEmpty());
            boolean own = hasProduct != null && !hasProduct.isEmpty();
            Function<JsonObject, Boolean> keep = g -> {
                int id = g.get("id").getAsInt();
                if (groupIds != null && !groupIds.isEmpty() && !groupIds.contains(id)) return false;
                if (!needProducts) return true;
                Set<Integer> subtree = own ? java.util.Collections.singleton(id) : subtree(s, id);
                for (JsonElement e : s.table("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (subtree.contains(p.get("group_id").getAsInt())
                            && (marketIds == null || marketIds.isEmpty() || marketIds.contains(p.get("market_id").getAsInt()))) {
                        return true;
                    }
                }
                return false;
            };
            JsonObject parent;
            JsonObject row = parentId == 0 ? null : s.find("product_groups", parentId);
            if (parentId != 0 && row == null) return s.fail("این دسته‌بندی پیدا نشد");
            if (row == null) {
                parent = new JsonObject();
                parent.addProperty("id", 0);
                parent.addProperty("name", "");
                parent.addProperty("direct_children_count", children(s, 0).size());
                parent.addProperty("markets_count", 0);
            } else {
                parent = groupJson(s, row, 0, null);
            }
            int depth = Math.max(1, intOf(request, "group_depth"));
            JsonArray kids = new JsonArray();
            for (JsonObject c : children(s, parentId)) {
                if (keep.apply(c)) kids.add(groupJson(s, c, depth - 1, keep));
            }
            parent.add("children", kids);
            if (intOf(request, "load_all_children_flat") == 1) {
                JsonArray flat = new JsonArray();
                for (int id : subtree(s, parentId)) {
                    JsonObject g = s.find("product_groups", id);
                    if (g != null && keep.apply(g)) flat.add(groupJson(s, g, 0, null));
                }
                parent.add("all_children", flat);
            }
            JsonObject results = new JsonObject();
            results.add("parent_group", parent);
            return s.ok(results);
        });
        s.route("GET", "shop/markets/{id}/favorite", call -> {
            if (call.user == null) return s.fail(SIGN_IN_FIRST);
            int marketId = call.intParam("id");
            if (s.find("markets", marketId) == null) return s.fail("این فروشگاه پیدا نشد");
            boolean now = toggle(s, "market_favorites", "market_id", call.user, marketId);
            // The market's follower count counts the user in or out with the favourite.
            JsonObject row = s.find("markets", marketId);
            row.addProperty("followers_count", row.get("followers_count").getAsInt() + (now ? 1 : -1));
            JsonObject results = new JsonObject();
            results.addProperty("market_is_favorite", now ? 1 : 0);
            JsonObject o = s.ok(results);
            o.addProperty("user_message", now ? "فروشگاه به علاقه‌مندی‌ها افزوده شد" : "فروشگاه از علاقه‌مندی‌ها حذف شد");
            return o;
        });
        s.route("GET", "shop/products/{product_id}/bookmark", call -> {
            if (call.user == null) return s.fail(SIGN_IN_FIRST);
            int productId = call.intParam("product_id");
            if (s.find("products", productId) == null) return s.fail("این کالا پیدا نشد");
            boolean now = toggle(s, "product_bookmarks", "product_id", call.user, productId);
            JsonObject results = new JsonObject();
            results.addProperty("product_is_bookmarked", now ? 1 : 0);
            JsonObject o = s.ok(results);
            o.addProperty("user_message", now ? "کالا به علاقه‌مندی‌ها افزوده شد" : "کالا از علاقه‌مندی‌ها حذف شد");
            return o;
        });
        s.route("POST", "shop/products/details", call -> {
            String id = call.field("id");
            JsonObject p = id == null ? null : s.find("products", Integer.parseInt(id));
            if (p == null) return s.fail("این کالا پیدا نشد");
            JsonObject results = new JsonObject();
            results.add("product", productJson(s, p, call.user, 0, 0));
            return s.ok(results);
        });
        s.route("GET", "shop/markets/{market_id}/details", call -> {
            JsonObject m = s.find("markets", call.intParam("market_id"));
            if (m == null) return s.fail("این فروشگاه پیدا نشد");
            JsonObject results = new JsonObject();
            results.add("market", marketJson(s, m, call.user, 0, 0));
            return s.ok(results);
        });
        s.route("GET", "application/slideshow", call -> {
            // SliderResponse reads the slides from "data", beside success (not under "results").
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("slideshow")) {
                JsonObject slide = s.copy(e.getAsJsonObject());
                slide.addProperty("id", slide.get("id").getAsString());
                slide.addProperty("image", s.fileUrl(slide.get("image").getAsString()));
                data.add(slide);
            }
            JsonObject o = s.ok(null);
            o.add("data", data);
            return o;
        });
    }

    // ---- rows as the app reads them ----

    /** A market row in the app's Markets shape: file names made URLs, the user's is_favorite, the distance. */
    static JsonObject marketJson(BackendServer s, JsonObject row, JsonObject user, double lat, double lng) {
        JsonObject m = s.copy(row);
        int id = m.get("id").getAsInt();
        m.addProperty("icon", s.fileUrl(m.get("icon").getAsString()));
        m.addProperty("cover", s.fileUrl(m.get("cover").getAsString()));
        m.add("images", images(s, m.getAsJsonArray("images")));
        m.addProperty("is_favorite", has(s, "market_favorites", "market_id", user, id) ? 1 : 0);
        int products = 0;
        for (JsonElement e : s.table("products")) if (e.getAsJsonObject().get("market_id").getAsInt() == id) products++;
        m.addProperty("products_count", products);
        m.addProperty("comments_count", MarketCommentRoutes.ratings(s, id).size());
        m.addProperty("distance", lat == 0 && lng == 0 ? 0 : Math.round(km(lat, lng, m.get("lat").getAsDouble(),
                m.get("lng").getAsDouble()) * 10) / 10.0);
        return m;
    }

    /** A product row in the app's Products shape, with its market (marketJson) and the user's is_bookmarked. */
    static JsonObject productJson(BackendServer s, JsonObject row, JsonObject user, double lat, double lng) {
        JsonObject p = s.copy(row);
        p.addProperty("cover", s.fileUrl(p.get("cover").getAsString()));
        p.addProperty("catalog", s.fileUrl(p.get("catalog").getAsString()));
        p.add("images", images(s, p.getAsJsonArray("images")));
        p.add("market", marketJson(s, s.find("markets", p.get("market_id").getAsInt()), user, lat, lng));
        p.addProperty("is_bookmarked", has(s, "product_bookmarks", "product_id", user, p.get("id").getAsInt()) ? 1 : 0);
        return p;
    }

    /** A group in the app's ProductGroup shape; depth > 0 also nests that many levels of children. */
    static JsonObject groupJson(BackendServer s, JsonObject row, int depth, Function<JsonObject, Boolean> keep) {
        JsonObject g = s.copy(row);
        int id = g.get("id").getAsInt();
        g.addProperty("cover", s.fileUrl(g.get("cover").getAsString()));
        g.add("images", images(s, g.getAsJsonArray("images")));
        List<JsonObject> kids = children(s, id);
        g.addProperty("direct_children_count", kids.size());
        // The markets filed under this very group (a root's markets sit in its child groups).
        int markets = 0;
        for (JsonElement e : s.table("markets")) {
            for (JsonElement gid : e.getAsJsonObject().getAsJsonArray("group_ids")) if (gid.getAsInt() == id) markets++;
        }
        g.addProperty("markets_count", markets);
        if (depth > 0) {
            JsonArray nested = new JsonArray();
            for (JsonObject c : kids) if (keep == null || keep.apply(c)) nested.add(groupJson(s, c, depth - 1, keep));
            g.add("children", nested);
        }
        return g;
    }

    private static JsonArray images(BackendServer s, JsonArray names) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement n : names) {
            JsonObject image = new JsonObject();
            image.addProperty("id", i++);
            image.addProperty("path", s.fileUrl(n.getAsString()));
            out.add(image);
        }
        return out;
    }

    static List<JsonObject> children(BackendServer s, int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("product_groups")) {
            if (e.getAsJsonObject().get("parent_id").getAsInt() == parentId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The group and every group below it (for 0: every group). */
    static Set<Integer> subtree(BackendServer s, int groupId) {
        Set<Integer> out = new HashSet<>();
        if (groupId != 0) out.add(groupId);
        for (JsonObject c : children(s, groupId)) out.addAll(subtree(s, c.get("id").getAsInt()));
        return out;
    }

    // ---- per-user tables ----

    static boolean has(BackendServer s, String table, String key, JsonObject user, int id) {
        if (user == null) return false;
        int userId = user.get("id").getAsInt();
        for (JsonElement e : s.table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsInt() == userId && r.get(key).getAsInt() == id) return true;
        }
        return false;
    }

    /** Adds the user's row for id, or removes it when there is one; returns whether it is there now. */
    private static boolean toggle(BackendServer s, String table, String key, JsonObject user, int id) {
        int userId = user.get("id").getAsInt();
        JsonArray rows = s.table(table);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (r.get("user_id").getAsInt() == userId && r.get(key).getAsInt() == id) {
                rows.remove(i);
                return false;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", userId);
        r.addProperty(key, id);
        rows.add(r);
        return true;
    }

    // ---- the search body (Models.BaseModel.ProductListRequest) ----

    static class Search {
        final JsonObject body;
        final String key;
        final String sortBy;
        final String sortOrder;
        final int page;
        final int perPage;
        final double lat;
        final double lng;
        /** Filters by what they filter on: their field, or the slot's key when the field is the generic "id". */
        final List<String> fields = new ArrayList<>();
        final List<JsonObject> filters = new ArrayList<>();

        Search(JsonObject body) {
            this.body = body;
            key = str(body, "search_key");
            sortBy = str(body, "sort_by");
            sortOrder = str(body, "sort_order");
            page = intOf(body, "page");
            perPage = intOf(body, "per_page");
            lat = body.has("lat") ? body.get("lat").getAsDouble() : 0;
            lng = body.has("lng") ? body.get("lng").getAsDouble() : 0;
            if (body.has("basic_filters") && body.get("basic_filters").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("basic_filters").entrySet()) {
                    if (!e.getValue().isJsonObject()) continue;
                    JsonObject f = e.getValue().getAsJsonObject();
                    String field = str(f, "field");
                    fields.add(field == null || field.isEmpty() || field.equals("id") ? e.getKey() : field);
                    filters.add(f);
                }
            }
        }

        /** The values of the first filter on this field, or null when none filters on it. */
        List<Integer> ids(String field) {
            int i = fields.indexOf(field);
            return i < 0 ? null : values(filters.get(i));
        }

        /** market: the market as answered (with distance, is_favorite); product: null for a market search. */
        boolean matches(BackendServer s, JsonObject market, JsonObject marketRow, JsonObject product) {
            String title = product != null ? product.get("name").getAsString() : market.get("title").getAsString();
            if (key != null && !key.isEmpty() && !title.toLowerCase().contains(key.trim().toLowerCase())) return false;
            for (int i = 0; i < filters.size(); i++) {
                List<Integer> values = values(filters.get(i));
                // A filter without values narrows nothing.
                if (values == null || values.isEmpty()) continue;
                String op = str(filters.get(i), "operator");
                Double v = value(s, fields.get(i), market, marketRow, product, values);
                if (v == null) continue;
                if (!test(v, op, values)) return false;
            }
            return true;
        }

        /** The number a filter compares, or null for a field the catalog doesn't know (it is ignored). */
        private Double value(BackendServer s, String field, JsonObject market, JsonObject marketRow, JsonObject product,
                             List<Integer> values) {
            switch (field) {
                case "market_id":
                    return (double) marketRow.get("id").getAsInt();
                case "city_id":
                case "province_id":
                case "status_id":
                    return marketRow.get(field).getAsDouble();
                case "group_id":
                    // In one of the groups or below it: a product by its group, a market by its groups or by
                    // the products it sells.
                    Set<Integer> groups = new HashSet<>();
                    for (int g : values) groups.addAll(subtree(s, g));
                    boolean in = product != null && groups.contains(product.get("group_id").getAsInt());
                    if (product == null) {
                        for (JsonElement g : marketRow.getAsJsonArray("group_ids")) in |= groups.contains(g.getAsInt());
                        for (JsonElement e : s.table("products")) {
                            JsonObject p = e.getAsJsonObject();
                            in |= p.get("market_id").getAsInt() == marketRow.get("id").getAsInt()
                                    && groups.contains(p.get("group_id").getAsInt());
                        }
                    }
                    return in ? (double) values.get(0) : Double.NaN;
                case "is_bookmarked":
                case "is_favorite":
                    return product != null ? product.get("is_bookmarked").getAsDouble() : market.get("is_favorite").getAsDouble();
                case "is_offer":
                case "special_offer":
                    return discount(market, product) > 0 ? 1.0 : 0.0;
                case "is_selected":
                case "is_suggested":
                    return marketRow.get("is_suggested").getAsDouble();
                case "distance":
                    return lat == 0 && lng == 0 ? null : market.get("distance").getAsDouble();
                default:
                    return null;
            }
        }

        private static boolean test(double v, String op, List<Integer> values) {
            if (op == null || op.isEmpty() || op.equals("in") || op.equals("=")) return values.contains((int) v) && v == (int) v;
            switch (op) {
                case "not in":
                case "!=":
                    return !values.contains((int) v);
                case "<=":
                    return v <= values.get(0);
                case "<":
                    return v < values.get(0);
                case ">=":
                    return v >= values.get(0);
                case ">":
                    return v > values.get(0);
                default:
                    return true;
            }
        }

        /** Sorts by sort_by (none: catalog order); sort_order asc/desc, when missing asc for title and desc for the rest. */
        void sort(List<JsonObject> rows, boolean products) {
            if (sortBy == null || sortBy.isEmpty()) return;
            boolean text = sortBy.equals("title") || sortBy.equals("name") || sortBy.equals("created_at");
            Comparator<JsonObject> c;
            if (text) {
                String f = sortBy.equals("created_at") ? "created_at" : products ? "name" : "title";
                c = (a, b) -> f.equals("created_at") ? a.get(f).getAsString().compareTo(b.get(f).getAsString())
                        : persian(a.get(f).getAsString(), b.get(f).getAsString());
            } else {
                c = Comparator.comparingDouble(r -> number(r, products));
            }
            String order = sortOrder != null && !sortOrder.isEmpty() ? sortOrder
                    : sortBy.equals("title") || sortBy.equals("name") ? "asc" : "desc";
            rows.sort(order.equalsIgnoreCase("desc") ? c.reversed() : c);
        }

        private double number(JsonObject r, boolean products) {
            switch (sortBy) {
                case "price":
                    return products ? Double.parseDouble(r.getAsJsonObject("full_price")
                            .get("sale_price_with_tax_and_discount").getAsString()) : 0;
                case "discount":
                    return products ? discount(null, r) : discount(r, null);
                case "distance":
                    return products ? r.getAsJsonObject("market").get("distance").getAsDouble() : r.get("distance").getAsDouble();
                default:
                    JsonElement e = r.get(sortBy);
                    if ((e == null || !e.isJsonPrimitive()) && products) e = r.getAsJsonObject("market").get(sortBy);
                    return e != null && e.isJsonPrimitive() ? (e.getAsJsonPrimitive().isBoolean()
                            ? (e.getAsBoolean() ? 1 : 0) : e.getAsDouble()) : 0;
            }
        }
    }

    /** Persian alphabetical order (as the server's persian collation sorts titles); other characters by code. */
    static int persian(String a, String b) {
        String alphabet = "آاأبپتثجچحخدذرزژسشصضطظعغفقکكگلمنوهیيئ";
        for (int i = 0; i < Math.min(a.length(), b.length()); i++) {
            char x = a.charAt(i);
            char y = b.charAt(i);
            if (x == y) continue;
            int ix = alphabet.indexOf(x);
            int iy = alphabet.indexOf(y);
            if (x == 'ك' || x == 'ي') ix--;
            if (y == 'ك' || y == 'ي') iy--;
            if (ix == iy && ix >= 0) continue;
            return ix >= 0 && iy >= 0 ? ix - iy : ix >= 0 ? 1 : iy >= 0 ? -1 : x - y;
        }
        return a.length() - b.length();
    }

    private static double discount(JsonObject market, JsonObject product) {
        return product != null ? Double.parseDouble(product.getAsJsonObject("full_price").get("discount_percent").getAsString())
                : market.get("customer_discount_percent").getAsDouble();
    }

    static List<Integer> values(JsonObject filters, String key) {
        return filters.has(key) && filters.get(key).isJsonObject() ? values(filters.getAsJsonObject(key)) : null;
    }

    static List<Integer> values(JsonObject filter) {
        if (!filter.has("values") || !filter.get("values").isJsonArray()) return null;
        List<Integer> out = new ArrayList<>();
        for (JsonElement v : filter.getAsJsonArray("values")) if (!v.isJsonNull()) out.add(v.getAsInt());
        return out;
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
