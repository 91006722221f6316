/*
 * Flattens a CartItem into an Android Parcel and rebuilds it. The product goes through the
 * Products wrapper, then the count is written as a double. Each object gets an integer key from an
 * IdentityCollection that is passed down the whole nested call, so an instance met twice is
 * written once and comes back as one shared instance.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CartItem. write and read handle the same fields in the same order.
 */
public class CartItem$$Parcelable
        implements Parcelable, ParcelWrapper<CartItem> {
    private CartItem cartItem;

    /**
     * Each parcel read starts a fresh IdentityCollection, so instances are matched only inside
     * that one parcel.
     */
    public static final Parcelable.Creator<CartItem$$Parcelable> CREATOR = new Creator<CartItem$$Parcelable>() {
        @Override
        public CartItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CartItem$$Parcelable(CartItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CartItem$$Parcelable[] newArray(int size) {
            return new CartItem$$Parcelable[size];
        }
    };

    public CartItem$$Parcelable(CartItem cartItem) {
        this.cartItem = cartItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(cartItem, parcel, i, new IdentityCollection());
    }

    public static void write(CartItem object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // getKey gives -1 for an item not yet written. Any other value means only that key goes
        // out, so a second reference to the same item writes just its key and no fields.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            Products$$Parcelable.write(object.getProduct(), parcel, parcelFlags, identitySet);
            parcel.writeDouble(object.getCount());
        }
    }

    public static CartItem read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CartItem) identitySet.get(identity);
        }
        // The new item is registered under a reserved key before its product is read. Once
        // complete, it is stored under the key read from the parcel, so a later reference carrying
        // that key returns this same instance.
        int reserved = identitySet.reserve();
        CartItem object = new CartItem();
        identitySet.put(reserved, object);
        object.setProduct(Products$$Parcelable.read(parcel, identitySet));
        object.setCount(parcel.readDouble());
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public CartItem getParcel() {
        return cartItem;
    }
}
