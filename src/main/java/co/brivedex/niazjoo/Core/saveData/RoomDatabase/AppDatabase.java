package co.brivedex.niazjoo.Core.saveData.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import co.brivedex.niazjoo.Models.BaseModel.CartItem2;

/**
 * The app's local database, holding the cart. One instance for the whole app.
 */
@Database(entities = {CartItem2.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract CartDao cartDao();

    /**
     * "NiazJoo" is the database file name. Queries are allowed on the main thread, where every
     * caller runs them.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "NiazJoo").allowMainThreadQueries().build();
        }
        return instance;
    }
}
