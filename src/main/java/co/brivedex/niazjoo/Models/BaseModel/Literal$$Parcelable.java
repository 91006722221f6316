/*
 * Flattens a Literal into an Android Parcel as an identity key, its int id and its title string,
 * and rebuilds it in the same order. The IdentityCollection handed down records each written
 * instance, so a Literal used in two places within one parcel is written once and read back as a
 * single object.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Literal. write and read handle the same fields in the same order.
 */
public class Literal$$Parcelable
        implements Parcelable, ParcelWrapper<Literal> {
    private Literal literal;

    /**
     * createFromParcel starts with an empty IdentityCollection, so keys are only meaningful within
     * one parcel.
     */
    public static final Parcelable.Creator<Literal$$Parcelable> CREATOR = new Creator<Literal$$Parcelable>() {
        @Override
        public Literal$$Parcelable createFromParcel(Parcel parcel) {
            return new Literal$$Parcelable(Literal$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Literal$$Parcelable[] newArray(int size) {
            return new Literal$$Parcelable[size];
        }
    };

    public Literal$$Parcelable(Literal literal) {
        this.literal = literal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(literal, parcel, i, new IdentityCollection());
    }

    public static void write(Literal object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 marks an object not yet written. A known key is written alone, without the id and
        // title.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
        }
    }

    public static Literal read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key that was read before returns the stored object. If the key is only reserved, the
        // object is still being built, so the exception stops the read.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Literal) identitySet.get(identity);
        }
        // The object is registered under a reserved key first, then again under the parcel's key
        // once its id and title are set.
        int reserved = identitySet.reserve();
        Literal object = new Literal();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Literal getParcel() {
        return literal;
    }
}
