/*
 * Moves a Gender through a Parcel by writing an identity key, then id and title, and reading them
 * back in the same order. A Gender already written under the same IdentityCollection is sent as
 * its key alone, so a shared instance comes back as one object. writeToParcel and CREATOR each
 * start a fresh table for a parcel that holds only this Gender.
 */
package co.brivedex.niazjoo.Models.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Gender. write and read handle the same fields in the same order.
 */
public class Gender$$Parcelable
        implements Parcelable, ParcelWrapper<Gender> {
    /**
     * The Gender this wrapper holds, set once by the constructor.
     */
    private Gender gender;

    public static final Parcelable.Creator<Gender$$Parcelable> CREATOR = new Creator<Gender$$Parcelable>() {
        @Override
        public Gender$$Parcelable createFromParcel(Parcel parcel) {
            // Each read from a standalone parcel uses its own identity table.
            return new Gender$$Parcelable(Gender$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Gender$$Parcelable[] newArray(int size) {
            return new Gender$$Parcelable[size];
        }
    };

    public Gender$$Parcelable(Gender gender) {
        this.gender = gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(gender, parcel, i, new IdentityCollection());
    }

    public static void write(Gender object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 marks a Gender not yet written under this table.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes first, then id as an int and title as a string. read takes them in
            // exactly this order, so adding a field means adding it at the same place in both
            // methods.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
        }
    }

    public static Gender read(Parcel parcel, IdentityCollection identitySet) {
        // The first int is always the key, whether the Gender was written in full or only as a
        // repeat.
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A reserved key means this Gender is still being built, so reaching it again is an
            // instance loop and read throws.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Gender) identitySet.get(identity);
        }
        // The empty Gender is held under a reserved key while its id and title are read.
        int reserved = identitySet.reserve();
        Gender object = new Gender();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        // readString gives null back if a null title was written, so a Gender without a title
        // survives the round trip.
        object.setTitle(parcel.readString());
        // Maps the writer's key to the finished Gender, so later repeats of that key return this
        // instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Gender getParcel() {
        return gender;
    }
}
