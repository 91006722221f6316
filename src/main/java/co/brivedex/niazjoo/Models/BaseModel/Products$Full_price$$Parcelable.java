/*
 * Stores a Products.Full_price as an identity key plus four price strings, and rebuilds it from
 * the same sequence. Other wrappers call the static write and read with a shared
 * IdentityCollection. writeToParcel and the CREATOR start a new collection for a standalone
 * parcel. An instance already written in the current pass is written again only as its key.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Products.Full_price. write and read handle the same fields in the same order.
 */
public class Products$Full_price$$Parcelable
        implements Parcelable, ParcelWrapper<Products.Full_price> {
    private Products.Full_price full_price;

    public static final Parcelable.Creator<Products$Full_price$$Parcelable> CREATOR = new Creator<Products$Full_price$$Parcelable>() {
        @Override
        public Products$Full_price$$Parcelable createFromParcel(Parcel parcel) {
            return new Products$Full_price$$Parcelable(Products$Full_price$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Products$Full_price$$Parcelable[] newArray(int size) {
            return new Products$Full_price$$Parcelable[size];
        }
    };

    public Products$Full_price$$Parcelable(Products.Full_price full_price) {
        this.full_price = full_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(full_price, parcel, i, new IdentityCollection());
    }

    public static void write(Products.Full_price object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            // The four strings go out in this fixed order. Because all are strings, a mismatched
            // order in read would not fail; it would put one price into another field, for example
            // sale_price landing in discount_percent.
            parcel.writeString(object.getDiscount_percent());
            parcel.writeString(object.getSale_price());
            parcel.writeString(object.getSale_price_with_tax_and_discount());
            parcel.writeString(object.getSale_price_with_discount());
        }
    }

    public static Products.Full_price read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known key returns the instance already built for it. If that key is still reserved, a
        // reference loop is reported through ParcelerRuntimeException.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Products.Full_price) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        Products.Full_price object = new Products.Full_price();
        identitySet.put(reserved, object);
        object.setDiscount_percent(parcel.readString());
        object.setSale_price(parcel.readString());
        object.setSale_price_with_tax_and_discount(parcel.readString());
        object.setSale_price_with_discount(parcel.readString());
        // Binding the instance to the key from the parcel lets later references to the same key in
        // this read return it.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Products.Full_price getParcel() {
        return full_price;
    }
}
