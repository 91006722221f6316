/*
 * Copies a Markets.Timeline into an Android Parcel and rebuilds it, wrapping the object so it can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * it to the static write or read. That collection is then passed down to the Markets.Day writer
 * and reader for each of the seven days. Because every nested call shares it, an object met twice
 * in one tree is written in full once and as a bare integer key after that. On read, both places
 * get the same instance back.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Markets.Timeline. write and read handle the same fields in the same order.
 */
public class Markets$Timeline$$Parcelable
        implements Parcelable, ParcelWrapper<Markets.Timeline> {
    /**
     * The wrapped Timeline that getParcel hands back. It is set once, by the constructor or by
     * createFromParcel.
     */
    private Markets.Timeline timeline;

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild the wrapper.
     * Each call uses a new IdentityCollection, so back-references resolve only within the one
     * parcel being read.
     */
    public static final Parcelable.Creator<Markets$Timeline$$Parcelable> CREATOR = new Creator<Markets$Timeline$$Parcelable>() {
        @Override
        public Markets$Timeline$$Parcelable createFromParcel(Parcel parcel) {
            return new Markets$Timeline$$Parcelable(Markets$Timeline$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Markets$Timeline$$Parcelable[] newArray(int size) {
            return new Markets$Timeline$$Parcelable[size];
        }
    };

    public Markets$Timeline$$Parcelable(Markets.Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(timeline, parcel, i, new IdentityCollection());
    }

    public static void write(Markets.Timeline object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // getKey returns -1 for an object not yet written in this pass. Any other value means it
        // was written earlier, and only its key is emitted as a back-reference.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key. That key goes first, so the reader
            // can tell a full record from a back-reference by the leading int alone.
            parcel.writeInt(identitySet.put(object));
            // Days go out in the fixed order sat, sun, mon, tue, wed, thu, fri, with the same
            // identitySet. If sat and sun hold one Day instance, sat writes it in full and sun
            // writes only its key.
            Markets$Day$$Parcelable.write(object.getSat(), parcel, parcelFlags, identitySet);
            Markets$Day$$Parcelable.write(object.getSun(), parcel, parcelFlags, identitySet);
            Markets$Day$$Parcelable.write(object.getMon(), parcel, parcelFlags, identitySet);
            Markets$Day$$Parcelable.write(object.getTue(), parcel, parcelFlags, identitySet);
            Markets$Day$$Parcelable.write(object.getWed(), parcel, parcelFlags, identitySet);
            Markets$Day$$Parcelable.write(object.getThu(), parcel, parcelFlags, identitySet);
            Markets$Day$$Parcelable.write(object.getFri(), parcel, parcelFlags, identitySet);
        }
    }

    public static Markets.Timeline read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A key that is reserved but not yet filled means this object's own fields refer back
            // to it before it finished building. read stops with an exception instead of returning
            // a half-built value.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Markets.Timeline) identitySet.get(identity);
        }
        // The new object sits in a reserved slot before any day is read. Nested reads therefore
        // run while this Timeline is already registered.
        int reserved = identitySet.reserve();
        Markets.Timeline object = new Markets.Timeline();
        identitySet.put(reserved, object);
        // Days must be read in exactly the order write emitted them, sat through fri. Swapping two
        // lines here would hand one day's hours to another.
        object.setSat(Markets$Day$$Parcelable.read(parcel, identitySet));
        object.setSun(Markets$Day$$Parcelable.read(parcel, identitySet));
        object.setMon(Markets$Day$$Parcelable.read(parcel, identitySet));
        object.setTue(Markets$Day$$Parcelable.read(parcel, identitySet));
        object.setWed(Markets$Day$$Parcelable.read(parcel, identitySet));
        object.setThu(Markets$Day$$Parcelable.read(parcel, identitySet));
        object.setFri(Markets$Day$$Parcelable.read(parcel, identitySet));
        // Storing the object under the key read from the parcel lets a later back-reference with
        // that number return this same instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Markets.Timeline getParcel() {
        return timeline;
    }
}
