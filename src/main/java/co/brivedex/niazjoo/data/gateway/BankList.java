/*
 * Gson model of the bank gateway list response: results wraps a banks list of PaymentGateWay
 * entries, each with an id, title, logo, unique code and an is_active flag. Gson fills the private
 * fields through their SerializedName keys, and the rest of the app reads them back only through
 * getters, since there are no setters.
 */
package co.brivedex.niazjoo.data.gateway;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the bank gateways.
 */
public class BankList extends BaseResponse {

    /**
     * Gson leaves this null when the response has no results key, so callers must check it before
     * calling getBanks.
     */
    @SerializedName("results")
    @Expose
    private BankList.BankResults results;

    public BankList.BankResults getResults() {
        return results;
    }

    public static class BankResults {

        @SerializedName("banks")
        @Expose
        private List<PaymentGateWay> banks;

        public List<PaymentGateWay> getBanks() {
            return banks;
        }
    }

    /**
     * One bank gateway.
     */
    public static class PaymentGateWay {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("logo")
        @Expose
        private String logo;

        // Sent back as bank_unique_code.
        @SerializedName("unique_code")
        @Expose
        private String unique_code;

        /**
         * An int flag rather than a boolean, read only through canReply.
         */
        @SerializedName("is_active")
        @Expose
        private int is_active;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getUnique_code() {
            return unique_code;
        }

        // Only an active gateway can be picked
        public boolean canReply() {
            // Only exactly 1 counts as active. Any other value, including the default 0 left by a
            // missing key, makes the gateway unpickable.
            return is_active == 1;
        }
    }
}
