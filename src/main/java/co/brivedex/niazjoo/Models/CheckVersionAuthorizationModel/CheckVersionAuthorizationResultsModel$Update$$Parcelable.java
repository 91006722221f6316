/*
 * Moves a CheckVersionAuthorizationResultsModel.Update through a Parcel. Its only field, the
 * android model, goes to CheckVersionAuthorizationAndroidModel$$Parcelable with the same
 * IdentityCollection. The results model's wrapper calls this write and read when the Update sits
 * inside a results model. writeToParcel and CREATOR each start a fresh table when the Update is
 * parcelled on its own.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for CheckVersionAuthorizationResultsModel.Update. write and read handle the same fields in the same order.
 */
public class CheckVersionAuthorizationResultsModel$Update$$Parcelable
        implements Parcelable, ParcelWrapper<CheckVersionAuthorizationResultsModel.Update> {
    /**
     * The Update this wrapper holds, set once by the constructor.
     */
    private CheckVersionAuthorizationResultsModel.Update update;

    public static final Parcelable.Creator<CheckVersionAuthorizationResultsModel$Update$$Parcelable> CREATOR = new Creator<CheckVersionAuthorizationResultsModel$Update$$Parcelable>() {
        @Override
        public CheckVersionAuthorizationResultsModel$Update$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per parcel keeps keys from one parcel out of another.
            return new CheckVersionAuthorizationResultsModel$Update$$Parcelable(CheckVersionAuthorizationResultsModel$Update$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CheckVersionAuthorizationResultsModel$Update$$Parcelable[] newArray(int size) {
            return new CheckVersionAuthorizationResultsModel$Update$$Parcelable[size];
        }
    };

    public CheckVersionAuthorizationResultsModel$Update$$Parcelable(CheckVersionAuthorizationResultsModel.Update update) {
        this.update = update;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(update, parcel, i, new IdentityCollection());
    }

    public static void write(CheckVersionAuthorizationResultsModel.Update object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 means this Update has not been written under this table yet.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            // An Update already written is sent as its key only; read returns the instance it
            // built the first time.
            parcel.writeInt(identity);
        } else {
            // The new key is written before the android model, and read consumes them in that same
            // order.
            parcel.writeInt(identitySet.put(object));
            // The android model is written with the same identitySet, so instances it shares with
            // other parts of the parcel are not duplicated.
            CheckVersionAuthorizationAndroidModel$$Parcelable.write(object.getAndroid(), parcel, parcelFlags, identitySet);
        }
    }

    public static CheckVersionAuthorizationResultsModel.Update read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known key means the Update was read before. A key that is only reserved means it is
        // still being built, so read stops with an exception.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckVersionAuthorizationResultsModel.Update) identitySet.get(identity);
        }
        // The empty Update is put under a reserved key before its android model is read, which is
        // the one nested read that runs while it is incomplete.
        int reserved = identitySet.reserve();
        CheckVersionAuthorizationResultsModel.Update object = new CheckVersionAuthorizationResultsModel.Update();
        identitySet.put(reserved, object);
        object.setAndroid(CheckVersionAuthorizationAndroidModel$$Parcelable.read(parcel, identitySet));
        // Registers the completed Update under the key the writer assigned, so any later reference
        // to that key resolves to this object.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public CheckVersionAuthorizationResultsModel.Update getParcel() {
        return update;
    }
}
