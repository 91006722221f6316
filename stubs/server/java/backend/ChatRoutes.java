/*
 * Part of the REST server stand-in (see BackendServer): the user's messages and chats.
 * notifications (the signed-in user's notifications, newest first), chat/conversations (the user's
 * conversations with their last message, the latest first), chat/get/messages (the messages of one
 * conversation, of the chat with a market, or of the support thread), chat/send/message (appends a
 * message to its conversation; the first message to support or to a market starts that conversation)
 * and application/save-contact-us-message (stores a contact message with its subject). Tables in
 * seed/chat.json: notifications, conversations, chat_messages, contact_messages; markets come from
 * seed/catalog.json. Nobody answers on the other side: the other side's messages are the seeded ones, or
 * ones a test adds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ChatRoutes {

    static final String SIGN_IN_FIRST = "ابتدا وارد حساب کاربری شوید";

    static void register(BackendServer s) {
        s.route("POST", "notifications", call -> {
            if (call.user == null) return s.fail(SIGN_IN_FIRST);
            int userId = call.user.get("id").getAsInt();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.table("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("user_id").getAsInt() == userId) mine.add(n);
            }
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject n : mine) {
                JsonObject o = s.copy(n);
                o.remove("user_id");
                o.addProperty("image", image(s, n));
                list.add(o);
            }
            JsonObject results = new JsonObject();
            results.add("notifications", list);
            return s.ok(results);
        });

        s.route("GET", "chat/conversations", call -> {
            if (call.user == null) return s.fail(SIGN_IN_FIRST);
            int userId = call.user.get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("conversations")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) rows.add(e.getAsJsonObject());
            }
            // The conversation with the latest message first.
            rows.sort((a, b) -> lastMessageId(s, b) - lastMessageId(s, a));
            JsonArray list = new JsonArray();
            for (JsonObject c : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsInt());
                o.addProperty("title", c.get("title").getAsString());
                o.addProperty("avatar", image(s, c));
                JsonObject last = null;
                for (JsonObject m : messagesOf(s, c.get("id").getAsInt())) last = m;
                o.add("last_message", last == null ? null : asSeen(last));
                list.add(o);
            }
            JsonObject results = new JsonObject();
            results.add("conversations", list);
            return s.ok(results);
        });

        s.route("POST", "chat/get/messages", call -> {
            if (call.user == null) return s.fail(SIGN_IN_FIRST);
            Target target = target(s, call);
            if (target.error != null) return s.fail(target.error);
            JsonArray list = new JsonArray();
            // Oldest first; a support or market chat that has not started yet has no messages.
            if (target.conversation != null) {
                for (JsonObject m : messagesOf(s, target.conversation.get("id").getAsInt())) list.add(asSeen(m));
            }
            JsonObject results = new JsonObject();
            results.add("messages", list);
            return s.ok(results);
        });

        s.route("POST", "chat/send/message", call -> {
            if (call.user == null) return s.fail(SIGN_IN_FIRST);
            String text = call.field("message");
            if (text == null || text.trim().isEmpty()) return s.fail("متن پیام را بنویسید");
            Target target = target(s, call);
            if (target.error != null) return s.fail(target.error);
            JsonObject conversation = target.conversation;
            if (conversation == null) {
                conversation = new JsonObject();
                conversation.addProperty("id", s.nextId("conversations"));
                conversation.addProperty("user_id", call.user.get("id").getAsInt());
                conversation.addProperty("support", target.market == null);
                conversation.addProperty("market_id", target.market == null ? 0 : target.market.get("id").getAsInt());
                if (target.market == null) {
                    conversation.addProperty("title", "پشتیبانی نیازجو");
                    conversation.addProperty("avatar", "chat_support.png");
                } else {
                    conversation.addProperty("title", target.market.get("title").getAsString());
                    conversation.add("avatar", target.market.get("icon"));
                }
                s.table("conversations").add(conversation);
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", s.nextId("chat_messages"));
            message.addProperty("conversation_id", conversation.get("id").getAsInt());
            message.addProperty("from_user", true);
            message.addProperty("message", text);
            message.addProperty("created_at", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
            s.table("chat_messages").add(message);
            JsonObject answer = s.ok(asSeen(message));
            answer.addProperty("user_message", "پیام ارسال شد");
            return answer;
        });

        s.route("POST", "application/save-contact-us-message", call -> {
            String title = call.field("title");
            String text = call.field("message");
            if (title == null || title.trim().isEmpty()) return s.fail("موضوع پیام را انتخاب کنید");
            if (text == null || text.trim().isEmpty()) return s.fail("متن پیام را بنویسید");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("contact_messages"));
            if (call.user != null) row.addProperty("user_id", call.user.get("id").getAsInt());
            else row.add("user_id", null);
            row.addProperty("title", title);
            row.addProperty("message", text);
            row.addProperty("created_at", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()));
            s.table("contact_messages").add(row);
            JsonObject answer = s.ok(null);
            answer.addProperty("user_message", "پیام شما ثبت شد");
            return answer;
        });
    }

    /** What a chat request points at: an existing conversation of the user, or a market / support chat. */
    private static class Target {
        JsonObject conversation;
        JsonObject market;
        String error;
    }

    /** conversation_id first, then market_id, then the support flag (SupportRequest / SupportMessageRequest). */
    private static Target target(BackendServer s, BackendServer.Call call) {
        Target t = new Target();
        int userId = call.user.get("id").getAsInt();
        int conversationId = number(call.field("conversation_id"));
        int marketId = number(call.field("market_id"));
        if (conversationId != 0) {
            JsonObject c = s.find("conversations", conversationId);
            if (c == null || c.get("user_id").getAsInt() != userId) t.error = "گفتگو پیدا نشد";
            else t.conversation = c;
        } else if (marketId != 0) {
            t.market = s.find("markets", marketId);
            if (t.market == null) t.error = "فروشگاه پیدا نشد";
            else t.conversation = userConversation(s, userId, false, marketId);
        } else if ("true".equals(call.field("support"))) {
            t.conversation = userConversation(s, userId, true, 0);
        } else {
            t.error = "گفتگو مشخص نشده است";
        }
        return t;
    }

    private static JsonObject userConversation(BackendServer s, int userId, boolean support, int marketId) {
        for (JsonElement e : s.table("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsInt() == userId && c.get("support").getAsBoolean() == support
                    && c.get("market_id").getAsInt() == marketId) return c;
        }
        return null;
    }

    private static List<JsonObject> messagesOf(BackendServer s, int conversationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("chat_messages")) {
            if (e.getAsJsonObject().get("conversation_id").getAsInt() == conversationId) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        return list;
    }

    private static int lastMessageId(BackendServer s, JsonObject conversation) {
        List<JsonObject> messages = messagesOf(s, conversation.get("id").getAsInt());
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).get("id").getAsInt();
    }

    /** A message as its user sees it (ChatMessage): "me" for the user's own, "other" for the other side's. */
    private static JsonObject asSeen(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.get("id").getAsInt());
        o.addProperty("the_side", m.get("from_user").getAsBoolean() ? "me" : "other");
        o.addProperty("message", m.get("message").getAsString());
        o.addProperty("created_at", m.get("created_at").getAsString());
        return o;
    }

    /** The row's image ("image" or "avatar") as a URL: file names are served by this server. */
    private static String image(BackendServer s, JsonObject row) {
        JsonElement e = row.has("image") ? row.get("image") : row.get("avatar");
        if (e == null || e.isJsonNull()) return null;
        String v = e.getAsString();
        return v.startsWith("http") ? v : s.fileUrl(v);
    }

    private static int number(String value) {
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }
}
