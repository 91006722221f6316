/*
 * Builds the JSON body for saving an address. The private constructor leaves only createForEdit
 * and createForAdd, and the two differ only in whether id is set. Gson serializes the fields under
 * the snake_case keys shown.
 */
package co.brivedex.niazjoo.Models.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of saving an address. An id means edit, no id means add.
 */
public class AddressRequest {

    // null when adding, so no id is sent.
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Region and city are primitive ints, so Gson always writes them, 0 included.
     */
    @SerializedName("region_id")
    @Expose
    private int region_id;

    @SerializedName("city_id")
    @Expose
    private int city_id;

    @SerializedName("contact_number")
    @Expose
    private String contact_number;

    /**
     * Coordinates go out as doubles under lat and lng; nothing here checks their range.
     */
    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    /**
     * The phone argument is stored as contact_number, which is the key the body carries.
     */
    private AddressRequest(Integer id, String title, String address, int regionId, int cityId, String phone, double lat, double lng) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.region_id = regionId;
        this.city_id = cityId;
        this.contact_number = phone;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * The int id is boxed into the Integer field, so an edit body always carries an id.
     */
    public static AddressRequest createForEdit(int id, String title, String address, int regionId, int cityId, String phone, double lat, double lng) {
        return new AddressRequest(id, title, address, regionId, cityId, phone, lat, lng);
    }

    /**
     * Passes null for id; every other argument maps to the same field as in createForEdit.
     */
    public static AddressRequest createForAdd(String title, String address, int regionId, int cityId, String phone, double lat, double lng) {
        return new AddressRequest(null, title, address, regionId, cityId, phone, lat, lng);
    }
}
