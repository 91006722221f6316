/*
 * Describes a product as received from JSON and as carried between screens. @SerializedName binds
 * each server key to a field, and BEAN parcelling lets Products$$Parcelable rebuild the product
 * through the no-argument constructor and setters. Prices sit in the nested Full_price type, the
 * counting unit in Count_unit, the seller in a Markets object and pictures in a list of Images.
 * The basket state (count, selected, cbSelected) has no JSON annotations, but Products$$Parcelable
 * still writes and reads it, so it survives parcelling along with the server fields.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

import java.util.List;

/**
 * A product. Prices are strings, "0" when not set.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Products {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("brief_description")
    @Expose
    private String brief_description;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("catalog")
    @Expose
    private String catalog;

    /**
     * List of Images as sent, or null when the key is absent. The parcel wrapper keeps null
     * separate from an empty list.
     */
    @SerializedName("images")
    @Expose
    private List<Images> images;

    @SerializedName("market")
    @Expose
    private Markets market;

    /**
     * Nested price object, null if the key was absent, so callers of getFull_price must check
     * before reading a price.
     */
    @SerializedName("full_price")
    @Expose
    private Products.Full_price full_price;

    @SerializedName("count_unit")
    @Expose
    private Products.Count_unit count_unit;

    // 1 when the product can be bought in fractions.
    @SerializedName("decimal_shopping")
    @Expose
    private int decimal_shopping;

    /**
     * Kept as an int rather than a boolean and carried through the parcel as an int, so any value
     * the server sends is preserved unchanged.
     */
    @SerializedName("is_bookmarked")
    @Expose
    private int is_bookmarked;

    // Client-only: the count in the basket.
    private double count;

    // Client-only: row flags of the basket list.
    private boolean selected;

    /**
     * Has no JSON annotation. It is parcelled as 1 or 0 right after selected, and only 1 reads
     * back as true.
     */
    private boolean cbSelected;

    /**
     * Products$$Parcelable.read constructs the object through this public no-argument constructor
     * before calling the setters, so the constructor must stay.
     */
    public Products() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public Markets getMarket() {
        return market;
    }

    public void setMarket(Markets market) {
        this.market = market;
    }

    public Products.Full_price getFull_price() {
        return full_price;
    }

    public void setFull_price(Products.Full_price full_price) {
        this.full_price = full_price;
    }

    public Products.Count_unit getCount_unit() {
        return count_unit;
    }

    public void setCount_unit(Products.Count_unit count_unit) {
        this.count_unit = count_unit;
    }

    public int getDecimal_shopping() {
        return decimal_shopping;
    }

    public void setDecimal_shopping(int decimal_shopping) {
        this.decimal_shopping = decimal_shopping;
    }

    public int getIs_bookmarked() {
        return is_bookmarked;
    }

    public void setIs_bookmarked(int is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    /**
     * Returns a double, so fractional counts are possible. decimal_shopping is the flag for
     * fractions, but nothing in this class enforces it against count.
     */
    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCbSelected() {
        return cbSelected;
    }

    public void setCbSelected(boolean cbSelected) {
        this.cbSelected = cbSelected;
    }

    /**
     * The prices of a product.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Full_price {

        /**
         * Kept as a String like the other three price fields, so any arithmetic requires parsing
         * the text first.
         */
        @SerializedName("discount_percent")
        @Expose
        private String discount_percent;

        @SerializedName("sale_price")
        @Expose
        private String sale_price;

        @SerializedName("sale_price_with_tax_and_discount")
        @Expose
        private String sale_price_with_tax_and_discount;

        @SerializedName("sale_price_with_discount")
        @Expose
        private String sale_price_with_discount;

        /**
         * Full_price is rebuilt from JSON or from a parcel through this no-argument constructor.
         */
        public Full_price() {
        }

        public String getDiscount_percent() {
            return discount_percent;
        }

        public void setDiscount_percent(String discount_percent) {
            this.discount_percent = discount_percent;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getSale_price_with_tax_and_discount() {
            return sale_price_with_tax_and_discount;
        }

        public void setSale_price_with_tax_and_discount(String sale_price_with_tax_and_discount) {
            this.sale_price_with_tax_and_discount = sale_price_with_tax_and_discount;
        }

        public String getSale_price_with_discount() {
            return sale_price_with_discount;
        }

        public void setSale_price_with_discount(String sale_price_with_discount) {
            this.sale_price_with_discount = sale_price_with_discount;
        }
    }

    /**
     * The unit a product is counted in, e.g. kg.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Count_unit {

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Count_unit is rebuilt the same way, through this constructor and setTitle.
         */
        public Count_unit() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
