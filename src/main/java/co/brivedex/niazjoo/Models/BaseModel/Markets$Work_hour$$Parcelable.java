/*
 * Copies a Markets.Work_hour, its from and to strings, into an Android Parcel and back, wrapped as
 * a Parcelable. writeToParcel and CREATOR each start a new IdentityCollection and pass it to the
 * static write or read. Markets$Day$$Parcelable or other writers can call these static methods
 * with their own collection so that identities are shared across a larger tree.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Markets.Work_hour. write and read handle the same fields in the same order.
 */
public class Markets$Work_hour$$Parcelable
        implements Parcelable, ParcelWrapper<Markets.Work_hour> {
    private Markets.Work_hour work_hour;

    public static final Parcelable.Creator<Markets$Work_hour$$Parcelable> CREATOR = new Creator<Markets$Work_hour$$Parcelable>() {
        @Override
        public Markets$Work_hour$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per createFromParcel keeps keys from one parcel from
            // leaking into another.
            return new Markets$Work_hour$$Parcelable(Markets$Work_hour$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Markets$Work_hour$$Parcelable[] newArray(int size) {
            return new Markets$Work_hour$$Parcelable[size];
        }
    };

    public Markets$Work_hour$$Parcelable(Markets.Work_hour work_hour) {
        this.work_hour = work_hour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(work_hour, parcel, i, new IdentityCollection());
    }

    public static void write(Markets.Work_hour object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // A Work_hour already written in this pass (getKey not -1) is sent as its key alone. The
        // reader then returns the instance it built the first time.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key precedes the two strings. A record therefore always reads as int, from,
            // to.
            parcel.writeInt(identitySet.put(object));
            // writeString accepts null, so a missing from or to survives the round trip as null.
            parcel.writeString(object.getFrom());
            parcel.writeString(object.getTo());
        }
    }

    public static Markets.Work_hour read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A reserved but unfilled key means the object refers to itself while still being
            // built, so reading cannot continue.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Markets.Work_hour) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        // read depends on Work_hour's public no-arg constructor, then fills fields through the
        // setters.
        Markets.Work_hour object = new Markets.Work_hour();
        identitySet.put(reserved, object);
        // from is read before to, matching the order in write. Reversing either side would swap
        // the opening and closing times.
        object.setFrom(parcel.readString());
        object.setTo(parcel.readString());
        // Registering under the parcel's key lets later back-references to this Work_hour resolve
        // to this instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Markets.Work_hour getParcel() {
        return work_hour;
    }
}
