/*
 * Flattens an AddressBase into a Parcel and rebuilds it using Parceler's IdentityCollection, so an
 * object met twice in one parcel is written once and read back as the same instance. write puts an
 * identity int first and adds the fields only on the first sighting; read mirrors this. City and
 * province go through their own wrappers with the same identity set, so nested objects share the
 * deduplication. The parcel carries no field names, so a field added to one method but not the
 * other shifts every later read.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for AddressBase. write and read handle the same fields in the same order.
 */
public class AddressBase$$Parcelable
        implements Parcelable, ParcelWrapper<AddressBase> {
    private AddressBase addressBase;

    /**
     * Each createFromParcel starts a fresh identity set, so back-references resolve only within
     * one parcel.
     */
    public static final Parcelable.Creator<AddressBase$$Parcelable> CREATOR = new Creator<AddressBase$$Parcelable>() {
        @Override
        public AddressBase$$Parcelable createFromParcel(Parcel parcel) {
            return new AddressBase$$Parcelable(AddressBase$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AddressBase$$Parcelable[] newArray(int size) {
            return new AddressBase$$Parcelable[size];
        }
    };

    public AddressBase$$Parcelable(AddressBase addressBase) {
        this.addressBase = addressBase;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(addressBase, parcel, i, new IdentityCollection());
    }

    public static void write(AddressBase object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // getKey returns -1 for an object not yet written to this parcel.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            // A repeat writes only its identity; read finds that number in the set and returns the
            // earlier instance.
            parcel.writeInt(identity);
        } else {
            // put assigns the object a new identity, and that number is written ahead of its
            // fields.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
            parcel.writeString(object.getAddress());
            parcel.writeString(object.getContact_number());
            CityBase$$Parcelable.write(object.getCity(), parcel, parcelFlags, identitySet);
            ProvinceBase$$Parcelable.write(object.getProvince(), parcel, parcelFlags, identitySet);
            parcel.writeDouble(object.getLat());
            parcel.writeDouble(object.getLng());
            parcel.writeInt(object.getDelivery_cost());
            parcel.writeInt(object.getIs_default());
            // The boolean travels as an int, and read treats only 1 as true.
            parcel.writeInt(object.isSelected() ? 1 : 0);
        }
    }

    public static AddressBase read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // An identity that is known but only reserved names an object whose read has not finished,
        // so reading stops with ParcelerRuntimeException.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddressBase) identitySet.get(identity);
        }
        // The empty object goes into a reserved slot before its fields are read, so nested reads
        // see that it is in progress.
        int reserved = identitySet.reserve();
        AddressBase object = new AddressBase();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        object.setAddress(parcel.readString());
        object.setContact_number(parcel.readString());
        object.setCity(CityBase$$Parcelable.read(parcel, identitySet));
        object.setProvince(ProvinceBase$$Parcelable.read(parcel, identitySet));
        object.setLat(parcel.readDouble());
        object.setLng(parcel.readDouble());
        object.setDelivery_cost(parcel.readInt());
        object.setIs_default(parcel.readInt());
        object.setSelected(parcel.readInt() == 1);
        // Registers the finished object under the parcel's identity, so later references in the
        // same parcel return this instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public AddressBase getParcel() {
        return addressBase;
    }
}
