/*
 * Moves a CheckVersionAuthorizationResultsModel through an Android Parcel. writeToParcel hands the
 * held model to the static write, and CREATOR rebuilds it through the static read; each starts a
 * fresh IdentityCollection. write emits the two int flags, then hands the nested Update to its own
 * wrapper with the same identity table. Because the table is shared, an instance reached twice is
 * written once and restored as one object. getParcel returns the wrapped model.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CheckVersionAuthorizationResultsModel. write and read handle the same fields in the same order.
 */
public class CheckVersionAuthorizationResultsModel$$Parcelable
        implements Parcelable, ParcelWrapper<CheckVersionAuthorizationResultsModel> {
    /**
     * The model this wrapper holds. The constructor sets it, whether the model came from a caller
     * or from read.
     */
    private CheckVersionAuthorizationResultsModel checkVersionAuthorizationResultsModel;

    public static final Parcelable.Creator<CheckVersionAuthorizationResultsModel$$Parcelable> CREATOR = new Creator<CheckVersionAuthorizationResultsModel$$Parcelable>() {
        @Override
        public CheckVersionAuthorizationResultsModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel gets its own identity table, so keys never carry over between separate
            // Parcels.
            return new CheckVersionAuthorizationResultsModel$$Parcelable(CheckVersionAuthorizationResultsModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CheckVersionAuthorizationResultsModel$$Parcelable[] newArray(int size) {
            return new CheckVersionAuthorizationResultsModel$$Parcelable[size];
        }
    };

    public CheckVersionAuthorizationResultsModel$$Parcelable(CheckVersionAuthorizationResultsModel checkVersionAuthorizationResultsModel) {
        this.checkVersionAuthorizationResultsModel = checkVersionAuthorizationResultsModel;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(checkVersionAuthorizationResultsModel, parcel, i, new IdentityCollection());
    }

    public static void write(CheckVersionAuthorizationResultsModel object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // getKey gives -1 for an object not yet written under this table; otherwise it gives the
        // key the object was first written with.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            // A repeat is written as its key alone and no fields follow. read finds that key
            // already filled and returns the same instance.
            parcel.writeInt(identity);
        } else {
            // put assigns a new key, and writing the key first lets read tell a first appearance
            // from a repeat. The fields after it must stay in the order read takes them: the
            // invalid-token flag, then the login flag, then update.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getIs_invalid_firebase_token());
            parcel.writeInt(object.getUser_login());
            // The nested Update shares identitySet, so an Update reachable from more than one
            // place in the same parcel is written only once.
            CheckVersionAuthorizationResultsModel$Update$$Parcelable.write(object.getUpdate(), parcel, parcelFlags, identitySet);
        }
    }

    public static CheckVersionAuthorizationResultsModel read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key already in the table was read earlier. If it is still only reserved, that object
        // is still being built, which means an instance loop, so read throws instead of returning
        // a half-built object.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckVersionAuthorizationResultsModel) identitySet.get(identity);
        }
        // The bare object goes into the table under a reserved key before any field is read, so
        // nested reads run while it is still incomplete.
        int reserved = identitySet.reserve();
        CheckVersionAuthorizationResultsModel object = new CheckVersionAuthorizationResultsModel();
        identitySet.put(reserved, object);
        // The setters run in the same order write used. Both flags are plain ints, so swapping
        // these two reads would silently put the login flag into the token flag.
        object.setIs_invalid_firebase_token(parcel.readInt());
        object.setUser_login(parcel.readInt());
        object.setUpdate(CheckVersionAuthorizationResultsModel$Update$$Parcelable.read(parcel, identitySet));
        // The parcel's own key maps to the finished object only after all fields are in; later
        // repeats of that key then return it.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public CheckVersionAuthorizationResultsModel getParcel() {
        // Returns the instance passed to the constructor or rebuilt by CREATOR.
        return checkVersionAuthorizationResultsModel;
    }
}
