/*
 * Writes an Images object to an Android Parcel as a key, then its id, then its path, and reads it
 * back in that order. A shared IdentityCollection makes a repeated instance cost only its key. For
 * example, if a list holds one image twice, the second entry writes only the key, and reading
 * hands back the same object for both positions.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Images. write and read handle the same fields in the same order.
 */
public class Images$$Parcelable
        implements Parcelable, ParcelWrapper<Images> {
    private Images images;

    /**
     * Each parcel read gets its own IdentityCollection, so matching is limited to that parcel.
     */
    public static final Parcelable.Creator<Images$$Parcelable> CREATOR = new Creator<Images$$Parcelable>() {
        @Override
        public Images$$Parcelable createFromParcel(Parcel parcel) {
            return new Images$$Parcelable(Images$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Images$$Parcelable[] newArray(int size) {
            return new Images$$Parcelable[size];
        }
    };

    public Images$$Parcelable(Images images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(images, parcel, i, new IdentityCollection());
    }

    public static void write(Images object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // A result other than -1 means the image is already in this parcel and only its key is
        // needed.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getPath());
        }
    }

    public static Images read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known key returns the stored image. A key that is still reserved means the object is
        // unfinished, and reading throws.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Images) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        Images object = new Images();
        identitySet.put(reserved, object);
        // Reads must mirror the write order: the int id first, then the path string.
        object.setId(parcel.readInt());
        object.setPath(parcel.readString());
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Images getParcel() {
        return images;
    }
}
