/*
 * Robolectric tests of two layers that run without the server: the Room cart DAO as AppModule2
 * provides it, and the JSON that AppModule2's Gson writes for a product search. Each test builds
 * its own AppModule2 and asserts on the results directly.
 */
package co.brivedex.niazjoo.Injection;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.CartDao;
import co.brivedex.niazjoo.Models.BaseModel.CartItem2;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local cart as the app builds it, and the request JSON as the app's Gson writes it. */
@RunWith(RobolectricTestRunner.class)
public class LocalLayersTest {

    @Test
    public void cartDaoKeepsOneCountPerProduct() {
        CartDao dao = new AppModule2().provideAppDatabase(App.getInstance()).cartDao();
        // A product with no row reads as count 0 rather than failing.
        assertEquals(0, dao.getCount(7), 0);
        dao.insert(new CartItem2(7, 1));
        // A second insert for product 7 replaces its count instead of adding to it or adding a
        // row: the count is 2.5, not 3.5, and getAll lists only products 7 and 8.
        dao.insert(new CartItem2(7, 2.5));
        dao.insert(new CartItem2(8, 1));
        assertEquals(2.5, dao.getCount(7), 0);
        assertEquals(2, dao.getAll().size());
        dao.updateCount(8, 4);
        // The update is read through AppDatabase.getDatabase, so the database AppModule2 provides
        // and that one hold the same stored data.
        assertEquals(4, AppDatabase.getDatabase(App.getContext()).cartDao().getCount(8), 0);
        dao.deleteById(7);
        assertEquals(0, dao.getCount(7), 0);
        assertEquals(1, dao.getAll().size());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void aSearchWithACityFilterSendsTheCity() {
        // One city filter with operator "in" and the single value 301; the asserts check that it
        // lands under basic_filters.city_id.values.
        ProductListRequest request = new ProductListRequest("", "title",
                new ProductListRequest.ProductFilters(new Filters(Arrays.asList(301), "city_id", "in")));
        JsonObject json = new AppModule2().provideGson().toJsonTree(request).getAsJsonObject();
        JsonObject city = json.getAsJsonObject("basic_filters").getAsJsonObject("city_id");
        assertEquals(301, city.getAsJsonArray("values").get(0).getAsInt());
    }
}
