/*
 * Gson-mapped result of a version check: a latest version number, a mandatory value held as an
 * int, and two link strings. The getters and setters are plain field access. The Parcelable
 * wrapper writes and reads the four fields in a fixed order through them, so a field added here
 * must be added to both sides of that wrapper.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVersionAuthorizationAndroidModel {

    @SerializedName("last_version")
    @Expose
    private int last_version;

    @SerializedName("mandatory")
    @Expose
    private int mandatory;

    @SerializedName("direct_link")
    @Expose
    private String direct_link;

    @SerializedName("market_link")
    @Expose
    private String market_link;

    public String getDirect_link() {
        return direct_link;
    }

    public int getLast_version() {
        return last_version;
    }

    public int getMandatory() {
        return mandatory;
    }

    public String getMarket_link() {
        return market_link;
    }

    public void setDirect_link(String direct_link) {
        this.direct_link = direct_link;
    }

    public void setLast_version(int last_version) {
        this.last_version = last_version;
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    public void setMarket_link(String market_link) {
        this.market_link = market_link;
    }
}
