package co.brivedex.niazjoo.Core.saveData.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import co.brivedex.niazjoo.Models.BaseModel.CartItem2;

import java.util.List;

/**
 * The cart table. A product not in the cart has count 0.
 */
@Dao
public interface CartDao {

    @Query("SELECT count FROM CartItem2 WHERE productId = :productId")
    double getCount(int productId);

    // Replaces the row of a product already in the cart.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CartItem2 item);

    @Query("UPDATE CartItem2 SET count = :count WHERE productId = :productId")
    void updateCount(int productId, double count);

    @Query("DELETE FROM CartItem2 WHERE productId = :productId")
    void deleteById(int productId);

    @Delete
    void delete(CartItem2 item);

    @Query("DELETE FROM CartItem2")
    void deleteAll();

    @Query("SELECT * FROM CartItem2")
    List<CartItem2> getAll();
}
