/*
 * Copies a Notifications object into an Android Parcel and back, wrapped as a Parcelable: id as an
 * int, then title, image, brief and created_at as strings. writeToParcel and CREATOR start a fresh
 * IdentityCollection for each pass and hand it to the static write or read. That collection turns
 * a repeat of the same instance into a bare key instead of a second full record.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Notifications. write and read handle the same fields in the same order.
 */
public class Notifications$$Parcelable
        implements Parcelable, ParcelWrapper<Notifications> {
    private Notifications notifications;

    public static final Parcelable.Creator<Notifications$$Parcelable> CREATOR = new Creator<Notifications$$Parcelable>() {
        @Override
        public Notifications$$Parcelable createFromParcel(Parcel parcel) {
            // Every rebuild gets its own IdentityCollection, so keys in one parcel never resolve
            // against objects from another.
            return new Notifications$$Parcelable(Notifications$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Notifications$$Parcelable[] newArray(int size) {
            return new Notifications$$Parcelable[size];
        }
    };

    public Notifications$$Parcelable(Notifications notifications) {
        this.notifications = notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(notifications, parcel, i, new IdentityCollection());
    }

    public static void write(Notifications object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // A -1 from getKey means the instance is new in this pass. Any other key is written alone,
        // as a back-reference.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            // The record after the key is int id, then four strings in the order title, image,
            // brief, created_at. read must consume them in the same order.
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
            parcel.writeString(object.getImage());
            parcel.writeString(object.getBrief());
            parcel.writeString(object.getCreated_at());
        }
    }

    public static Notifications read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                // The key is reserved but holds no finished object, meaning a loop to an object
                // still being built. read throws instead of returning it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Notifications) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        Notifications object = new Notifications();
        identitySet.put(reserved, object);
        // Reading an int where write put a string, or swapping two strings, would misplace every
        // later field. These lines mirror write one for one.
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        object.setImage(parcel.readString());
        object.setBrief(parcel.readString());
        object.setCreated_at(parcel.readString());
        // Storing the finished object under the parcel's key lets later back-references return
        // this instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Notifications getParcel() {
        return notifications;
    }
}
