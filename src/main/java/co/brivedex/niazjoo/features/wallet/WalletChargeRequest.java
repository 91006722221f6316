/*
 * Gson writes the single amount field under the key "amount" as a JSON string, not as a number.
 */
package co.brivedex.niazjoo.features.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of charging the wallet.
 */
public class WalletChargeRequest {

    @SerializedName("amount")
    @Expose
    private String amount;

    public WalletChargeRequest(String amount) {
        this.amount = amount;
    }
}
