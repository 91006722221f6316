/*
 * Holds one comment exchange on an order: the user's comment and the market's reply, each with its
 * own time string and verified flag, plus an average rate and an id. Gson maps each field from the
 * JSON key in its @SerializedName. OrderComment$$Parcelable copies all eight fields through these
 * getters and setters, in its own fixed order.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderComment {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("market_comment")
    @Expose
    private String market_comment;
    @SerializedName("user_comment")
    @Expose
    private String user_comment;
    /**
     * Stored as the raw int from JSON; nothing in this class checks or interprets its value.
     */
    @SerializedName("user_comment_verified")
    @Expose
    private int user_comment_verified;
    @SerializedName("market_comment_verified")
    @Expose
    private int market_comment_verified;
    /**
     * An int, unlike the double rate in OrderDetail, so the JSON value under average_rate must be
     * a whole number for Gson to read it.
     */
    @SerializedName("average_rate")
    @Expose
    private int average_rate;
    /**
     * Both times are kept as the strings received, with no parsing or time-zone handling here.
     */
    @SerializedName("user_comment_time")
    @Expose
    private String user_comment_time;
    @SerializedName("market_comment_time")
    @Expose
    private String market_comment_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMarket_comment() {
        return market_comment;
    }

    public void setMarket_comment(String market_comment) {
        this.market_comment = market_comment;
    }

    public String getUser_comment() {
        return user_comment;
    }

    public void setUser_comment(String user_comment) {
        this.user_comment = user_comment;
    }

    public int getUser_comment_verified() {
        return user_comment_verified;
    }

    public void setUser_comment_verified(int user_comment_verified) {
        this.user_comment_verified = user_comment_verified;
    }

    public int getMarket_comment_verified() {
        return market_comment_verified;
    }

    public void setMarket_comment_verified(int market_comment_verified) {
        this.market_comment_verified = market_comment_verified;
    }

    public int getAverage_rate() {
        return average_rate;
    }

    public void setAverage_rate(int average_rate) {
        this.average_rate = average_rate;
    }

    public String getUser_comment_time() {
        return user_comment_time;
    }

    public void setUser_comment_time(String user_comment_time) {
        this.user_comment_time = user_comment_time;
    }

    public String getMarket_comment_time() {
        return market_comment_time;
    }

    public void setMarket_comment_time(String market_comment_time) {
        this.market_comment_time = market_comment_time;
    }

}
