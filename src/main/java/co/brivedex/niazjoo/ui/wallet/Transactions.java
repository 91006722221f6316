/*
 * Gson target for the wallet transaction list response: the fields inherited from BaseResponse
 * plus "results", which nests a "transactions" array of Transaction entries. Callers go through
 * getResults().getTransactions(); either step returns null when the JSON lacks that key, and no
 * field has a setter. Listener declares no methods.
 */
package co.brivedex.niazjoo.ui.wallet;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response that lists the wallet transactions.
 */
public class Transactions extends BaseResponse {

    @SerializedName("results")
    @Expose
    private Transactions.TransactionResults results;

    public Transactions.TransactionResults getResults() {
        return results;
    }

    public interface Listener {
    }

    public static class TransactionResults {

        @SerializedName("transactions")
        @Expose
        private List<Transaction> transactions;

        public List<Transaction> getTransactions() {
            return transactions;
        }
    }

    /**
     * One wallet transaction; credit or debit is the amount, the other "0".
     */
    public static class Transaction {

        /**
         * The time is kept as the raw string the server sent; no format is parsed or checked here.
         */
        @SerializedName("time")
        @Expose
        private String time;

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Amounts are kept as strings exactly as received, so any sum or comparison needs the
         * caller to parse them first.
         */
        @SerializedName("credit")
        @Expose
        private String credit;

        @SerializedName("debit")
        @Expose
        private String debit;

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getCredit() {
            return credit;
        }

        public String getDebit() {
            return debit;
        }
    }
}
