/*
 * Part of the REST server stand-in (see BackendServer): payments and the wallet. payment/banks lists the
 * gateways, payment/wallet/charge makes a wallet payment and answers with the URL of its gateway page,
 * wallet/transactions lists the caller's wallet rows. The bank gateway is an outside service that can't be had
 * here, so the gateway page is a plain page of this server that only shows the payment: every payment stays
 * unpaid until a test calls markPaid. The tables are described in seed/payment.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentRoutes {

    static final String SIGN_IN = "ابتدا وارد حساب کاربری شوید";

    static void register(BackendServer s) {
        s.route("GET", "payment/banks", call -> {
            JsonArray banks = new JsonArray();
            for (JsonElement e : s.table("banks")) {
                JsonObject bank = s.copy(e.getAsJsonObject());
                bank.addProperty("logo", s.fileUrl(bank.get("logo").getAsString()));
                banks.add(bank);
            }
            JsonObject results = new JsonObject();
            results.add("banks", banks);
            return s.ok(results);
        });
        s.route("POST", "payment/wallet/charge", call -> {
            if (call.user == null) return s.fail(SIGN_IN);
            int amount;
            try {
                amount = Integer.parseInt(String.valueOf(call.field("amount")).trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return s.fail("مبلغ وارد شده معتبر نیست");
            JsonObject results = new JsonObject();
            results.addProperty("url", newPayment(s, call.user.get("id").getAsInt(), "wallet", amount, 0));
            return s.ok(results);
        });
        s.route("GET", "wallet/transactions", call -> {
            if (call.user == null) return s.fail(SIGN_IN);
            int userId = call.user.get("id").getAsInt();
            JsonArray list = new JsonArray();
            JsonArray all = s.table("wallet_transactions");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (row.get("user_id").getAsInt() == userId) list.add(row);
            }
            JsonObject results = new JsonObject();
            results.add("transactions", list);
            return s.ok(results);
        });
        // The gateway page (not under /api/): it only shows the payment; nothing on it pays.
        s.route("GET", "gateway/{payment_id}", call -> {
            JsonObject p = s.find("payments", call.intParam("payment_id"));
            if (p == null) return null;
            boolean paid = p.get("paid").getAsInt() == 1;
            return "<html><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body dir=\"rtl\">"
                    + "<h3>پرداخت شماره " + p.get("id").getAsInt() + "</h3>"
                    + "<p>مبلغ: " + p.get("amount").getAsInt() + " تومان</p>"
                    + "<p>" + (paid ? "پرداخت شده است." : "پرداخت نشده است. این درگاه نمونه است و پرداختی انجام نمی‌دهد.")
                    + "</p></body></html>";
        });
    }

    /** Makes an unpaid payment (kind "wallet" or "order"; refId = the order id, or 0) and returns its gateway URL. */
    public static String newPayment(BackendServer s, int userId, String kind, int amount, int refId) {
        JsonObject p = new JsonObject();
        p.addProperty("id", s.nextId("payments"));
        p.addProperty("user_id", userId);
        p.addProperty("kind", kind);
        p.addProperty("amount", amount);
        p.addProperty("ref_id", refId);
        p.addProperty("paid", 0);
        s.table("payments").add(p);
        return s.baseUrl().replace("/api/", "/gateway/") + p.get("id").getAsInt();
    }

    /**
     * What the bank's confirmation would do; only a test calls it. A wallet charge adds its amount to the user's
     * credit and a credit row to the wallet; an order payment sets paid on the order. A payment is paid once.
     */
    public static void markPaid(BackendServer s, int paymentId) {
        JsonObject p = s.find("payments", paymentId);
        if (p.get("paid").getAsInt() == 1) return;
        p.addProperty("paid", 1);
        int amount = p.get("amount").getAsInt();
        int userId = p.get("user_id").getAsInt();
        if (p.get("kind").getAsString().equals("wallet")) {
            JsonObject user = s.find("users", userId);
            user.addProperty("credit", user.get("credit").getAsInt() + amount);
            addTransaction(s, userId, amount, 0, "شارژ کیف پول");
        } else {
            JsonObject order = s.find("orders", p.get("ref_id").getAsInt());
            if (order != null) order.addProperty("paid", 1);
        }
    }

    /** Adds a wallet row for the user: credit for money in, debit for money out (the other is 0). */
    public static void addTransaction(BackendServer s, int userId, int credit, int debit, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("wallet_transactions"));
        row.addProperty("user_id", userId);
        row.addProperty("time", new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date()));
        row.addProperty("description", description);
        row.addProperty("credit", credit);
        row.addProperty("debit", debit);
        s.table("wallet_transactions").add(row);
    }
}
