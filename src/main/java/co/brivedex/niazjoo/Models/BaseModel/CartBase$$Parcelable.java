/*
 * Parcels a CartBase with Parceler's identity scheme, writing an identity int and then, on the
 * first sighting, the item list, the market and the totals. Items and market go through their own
 * wrappers with the same identity set, so a CartItem or Markets referenced twice is written once.
 * The item list is prefixed by its length.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for CartBase. write and read handle the same fields in the same order.
 */
public class CartBase$$Parcelable
        implements Parcelable, ParcelWrapper<CartBase> {
    private CartBase cartBase;

    /**
     * Each createFromParcel uses a new identity set.
     */
    public static final Parcelable.Creator<CartBase$$Parcelable> CREATOR = new Creator<CartBase$$Parcelable>() {
        @Override
        public CartBase$$Parcelable createFromParcel(Parcel parcel) {
            return new CartBase$$Parcelable(CartBase$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CartBase$$Parcelable[] newArray(int size) {
            return new CartBase$$Parcelable[size];
        }
    };

    public CartBase$$Parcelable(CartBase cartBase) {
        this.cartBase = cartBase;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(cartBase, parcel, i, new IdentityCollection());
    }

    public static void write(CartBase object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 marks an instance not yet written to this parcel.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            if (object.getItems() == null) {
                // -1 stands for a null list; an empty list writes 0 and no items, so read can tell
                // the two apart.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getItems().size());
                // Items follow the count one after another, and read loops over the same count.
                for (CartItem item : object.getItems()) {
                    CartItem$$Parcelable.write(item, parcel, parcelFlags, identitySet);
                }
            }
            // Markets$$Parcelable shares this identity set, so a market met earlier in the parcel
            // is written only as its identity.
            Markets$$Parcelable.write(object.getMarket(), parcel, parcelFlags, identitySet);
            parcel.writeString(object.getDate());
            // total_count is a double while the other totals are strings, so it must be read back
            // with readDouble at this same position.
            parcel.writeDouble(object.getTotal_count());
            parcel.writeString(object.getPayable());
            parcel.writeString(object.getTotal_discount());
            parcel.writeString(object.getTotal_price());
        }
    }

    public static CartBase read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CartBase) identitySet.get(identity);
        }
        // Reserving the slot and putting the empty object there before reading lets nested item
        // and market reads see this cart as in progress.
        int reserved = identitySet.reserve();
        CartBase object = new CartBase();
        identitySet.put(reserved, object);
        int itemsSize = parcel.readInt();
        // Any negative size restores null, and 0 restores an empty list.
        if (itemsSize < 0) {
            object.setItems(null);
        } else {
            // Sized from the count that write stored; for 3 items, three CartItem reads follow.
            ArrayList<CartItem> itemsList = new ArrayList<>(itemsSize);
            for (int index = 0; index < itemsSize; index++) {
                itemsList.add(CartItem$$Parcelable.read(parcel, identitySet));
            }
            object.setItems(itemsList);
        }
        object.setMarket(Markets$$Parcelable.read(parcel, identitySet));
        object.setDate(parcel.readString());
        object.setTotal_count(parcel.readDouble());
        object.setPayable(parcel.readString());
        object.setTotal_discount(parcel.readString());
        object.setTotal_price(parcel.readString());
        // Final registration under the parcel's identity lets later references in the same parcel
        // resolve to this instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public CartBase getParcel() {
        return cartBase;
    }
}
