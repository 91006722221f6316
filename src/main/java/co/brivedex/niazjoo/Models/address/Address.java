/*
 * Wraps the address-list response. Besides what BaseResponse carries, results holds a list of
 * AddressBase under the key address.
 */
package co.brivedex.niazjoo.Models.address;

import co.brivedex.niazjoo.Models.BaseModel.AddressBase;
import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the user's addresses.
 */
public class Address extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Address.AddressResults results;

    public Address.AddressResults getResults() {
        return results;
    }

    public static class AddressResults {

        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        @SerializedName("address")
        @Expose
        private List<AddressBase> address;

        public List<AddressBase> getAddress() {
            return address;
        }
    }
}
