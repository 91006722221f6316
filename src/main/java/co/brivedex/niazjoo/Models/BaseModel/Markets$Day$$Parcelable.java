/*
 * Writes a Markets.Day to an Android Parcel as an identity key followed by its morning hours,
 * which go through the Work_hour wrapper with the same IdentityCollection, and reads them back the
 * same way. Because the collection is shared, two days holding one Work_hour instance write it
 * once; the second day writes only the key, and reading gives both days the same object.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Markets.Day. write and read handle the same fields in the same order.
 */
public class Markets$Day$$Parcelable
        implements Parcelable, ParcelWrapper<Markets.Day> {
    private Markets.Day day;

    /**
     * createFromParcel begins a new IdentityCollection, so key matching covers only this parcel.
     */
    public static final Parcelable.Creator<Markets$Day$$Parcelable> CREATOR = new Creator<Markets$Day$$Parcelable>() {
        @Override
        public Markets$Day$$Parcelable createFromParcel(Parcel parcel) {
            return new Markets$Day$$Parcelable(Markets$Day$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Markets$Day$$Parcelable[] newArray(int size) {
            return new Markets$Day$$Parcelable[size];
        }
    };

    public Markets$Day$$Parcelable(Markets.Day day) {
        this.day = day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(day, parcel, i, new IdentityCollection());
    }

    public static void write(Markets.Day object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 means the day is new to this parcel. A known key is written alone, without the
        // morning data.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            Markets$Work_hour$$Parcelable.write(object.getMorning(), parcel, parcelFlags, identitySet);
        }
    }

    public static Markets.Day read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A seen key returns the stored day. A key that is still reserved means the day is
        // mid-build, and reading throws.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Markets.Day) identitySet.get(identity);
        }
        // The day is registered under a reserved key before its morning hours are read, then
        // stored under the parcel's key once set.
        int reserved = identitySet.reserve();
        Markets.Day object = new Markets.Day();
        identitySet.put(reserved, object);
        object.setMorning(Markets$Work_hour$$Parcelable.read(parcel, identitySet));
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Markets.Day getParcel() {
        return day;
    }
}
