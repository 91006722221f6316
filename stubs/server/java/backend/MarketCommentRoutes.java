/*
 * Part of the REST server stand-in (see BackendServer): a market's comments, i.e. the ratings customers gave
 * its delivered orders (table ratings: seeded from seed/comments.json, added by OrderRoutes' rate-comment),
 * newest first, paged (comments_per_page), under the rate summary the app's CommentResponse reads: the mean of
 * the ratings' average_rate and their count. The app asks the first page as comments?page=0 and the later ones
 * as comments/{page}; pages count from 1, so page 0 is the first page too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MarketCommentRoutes {

    static void register(BackendServer s) {
        s.route("GET", "shop/markets/{market}/comments", call -> {
            String page = call.query.get("page");
            return comments(s, call.intParam("market"), page == null ? 1 : Integer.parseInt(page));
        });
        s.route("GET", "shop/markets/{market}/comments/{page}", call ->
                comments(s, call.intParam("market"), call.intParam("page")));
    }

    private static JsonObject comments(BackendServer s, int marketId, int page) {
        if (s.find("markets", marketId) == null) return s.fail("این فروشگاه پیدا نشد");
        List<JsonObject> ratings = ratings(s, marketId);
        ratings.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        JsonArray rows = new JsonArray();
        int sum = 0;
        for (JsonObject r : ratings) {
            sum += r.get("average_rate").getAsInt();
            rows.add(commentJson(s, r));
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("rate", ratings.isEmpty() ? 0 : Math.round(10.0 * sum / ratings.size()) / 10.0);
        summary.addProperty("comment_count", ratings.size());
        JsonObject pagination = new JsonObject();
        summary.add("comments", s.page(rows, page, s.db.get("comments_per_page").getAsInt(), pagination));
        summary.add("pagination", pagination);
        // CommentResponse reads the summary beside success, not under results.
        JsonObject o = s.ok(null);
        o.add("summary", summary);
        return o;
    }

    /** The ratings of the market's orders (also the market's comments_count). */
    static List<JsonObject> ratings(BackendServer s, int marketId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("ratings")) {
            if (e.getAsJsonObject().get("market_id").getAsInt() == marketId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** CommentResponse.CommentItem: the customer and the comment (OrderComment); the market never replied. */
    private static JsonObject commentJson(BackendServer s, JsonObject rating) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", rating.get("order_id").getAsInt());
        comment.add("market_comment", JsonNull.INSTANCE);
        comment.addProperty("user_comment", rating.get("comment").getAsString());
        comment.addProperty("user_comment_verified", 1);
        comment.addProperty("market_comment_verified", 0);
        comment.addProperty("average_rate", rating.get("average_rate").getAsInt());
        comment.addProperty("user_comment_time", rating.get("created_at").getAsString());
        comment.add("market_comment_time", JsonNull.INSTANCE);
        JsonObject user = s.find("users", rating.get("user_id").getAsInt());
        JsonObject item = new JsonObject();
        item.add("user", user == null ? JsonNull.INSTANCE : StartRoutes.publicUser(s, user));
        item.add("comment", comment);
        return item;
    }
}
