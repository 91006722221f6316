/*
 * Plain bean that Gson fills from the @SerializedName keys and that Parceler handles through the
 * getters and setters, which AddressBase$$Parcelable calls in a fixed order. Every JSON-mapped
 * field is marked @Expose. selected is not, so a Gson set to require @Expose neither reads nor
 * writes it, yet it still travels in the parcel.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A saved address of the user.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AddressBase {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("contact_number")
    @Expose
    private String contact_number;

    /**
     * Parcelled by CityBase$$Parcelable with the address's identity set, so a city shared by two
     * addresses in one parcel is written once.
     */
    @SerializedName("city")
    @Expose
    private CityBase city;

    /**
     * Parcelled the same way as city, through ProvinceBase$$Parcelable.
     */
    @SerializedName("province")
    @Expose
    private ProvinceBase province;

    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    // -1 when the market does not deliver to this address.
    @SerializedName("delivery_cost")
    @Expose
    private int delivery_cost;

    /**
     * Kept as the int the JSON sends; nothing here converts it to a boolean.
     */
    @SerializedName("is_default")
    @Expose
    private int is_default;

    // Client-only: the row picked on the payment screen.
    private boolean selected;

    /**
     * The no-argument constructor is what the parcel reader calls before setting each field.
     */
    public AddressBase() {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public CityBase getCity() {
        return city;
    }

    public void setCity(CityBase city) {
        this.city = city;
    }

    public ProvinceBase getProvince() {
        return province;
    }

    public void setProvince(ProvinceBase province) {
        this.province = province;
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

    public int getDelivery_cost() {
        return delivery_cost;
    }

    public void setDelivery_cost(int delivery_cost) {
        this.delivery_cost = delivery_cost;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
