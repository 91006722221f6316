/*
 * Request body that Gson writes under the annotated keys, holding a pay type and a bank code;
 * every instance built here carries the same fixed deep-link string.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankPaymentRequest {

    @SerializedName("pay_type")
    @Expose
    private int payType;

    @SerializedName("bank_unique_code")
    @Expose
    private String bankUniqueCode;

    @SerializedName("deep_link")
    @Expose
    private String deepLink;


    public BankPaymentRequest(int payType, String bankUniqueCode) {
        this.payType = payType;
        this.bankUniqueCode = bankUniqueCode;
        this.deepLink = "niazjoo://niazjoo?";
    }
}
