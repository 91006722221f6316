/*
 * Holds one market as sent in JSON, along with three nested holders: Work_hour (a from and a to
 * string), Day (a single morning Work_hour) and Timeline (one Day for each of seven weekdays).
 * Gson fills the @SerializedName fields from JSON keys of the same spelling. Parceler's BEAN mode
 * moves the data through the getter and setter pairs, which the Markets$Timeline$$Parcelable and
 * Markets$Work_hour$$Parcelable readers call one by one. Nothing here checks or derives values:
 * each accessor reads or writes its own field.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

import java.util.List;

/**
 * A market (shop). The *_pay flags are 1 when that payment type is accepted.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Markets {

    /**
     * Primitive fields left out of the JSON keep their Java defaults, 0, 0.0 or false. A zero id
     * or count cannot be told apart from an absent one.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("brief_description")
    @Expose
    private String brief_description;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * is_open is a boolean, while is_favorite, have_delivery and the *_pay fields are ints. Any
     * code that tests them must use the matching type: true/false here, compared numbers there.
     */
    @SerializedName("is_open")
    @Expose
    private boolean is_open;

    @SerializedName("is_favorite")
    @Expose
    private int is_favorite;

    @SerializedName("followers_count")
    @Expose
    private int followers_count;

    @SerializedName("products_count")
    @Expose
    private int products_count;

    @SerializedName("comments_count")
    @Expose
    private int comments_count;

    @SerializedName("capacity")
    @Expose
    private int capacity;

    @SerializedName("customer_discount_percent")
    @Expose
    private int customer_discount_percent;

    /**
     * score and distance are doubles taken as sent; no rounding or unit change happens in this
     * class.
     */
    @SerializedName("score")
    @Expose
    private double score;

    @SerializedName("distance")
    @Expose
    private double distance;

    @SerializedName("have_delivery")
    @Expose
    private int have_delivery;

    /**
     * lat and lng default to 0.0 when the JSON omits them, which is a valid coordinate, not a
     * marker for missing data.
     */
    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    /**
     * A single from/to pair for the market as a whole, kept separately from the per-day timeline.
     */
    @SerializedName("work_hour")
    @Expose
    private Markets.Work_hour work_hour;

    /**
     * Holds a Day for each weekday; any of them may be null if its key is absent from the JSON.
     */
    @SerializedName("timeline")
    @Expose
    private Markets.Timeline timeline;

    /**
     * The list reference is stored as given. Neither getImages nor setImages copies it, so changes
     * by a caller show through.
     */
    @SerializedName("images")
    @Expose
    private List<Images> images;

    @SerializedName("service_area")
    @Expose
    private String service_area;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    @SerializedName("telegram")
    @Expose
    private String telegram;

    @SerializedName("website")
    @Expose
    private String website;

    @SerializedName("online_pay")
    @Expose
    private int online_pay;

    @SerializedName("local_pay")
    @Expose
    private int local_pay;

    @SerializedName("wallet_pay")
    @Expose
    private int wallet_pay;

    @SerializedName("credit_pay")
    @Expose
    private int credit_pay;

    /**
     * Both Gson and Parceler's BEAN mode need a public no-arg constructor to create the object
     * before setting fields.
     */
    public Markets() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public void setBrief_description(String brief_description) {
        this.brief_description = brief_description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The getter keeps the field's underscore name (getIs_open). BEAN mode pairs it with
     * setIs_open, so renaming only one of the pair breaks that match.
     */
    public boolean getIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public int getProducts_count() {
        return products_count;
    }

    public void setProducts_count(int products_count) {
        this.products_count = products_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCustomer_discount_percent() {
        return customer_discount_percent;
    }

    public void setCustomer_discount_percent(int customer_discount_percent) {
        this.customer_discount_percent = customer_discount_percent;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getHave_delivery() {
        return have_delivery;
    }

    public void setHave_delivery(int have_delivery) {
        this.have_delivery = have_delivery;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Returns the shared Work_hour object itself, so edits to it change this market's data.
     */
    public Markets.Work_hour getWork_hour() {
        return work_hour;
    }

    public void setWork_hour(Markets.Work_hour work_hour) {
        this.work_hour = work_hour;
    }

    public Markets.Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(Markets.Timeline timeline) {
        this.timeline = timeline;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getService_area() {
        return service_area;
    }

    public void setService_area(String service_area) {
        this.service_area = service_area;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getOnline_pay() {
        return online_pay;
    }

    public void setOnline_pay(int online_pay) {
        this.online_pay = online_pay;
    }

    public int getLocal_pay() {
        return local_pay;
    }

    public void setLocal_pay(int local_pay) {
        this.local_pay = local_pay;
    }

    public int getWallet_pay() {
        return wallet_pay;
    }

    public void setWallet_pay(int wallet_pay) {
        this.wallet_pay = wallet_pay;
    }

    public int getCredit_pay() {
        return credit_pay;
    }

    public void setCredit_pay(int credit_pay) {
        this.credit_pay = credit_pay;
    }

    /**
     * Opening hours, e.g. "08:00" to "22:00".
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Work_hour {

        @SerializedName("from")
        @Expose
        private String from;

        @SerializedName("to")
        @Expose
        private String to;

        /**
         * Markets$Work_hour$$Parcelable.read calls this constructor directly before setting from
         * and to.
         */
        public Work_hour() {
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }

    /**
     * Opening hours for each day of the week.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Timeline {

        @SerializedName("sat")
        @Expose
        private Markets.Day sat;

        @SerializedName("sun")
        @Expose
        private Markets.Day sun;

        @SerializedName("mon")
        @Expose
        private Markets.Day mon;

        @SerializedName("tue")
        @Expose
        private Markets.Day tue;

        @SerializedName("wed")
        @Expose
        private Markets.Day wed;

        @SerializedName("thu")
        @Expose
        private Markets.Day thu;

        @SerializedName("fri")
        @Expose
        private Markets.Day fri;

        /**
         * Markets$Timeline$$Parcelable.read creates the Timeline with this constructor and then
         * sets each day in turn.
         */
        public Timeline() {
        }

        public Markets.Day getSat() {
            return sat;
        }

        public void setSat(Markets.Day sat) {
            this.sat = sat;
        }

        public Markets.Day getSun() {
            return sun;
        }

        public void setSun(Markets.Day sun) {
            this.sun = sun;
        }

        public Markets.Day getMon() {
            return mon;
        }

        public void setMon(Markets.Day mon) {
            this.mon = mon;
        }

        public Markets.Day getTue() {
            return tue;
        }

        public void setTue(Markets.Day tue) {
            this.tue = tue;
        }

        public Markets.Day getWed() {
            return wed;
        }

        public void setWed(Markets.Day wed) {
            this.wed = wed;
        }

        public Markets.Day getThu() {
            return thu;
        }

        public void setThu(Markets.Day thu) {
            this.thu = thu;
        }

        public Markets.Day getFri() {
            return fri;
        }

        public void setFri(Markets.Day fri) {
            this.fri = fri;
        }
    }

    /**
     * The hours of one day.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Day {

        @SerializedName("morning")
        @Expose
        private Markets.Work_hour morning;

        /**
         * The public no-arg constructor lets Gson and Parceler create a Day before setting
         * morning.
         */
        public Day() {
        }

        public Markets.Work_hour getMorning() {
            return morning;
        }

        public void setMorning(Markets.Work_hour morning) {
            this.morning = morning;
        }
    }
}
