/*
 * Copies an OrderStatus (int id, title and color strings) into an Android Parcel and back, wrapped
 * as a Parcelable. writeToParcel and CREATOR each begin a new IdentityCollection. write and read
 * use that collection so an instance already handled in the same pass is sent, and returned, by
 * key alone.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for OrderStatus. write and read handle the same fields in the same order.
 */
public class OrderStatus$$Parcelable
        implements Parcelable, ParcelWrapper<OrderStatus> {
    private OrderStatus orderStatus;

    public static final Parcelable.Creator<OrderStatus$$Parcelable> CREATOR = new Creator<OrderStatus$$Parcelable>() {
        @Override
        public OrderStatus$$Parcelable createFromParcel(Parcel parcel) {
            // createFromParcel reads with its own new IdentityCollection, scoping keys to this
            // single parcel.
            return new OrderStatus$$Parcelable(OrderStatus$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderStatus$$Parcelable[] newArray(int size) {
            return new OrderStatus$$Parcelable[size];
        }
    };

    public OrderStatus$$Parcelable(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(orderStatus, parcel, i, new IdentityCollection());
    }

    public static void write(OrderStatus object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // getKey gives -1 for an unseen instance. Otherwise only the stored key is written and the
        // fields are skipped.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Key, then id, then title, then color: read consumes exactly this sequence.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
            // The color string is written unchanged and is not parsed or checked here.
            parcel.writeString(object.getColor());
        }
    }

    public static OrderStatus read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                // A reserved, still-empty key means the object loops back to itself while being
                // built, so the read is aborted.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderStatus) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        // The object is made with the no-arg constructor and filled through its setters in write's
        // order.
        OrderStatus object = new OrderStatus();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        object.setColor(parcel.readString());
        // Keeping the object under the parcel's key lets a repeated reference return the same
        // instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public OrderStatus getParcel() {
        return orderStatus;
    }
}
