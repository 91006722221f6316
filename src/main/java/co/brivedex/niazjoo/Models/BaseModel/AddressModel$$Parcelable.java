/*
 * Parcels an AddressModel through Parceler's identity scheme: the first sighting of an instance
 * writes a new identity and then its fields, while a repeat writes only the identity. Fields
 * outside the six written here come back at their defaults after a round trip: city and province
 * null, delivery_cost and is_default 0, selected false. write and read must keep the same six
 * fields in the same order.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for AddressModel. write and read handle the same fields in the same order.
 */
public class AddressModel$$Parcelable
        implements Parcelable, ParcelWrapper<AddressModel> {
    private AddressModel addressModel;

    /**
     * Each read starts a new identity set, so identities never carry over between parcels.
     */
    public static final Parcelable.Creator<AddressModel$$Parcelable> CREATOR = new Creator<AddressModel$$Parcelable>() {
        @Override
        public AddressModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddressModel$$Parcelable(AddressModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AddressModel$$Parcelable[] newArray(int size) {
            return new AddressModel$$Parcelable[size];
        }
    };

    public AddressModel$$Parcelable(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(addressModel, parcel, i, new IdentityCollection());
    }

    public static void write(AddressModel object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 means this instance has not been written to this parcel yet.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The number written here is the one read later uses to register the rebuilt object.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
            parcel.writeString(object.getAddress());
            parcel.writeString(object.getContact_number());
            parcel.writeDouble(object.getLat());
            parcel.writeDouble(object.getLng());
        }
    }

    public static AddressModel read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A known but still-reserved identity points at an object whose read has not finished,
            // so reading stops with an exception.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddressModel) identitySet.get(identity);
        }
        // The empty object is placed in a reserved slot before its fields are read.
        int reserved = identitySet.reserve();
        AddressModel object = new AddressModel();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        object.setAddress(parcel.readString());
        object.setContact_number(parcel.readString());
        object.setLat(parcel.readDouble());
        object.setLng(parcel.readDouble());
        // Stored under the parcel's identity so that a later repeat of that number returns this
        // instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public AddressModel getParcel() {
        return addressModel;
    }
}
