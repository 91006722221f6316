/*
 * Gson model of a payment request response: results carries the bank page url, read through
 * getResults().getUrl().
 */
package co.brivedex.niazjoo.data.payment;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of a payment request: the bank page url to open.
 */
public class PaymentResponse extends BaseResponse {

    /**
     * Null when the response has no results key, so getResults must be checked before getUrl is
     * called.
     */
    @SerializedName("results")
    @Expose
    private PaymentResponse.PaymentResults results;

    public PaymentResponse.PaymentResults getResults() {
        return results;
    }

    public static class PaymentResults {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
