/*
 * Part of the REST server stand-in (see BackendServer): the basket. The cart itself lives on the phone (Room);
 * shop/cart/details gets it as the app's Models.product.ProductListRequest (products [{product_id, count}],
 * page, per_page) and answers the cart of one market per page (Cart: results.cart, results.pagination): the
 * posted products of that market as catalog rows (ShopRoutes.productJson) with their counts, the market, and
 * the totals computed from the seeded prices times the counts. Markets come in the order of their ids. The
 * counts are the server's: a product sold by whole units (decimal_shopping 0) gets its count rounded, and a
 * line whose count is not above 0, or whose product the catalog doesn't know, is left out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class CartRoutes {

    static void register(BackendServer s) {
        s.route("POST", "shop/cart/details", call -> {
            // market id -> [product row, count], in the order the lines were posted
            Map<Integer, List<Object[]>> markets = new TreeMap<>();
            JsonArray posted = call.json.has("products") && call.json.get("products").isJsonArray()
                    ? call.json.getAsJsonArray("products") : new JsonArray();
            for (JsonElement e : posted) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = s.find("products", line.get("product_id").getAsInt());
                if (p == null) continue;
                double count = line.get("count").getAsDouble();
                if (p.get("decimal_shopping").getAsInt() == 0) count = Math.round(count);
                if (count <= 0) continue;
                markets.computeIfAbsent(p.get("market_id").getAsInt(), k -> new ArrayList<>()).add(new Object[]{p, count});
            }
            JsonArray carts = new JsonArray();
            for (Map.Entry<Integer, List<Object[]>> m : markets.entrySet()) {
                carts.add(cartJson(s, s.find("markets", m.getKey()), m.getValue(), call.user));
            }
            // One market a page.
            int page = ShopRoutes.intOf(call.json, "page");
            JsonObject pagination = new JsonObject();
            JsonArray slice = s.page(carts, page, 1, pagination);
            JsonObject results = new JsonObject();
            results.add("pagination", pagination);
            results.add("cart", slice.size() > 0 ? slice.get(0) : null);
            return s.ok(results);
        });
    }

    /**
     * One market's cart in the app's CartBase shape. lines: [product row, count]. total_price sums the
     * prices before discount, payable the prices the customer pays (sale_price_with_tax_and_discount),
     * total_discount the difference; total_count sums the counts.
     */
    static JsonObject cartJson(BackendServer s, JsonObject market, List<Object[]> lines, JsonObject user) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal payable = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (Object[] line : lines) {
            JsonObject p = (JsonObject) line[0];
            BigDecimal n = BigDecimal.valueOf((Double) line[1]);
            JsonObject price = p.getAsJsonObject("full_price");
            total = total.add(new BigDecimal(price.get("sale_price").getAsString()).multiply(n));
            payable = payable.add(new BigDecimal(price.get("sale_price_with_tax_and_discount").getAsString()).multiply(n));
            count = count.add(n);
            JsonObject item = new JsonObject();
            item.add("product", ShopRoutes.productJson(s, p, user, 0, 0));
            item.addProperty("count", (Double) line[1]);
            items.add(item);
        }
        JsonObject cart = new JsonObject();
        cart.add("items", items);
        cart.add("market", ShopRoutes.marketJson(s, market, user, 0, 0));
        cart.addProperty("date", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()));
        cart.addProperty("total_count", count.doubleValue());
        cart.addProperty("total_price", money(total));
        cart.addProperty("payable", money(payable));
        cart.addProperty("total_discount", money(total.subtract(payable)));
        return cart;
    }

    /** Money as the catalog writes it: a whole number in a string. */
    private static String money(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
