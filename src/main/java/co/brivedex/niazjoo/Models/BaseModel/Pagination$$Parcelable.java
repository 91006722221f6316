/*
 * Copies a Pagination, with its two ints current_page and last_page, into an Android Parcel and
 * back, wrapped as a Parcelable. writeToParcel and CREATOR each create a new IdentityCollection
 * for the static write or read. The collection makes a repeated instance travel as a key only and
 * come back as the same object.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Pagination. write and read handle the same fields in the same order.
 */
public class Pagination$$Parcelable
        implements Parcelable, ParcelWrapper<Pagination> {
    private Pagination pagination;

    public static final Parcelable.Creator<Pagination$$Parcelable> CREATOR = new Creator<Pagination$$Parcelable>() {
        @Override
        public Pagination$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per rebuild keeps back-references local to this parcel.
            return new Pagination$$Parcelable(Pagination$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Pagination$$Parcelable[] newArray(int size) {
            return new Pagination$$Parcelable[size];
        }
    };

    public Pagination$$Parcelable(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(pagination, parcel, i, new IdentityCollection());
    }

    public static void write(Pagination object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // A key other than -1 marks an instance already written, so just its key is emitted.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // A full record is three ints: key, current_page, last_page.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getCurrent_page());
            parcel.writeInt(object.getLast_page());
        }
    }

    public static Pagination read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                // A reserved but unfilled key signals a self-reference during construction, and
                // reading stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Pagination) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        Pagination object = new Pagination();
        identitySet.put(reserved, object);
        // current_page is read before last_page, mirroring write. Swapping them would silently
        // exchange the two page numbers.
        object.setCurrent_page(parcel.readInt());
        object.setLast_page(parcel.readInt());
        // The finished object is stored under the parcel's key for any later back-reference.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Pagination getParcel() {
        return pagination;
    }
}
