/*
 * Gson model for a response that extends BaseResponse with a results object. That object holds a
 * bank URL, a Factor_details block of totals and an OrderList. Gson fills the private fields
 * reflectively using the @SerializedName keys, while the $$Parcelable wrappers copy the same
 * values through the getters and setters. A field added here reaches the JSON side automatically,
 * but it is lost when parceled unless read and write in the matching wrapper also handle it.
 */
package co.brivedex.niazjoo.Models.order;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.OrderList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCreate extends BaseResponse {

    /**
     * Stays null when the JSON has no results key.
     */
    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }


    /**
     * Static, so both Gson and the wrapper's new Results() can build it without an enclosing
     * OrderCreate.
     */
    public static class Results {

        @SerializedName("bank_url")
        @Expose
        private String bank_url;
        @SerializedName("factor_details")
        @Expose
        private Factor_details factor_details;

        public String getBank_url() {
            return bank_url;
        }

        public Factor_details getFactor_details() {
            return factor_details;
        }

        public void setBank_url(String bank_url) {
            this.bank_url = bank_url;
        }

        public void setFactor_details(Factor_details factor_details) {
            this.factor_details = factor_details;
        }

        public OrderList getOrder() {
            return order;
        }

        public void setOrder(OrderList order) {
            this.order = order;
        }

        /**
         * Declared after the accessors, which changes nothing for Gson or for the parcel layout;
         * the wrappers alone fix the parcel order.
         */
        @SerializedName("order")
        @Expose
        private OrderList order;
    }


    public static class Factor_details {

        @SerializedName("total_discount")
        @Expose
        private double total_discount;
        @SerializedName("total_price")
        @Expose
        private double total_price;
        /**
         * Three totals are doubles and the last two are ints. The wrapper must read and write each
         * one with the matching Parcel call, readDouble or readInt.
         */
        @SerializedName("total_count")
        @Expose
        private double total_count;
        @SerializedName("total_received_points")
        @Expose
        private int total_received_points;
        @SerializedName("payable_price")
        @Expose
        private int payable_price;


        public int getPayable_price() {
            return payable_price;
        }

        public double getTotal_count() {
            return total_count;
        }

        public double getTotal_discount() {
            return total_discount;
        }

        public double getTotal_price() {
            return total_price;
        }

        public int getTotal_received_points() {
            return total_received_points;
        }

        public void setPayable_price(int payable_price) {
            this.payable_price = payable_price;
        }

        public void setTotal_count(double total_count) {
            this.total_count = total_count;
        }

        public void setTotal_discount(double total_discount) {
            this.total_discount = total_discount;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setTotal_received_points(int total_received_points) {
            this.total_received_points = total_received_points;
        }
    }

}
