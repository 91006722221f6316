/*
 * Writes a CityBase to an Android Parcel as an identity key followed by its id and title, and
 * reads it back in the same order. The IdentityCollection passed down ties each instance to one
 * key. A city shared by two objects inside one parcel therefore comes back as a single instance.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CityBase. write and read handle the same fields in the same order.
 */
public class CityBase$$Parcelable
        implements Parcelable, ParcelWrapper<CityBase> {
    private CityBase cityBase;

    /**
     * Every read from a parcel begins with a new IdentityCollection, so keys from earlier parcels
     * play no part.
     */
    public static final Parcelable.Creator<CityBase$$Parcelable> CREATOR = new Creator<CityBase$$Parcelable>() {
        @Override
        public CityBase$$Parcelable createFromParcel(Parcel parcel) {
            return new CityBase$$Parcelable(CityBase$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CityBase$$Parcelable[] newArray(int size) {
            return new CityBase$$Parcelable[size];
        }
    };

    public CityBase$$Parcelable(CityBase cityBase) {
        this.cityBase = cityBase;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(cityBase, parcel, i, new IdentityCollection());
    }

    public static void write(CityBase object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 means this city has not yet been written into this parcel. Any other key is written
        // alone and the fields are skipped.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
        }
    }

    public static CityBase read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key already seen returns the stored instance. If that key is still only reserved, the
        // object is only part-built, so reading stops with an exception.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CityBase) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        CityBase object = new CityBase();
        identitySet.put(reserved, object);
        // Id before title: these reads must keep the order of the writes, or the int and the
        // string would be taken from the wrong positions.
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public CityBase getParcel() {
        return cityBase;
    }
}
