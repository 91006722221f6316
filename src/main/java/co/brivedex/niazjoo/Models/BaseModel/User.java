/*
 * Holds one user's profile. Gson fills it from the JSON keys named in each @SerializedName, and
 * Parceler's BEAN mode copies it through the getter and setter pairs, so every field needs both.
 * Profile responses carry it, and reagent nests a second User with the same fields. Nothing here
 * checks values; a key missing from the JSON leaves its field at 0 or null.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import co.brivedex.niazjoo.Models.profile.Gender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * A user profile.
 */
@Parcel(Parcel.Serialization.BEAN)
public class User {

    /**
     * An int, so a missing or null id reads as 0 rather than null, and code cannot tell that from
     * a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("first_name")
    @Expose
    private String first_name;

    @SerializedName("last_name")
    @Expose
    private String last_name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("tel")
    @Expose
    private String tel;

    /**
     * Kept as the raw string the server sends; no date parsing or format check happens here.
     */
    @SerializedName("birth_date")
    @Expose
    private String birth_date;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    /**
     * A Gender object with its own id and title, not a plain value. Gender$$Parcelable parcels it
     * as id then title.
     */
    @SerializedName("gender")
    @Expose
    private Gender gender;

    @SerializedName("province")
    @Expose
    private ProvinceBase province;

    @SerializedName("city")
    @Expose
    private CityBase city;

    // The user who invited this one (names only).
    @SerializedName("reagent")
    @Expose
    private User reagent;

    /**
     * Gson and Parceler's BEAN mode both need this public no-argument constructor to create an
     * empty object before they fill its fields.
     */
    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public ProvinceBase getProvince() {
        return province;
    }

    public void setProvince(ProvinceBase province) {
        this.province = province;
    }

    public CityBase getCity() {
        return city;
    }

    public void setCity(CityBase city) {
        this.city = city;
    }

    public User getReagent() {
        return reagent;
    }

    /**
     * Accepts null, and a user with no reagent keeps null, since nothing here sets a default.
     */
    public void setReagent(User reagent) {
        this.reagent = reagent;
    }
}
