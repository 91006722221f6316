package co.brivedex.niazjoo.Models.BaseModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product in the local cart: its id and the count chosen. Also sent as an order line.
 */
@Entity
public class CartItem2 {

    @PrimaryKey
    @SerializedName("product_id")
    @Expose
    private int productId;

    @SerializedName("count")
    @Expose
    private double count;

    public CartItem2(int productId, double count) {
        this.productId = productId;
        this.count = count;
    }

    public int getProductId() {
        return productId;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }
}
