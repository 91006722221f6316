/*
 * Part of the REST server stand-in (see BackendServer): the signed-in user's orders (seed/orders.json).
 * shop/orders/save places an order from the posted products of one market at the catalog's prices, with the
 * chosen address's delivery cost and pay type, in the first order status (a wallet payment takes the payable
 * amount from the user's credit, or is refused); payment/pay/order/{order_id} starts the online payment of an
 * order through the gateway page of PaymentRoutes (it stays unpaid: only a test marks it paid);
 * shop/orders/statuses, shop/orders/list (by status, newest first, paged) and shop/orders/{id}/view show them;
 * shop/orders/{order_id}/rate-comment rates a delivered order once and keeps the rating in table ratings,
 * which the market's comments and score read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderRoutes {

    static final int CASH = 48;
    static final int ONLINE = 49;
    static final int WALLET = 50;
    static final int CREDIT = 113;

    static void register(BackendServer s) {
        s.route("POST", "shop/orders/save", call -> {
            if (call.user == null) return s.fail(PaymentRoutes.SIGN_IN);
            return save(s, call.user, call.json);
        });
        s.route("POST", "payment/pay/order/{order_id}", call -> {
            if (call.user == null) return s.fail(PaymentRoutes.SIGN_IN);
            JsonObject order = own(s, call.user, call.intParam("order_id"));
            if (order == null) return s.fail("این سفارش پیدا نشد");
            if (order.get("paid").getAsInt() == 1) return s.fail("این سفارش قبلا پرداخت شده است");
            if (order.get("pay_type").getAsInt() != ONLINE) return s.fail("پرداخت این سفارش آنلاین نیست");
            if (!activeBank(s, call.field("bank_unique_code"))) return s.fail("درگاه بانک انتخاب شده فعال نیست");
            JsonObject results = new JsonObject();
            results.addProperty("url", PaymentRoutes.newPayment(s, call.user.get("id").getAsInt(), "order",
                    order.get("payable_price").getAsInt(), order.get("id").getAsInt()));
            return s.ok(results);
        });
        s.route("GET", "shop/orders/statuses", call -> {
            JsonArray statuses = new JsonArray();
            for (JsonElement e : s.table("order_statuses")) {
                JsonObject st = s.copy(e.getAsJsonObject());
                st.remove("finished");
                statuses.add(st);
            }
            JsonObject results = new JsonObject();
            results.add("order_statuses", statuses);
            return s.ok(results);
        });
        s.route("POST", "shop/orders/list", call -> {
            if (call.user == null) return s.fail(PaymentRoutes.SIGN_IN);
            // order_status_id is a Filters object; no values (or 0) lists every status.
            List<Integer> wanted = call.json.has("order_status_id") && call.json.get("order_status_id").isJsonObject()
                    ? ShopRoutes.values(call.json.getAsJsonObject("order_status_id")) : null;
            boolean all = wanted == null || wanted.isEmpty() || wanted.contains(0);
            JsonArray rows = new JsonArray();
            JsonArray orders = s.table("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (o.get("user_id").getAsInt() != call.user.get("id").getAsInt()) continue;
                if (all || wanted.contains(o.get("order_status_id").getAsInt())) rows.add(orderJson(s, o, call.user));
            }
            JsonObject paginate = new JsonObject();
            JsonObject results = new JsonObject();
            results.add("orders", s.page(rows, ShopRoutes.intOf(call.json, "page"),
                    s.db.get("orders_per_page").getAsInt(), paginate));
            results.add("paginate", paginate);
            return s.ok(results);
        });
        s.route("GET", "shop/orders/{id}/view", call -> {
            if (call.user == null) return s.fail(PaymentRoutes.SIGN_IN);
            JsonObject order = own(s, call.user, call.intParam("id"));
            if (order == null) return s.fail("این سفارش پیدا نشد");
            return s.ok(results(s, order, call.user));
        });
        s.route("POST", "shop/orders/{order_id}/rate-comment", call -> {
            if (call.user == null) return s.fail(PaymentRoutes.SIGN_IN);
            JsonObject order = own(s, call.user, call.intParam("order_id"));
            if (order == null) return s.fail("این سفارش پیدا نشد");
            return rate(s, call.user, order, call.json);
        });
    }

    // ---- placing an order ----

    private static JsonObject save(BackendServer s, JsonObject user, JsonObject body) {
        JsonObject market = s.find("markets", ShopRoutes.intOf(body, "market_id"));
        if (market == null) return s.fail("این فروشگاه پیدا نشد");
        int marketId = market.get("id").getAsInt();
        // Only the products of this market are ordered; other lines of the local cart stay out.
        List<JsonObject> lines = new ArrayList<>();
        if (body.has("products") && body.get("products").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = s.find("products", ShopRoutes.intOf(line, "product_id"));
                double count = line.has("count") ? line.get("count").getAsDouble() : 0;
                // As the basket counts it (CartRoutes): a product sold by whole units gets a whole count.
                if (product != null && product.get("decimal_shopping").getAsInt() == 0) count = Math.round(count);
                if (product != null && product.get("market_id").getAsInt() == marketId && count > 0) {
                    JsonObject l = new JsonObject();
                    l.add("product", product);
                    l.addProperty("count", count);
                    lines.add(l);
                }
            }
        }
        if (lines.isEmpty()) return s.fail("سبد خرید این فروشگاه خالی است");
        int payType = ShopRoutes.intOf(body, "pay_type");
        if (!allows(market, payType)) return s.fail("این روش پرداخت برای این فروشگاه فعال نیست");
        String time = ShopRoutes.str(body, "delivery_time");
        if (time == null || time.trim().isEmpty()) return s.fail("زمان ارسال را انتخاب کنید");

        JsonElement address = JsonNull.INSTANCE;
        int delivery = 0;
        if (market.get("have_delivery").getAsInt() == 1) {
            JsonObject row = s.find("addresses", ShopRoutes.intOf(body, "address_id"));
            if (row == null || row.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                return s.fail("ابتدا آدرس تحویل را انتخاب کنید");
            }
            delivery = AddressRoutes.deliveryCost(s, market, row, s.find("cities", row.get("city_id").getAsInt()));
            if (delivery < 0) return s.fail("این آدرس خارج از محدوده ارسال این فروشگاه است");
            JsonObject copy = new JsonObject();
            for (String key : new String[]{"id", "title", "address", "contact_number", "lat", "lng"}) copy.add(key, row.get(key));
            address = copy;
        }

        JsonArray details = new JsonArray();
        double totalPrice = 0;
        double totalPaid = 0;
        double totalCount = 0;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject product = lines.get(i).getAsJsonObject("product");
            double count = lines.get(i).get("count").getAsDouble();
            JsonObject price = product.getAsJsonObject("full_price");
            double sale = price.get("sale_price").getAsDouble();
            double paid = price.get("sale_price_with_tax_and_discount").getAsDouble();
            JsonObject d = new JsonObject();
            d.addProperty("product_id", product.get("id").getAsInt());
            d.addProperty("count", count);
            d.addProperty("price", Math.round(paid));
            d.addProperty("discount", price.get("discount_percent").getAsInt());
            d.addProperty("discount_amount", Math.round((sale - paid) * count));
            d.addProperty("total_price", Math.round(paid * count));
            details.add(d);
            totalPrice += sale * count;
            totalPaid += paid * count;
            totalCount += count;
        }
        // The basket's totals (CartRoutes) plus the delivery.
        long payable = Math.round(totalPaid) + delivery;

        int userId = user.get("id").getAsInt();
        int credit = user.get("credit").getAsInt();
        if (payType == WALLET && credit < payable) return s.fail("موجودی کیف پول برای این سفارش کافی نیست");
        int id = s.nextId("orders");
        for (int i = 0; i < details.size(); i++) details.get(i).getAsJsonObject().addProperty("id", id * 10 + i + 1);
        boolean paid = false;
        if (payType == WALLET) {
            user.addProperty("credit", credit - payable);
            PaymentRoutes.addTransaction(s, userId, 0, (int) payable, "پرداخت سفارش " + id + " از کیف پول");
            paid = true;
        }

        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user_id", userId);
        order.addProperty("market_id", marketId);
        order.addProperty("order_status_id", s.table("order_statuses").get(0).getAsJsonObject().get("id").getAsInt());
        order.addProperty("pay_type", payType);
        order.addProperty("type", ShopRoutes.intOf(body, "type"));
        order.addProperty("paid", paid ? 1 : 0);
        order.addProperty("delivery_time", time);
        String note = ShopRoutes.str(body, "user_description");
        order.addProperty("user_description", note == null ? "" : note);
        order.addProperty("created_at", now());
        order.addProperty("tracking_code", String.format(Locale.US, "NJ%06d", id * 7919 % 1000000));
        order.add("address", address);
        order.addProperty("delivery_cost", delivery);
        order.addProperty("total_count", totalCount);
        order.addProperty("total_price", Math.round(totalPrice));
        order.addProperty("total_discount", Math.round(totalPrice) - Math.round(totalPaid));
        order.addProperty("payable_price", payable);
        order.add("order_details", details);
        s.table("orders").add(order);

        JsonObject answer = s.ok(results(s, order, user));
        answer.addProperty("user_message", "سفارش شما با کد پیگیری " + order.get("tracking_code").getAsString() + " ثبت شد");
        return answer;
    }

    private static boolean allows(JsonObject market, int payType) {
        String flag = payType == CASH ? "local_pay" : payType == ONLINE ? "online_pay" : payType == WALLET ? "wallet_pay"
                : payType == CREDIT ? "credit_pay" : null;
        return flag != null && market.get(flag).getAsInt() == 1;
    }

    private static boolean activeBank(BackendServer s, String code) {
        for (JsonElement e : s.table("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("unique_code").getAsString().equals(code)) return bank.get("is_active").getAsInt() == 1;
        }
        return false;
    }

    // ---- rating ----

    private static JsonObject rate(BackendServer s, JsonObject user, JsonObject order, JsonObject body) {
        if (status(s, order).get("finished").getAsInt() != 1) {
            return s.fail("فقط سفارش تحویل‌شده را می‌توان امتیاز داد");
        }
        if (rating(s, order.get("id").getAsInt()) != null) return s.fail("برای این سفارش قبلا نظر ثبت شده است");
        // Every line of the order gets a rate from 1 to 5.
        JsonArray rates = body.has("rates") && body.get("rates").isJsonArray() ? body.getAsJsonArray("rates") : new JsonArray();
        JsonArray items = new JsonArray();
        int sum = 0;
        for (JsonElement d : order.getAsJsonArray("order_details")) {
            int detailId = d.getAsJsonObject().get("id").getAsInt();
            int rate = 0;
            for (JsonElement r : rates) {
                if (ShopRoutes.intOf(r.getAsJsonObject(), "order_detail_id") == detailId) {
                    rate = ShopRoutes.intOf(r.getAsJsonObject(), "rate");
                }
            }
            if (rate < 1 || rate > 5) return s.fail("به همه کالاهای سفارش امتیاز دهید");
            JsonObject item = new JsonObject();
            item.addProperty("detail_id", detailId);
            item.addProperty("rate", rate);
            items.add(item);
            sum += rate;
        }
        JsonObject row = new JsonObject();
        row.addProperty("order_id", order.get("id").getAsInt());
        row.addProperty("market_id", order.get("market_id").getAsInt());
        row.addProperty("user_id", user.get("id").getAsInt());
        String comment = ShopRoutes.str(body, "comment");
        row.addProperty("comment", comment == null ? "" : comment.trim());
        row.addProperty("average_rate", Math.round((float) sum / items.size()));
        row.add("items", items);
        row.addProperty("created_at", now());
        s.table("ratings").add(row);
        JsonObject answer = s.ok(null);
        answer.addProperty("user_message", "نظر شما ثبت شد");
        return answer;
    }

    static JsonObject rating(BackendServer s, int orderId) {
        for (JsonElement e : s.table("ratings")) {
            if (e.getAsJsonObject().get("order_id").getAsInt() == orderId) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- orders as the app reads them ----

    private static JsonObject own(BackendServer s, JsonObject user, int orderId) {
        JsonObject order = s.find("orders", orderId);
        return order != null && order.get("user_id").getAsInt() == user.get("id").getAsInt() ? order : null;
    }

    private static JsonObject status(BackendServer s, JsonObject order) {
        return s.find("order_statuses", order.get("order_status_id").getAsInt());
    }

    /** OrderCreate.Results: the order and its invoice. */
    private static JsonObject results(BackendServer s, JsonObject order, JsonObject user) {
        JsonObject factor = new JsonObject();
        factor.add("total_discount", order.get("total_discount"));
        factor.add("total_price", order.get("total_price"));
        factor.add("total_count", order.get("total_count"));
        factor.addProperty("total_received_points", 0);
        factor.add("payable_price", order.get("payable_price"));
        JsonObject results = new JsonObject();
        results.add("bank_url", JsonNull.INSTANCE);
        results.add("factor_details", factor);
        results.add("order", orderJson(s, order, user));
        return results;
    }

    /** An order in the app's OrderList shape (amounts as strings), with its market, products and rating. */
    static JsonObject orderJson(BackendServer s, JsonObject row, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", row.get("id").getAsInt());
        o.add("user_description", row.get("user_description"));
        JsonObject st = s.copy(status(s, row));
        st.remove("finished");
        o.add("order_status", st);
        JsonObject literal = new JsonObject();
        literal.add("id", st.get("id"));
        literal.add("title", st.get("title"));
        o.add("status", literal);
        o.add("pay_type", s.find("pay_types", row.get("pay_type").getAsInt()));
        o.add("address", row.get("address"));
        o.add("market", ShopRoutes.marketJson(s, s.find("markets", row.get("market_id").getAsInt()), user, 0, 0));
        o.add("user", StartRoutes.publicUser(s, user));
        o.add("created_at", row.get("created_at"));
        o.add("tracking_code", row.get("tracking_code"));
        o.add("delivery_time", row.get("delivery_time"));
        o.add("paid", row.get("paid"));
        o.addProperty("total_count", row.get("total_count").getAsDouble());
        o.addProperty("total_price", row.get("total_price").getAsString());
        o.addProperty("total_discount", row.get("total_discount").getAsString());
        o.addProperty("payable_price", row.get("payable_price").getAsString());
        o.addProperty("total_received_points", 0);
        JsonObject rating = rating(s, row.get("id").getAsInt());
        JsonArray details = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("order_details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("id", d.get("id").getAsInt());
            out.add("product", ShopRoutes.productJson(s, s.find("products", d.get("product_id").getAsInt()), user, 0, 0));
            out.addProperty("count", d.get("count").getAsDouble());
            int rate = 0;
            if (rating != null) {
                for (JsonElement r : rating.getAsJsonArray("items")) {
                    if (r.getAsJsonObject().get("detail_id").getAsInt() == d.get("id").getAsInt()) {
                        rate = r.getAsJsonObject().get("rate").getAsInt();
                    }
                }
            }
            out.addProperty("rate", rate);
            out.addProperty("price", d.get("price").getAsString());
            out.addProperty("total_price", d.get("total_price").getAsString());
            out.addProperty("received_points", 0);
            out.addProperty("tax", 0);
            out.addProperty("discount", d.get("discount").getAsString());
            out.addProperty("tax_amount", 0);
            out.addProperty("discount_amount", d.get("discount_amount").getAsString());
            details.add(out);
        }
        o.add("order_details", details);
        if (rating != null) {
            JsonObject c = new JsonObject();
            c.addProperty("id", row.get("id").getAsInt());
            c.add("user_comment", rating.get("comment"));
            c.addProperty("user_comment_verified", 1);
            c.add("user_comment_time", rating.get("created_at"));
            c.add("market_comment", JsonNull.INSTANCE);
            c.addProperty("market_comment_verified", 0);
            c.add("market_comment_time", JsonNull.INSTANCE);
            c.add("average_rate", rating.get("average_rate"));
            o.add("comment", c);
        } else {
            o.add("comment", JsonNull.INSTANCE);
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date());
    }
}
