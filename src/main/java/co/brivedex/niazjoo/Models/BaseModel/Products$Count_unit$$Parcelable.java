/*
 * Moves a Products.Count_unit across a Parcel as an identity key followed by its title string.
 * Each top-level write or CREATOR read gets its own IdentityCollection. The static write and read
 * reuse a collection handed down by an enclosing object such as Products$$Parcelable, so a unit
 * instance met twice during one write is stored once.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Products.Count_unit. write and read handle the same fields in the same order.
 */
public class Products$Count_unit$$Parcelable
        implements Parcelable, ParcelWrapper<Products.Count_unit> {
    private Products.Count_unit count_unit;

    public static final Parcelable.Creator<Products$Count_unit$$Parcelable> CREATOR = new Creator<Products$Count_unit$$Parcelable>() {
        @Override
        public Products$Count_unit$$Parcelable createFromParcel(Parcel parcel) {
            return new Products$Count_unit$$Parcelable(Products$Count_unit$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Products$Count_unit$$Parcelable[] newArray(int size) {
            return new Products$Count_unit$$Parcelable[size];
        }
    };

    public Products$Count_unit$$Parcelable(Products.Count_unit count_unit) {
        this.count_unit = count_unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(count_unit, parcel, i, new IdentityCollection());
    }

    public static void write(Products.Count_unit object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // A key of -1 means this unit has not been written yet in this pass. Otherwise only the
        // existing key is written, and the reader resolves it back to the same instance.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeString(object.getTitle());
        }
    }

    public static Products.Count_unit read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Products.Count_unit) identitySet.get(identity);
        }
        // Reserving and storing the empty instance before reading the title keeps the read side in
        // step with the write side, which registered the object before writing its field.
        int reserved = identitySet.reserve();
        Products.Count_unit object = new Products.Count_unit();
        identitySet.put(reserved, object);
        object.setTitle(parcel.readString());
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Products.Count_unit getParcel() {
        return count_unit;
    }
}
