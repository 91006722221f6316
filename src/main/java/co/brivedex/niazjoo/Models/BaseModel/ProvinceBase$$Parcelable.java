/*
 * Writes a ProvinceBase into a Parcel as an identity key, its int id and its title, and reads
 * those three back in the same order. User$$Parcelable calls the static write and read with its
 * own IdentityCollection. A province object reached more than once during one write is therefore
 * written in full only the first time.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for ProvinceBase. write and read handle the same fields in the same order.
 */
public class ProvinceBase$$Parcelable
        implements Parcelable, ParcelWrapper<ProvinceBase> {
    private ProvinceBase provinceBase;

    public static final Parcelable.Creator<ProvinceBase$$Parcelable> CREATOR = new Creator<ProvinceBase$$Parcelable>() {
        @Override
        public ProvinceBase$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone unparcel starts a new IdentityCollection, so keys never carry over
            // between separate parcels.
            return new ProvinceBase$$Parcelable(ProvinceBase$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProvinceBase$$Parcelable[] newArray(int size) {
            return new ProvinceBase$$Parcelable[size];
        }
    };

    public ProvinceBase$$Parcelable(ProvinceBase provinceBase) {
        this.provinceBase = provinceBase;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(provinceBase, parcel, i, new IdentityCollection());
    }

    public static void write(ProvinceBase object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 means the province has not been written in this pass; put then assigns the key that
        // is written ahead of id and title.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
        }
    }

    public static ProvinceBase read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key already seen returns the existing instance. A user and its reagent that share one
        // province object therefore get one shared object back.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProvinceBase) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        ProvinceBase object = new ProvinceBase();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public ProvinceBase getParcel() {
        return provinceBase;
    }
}
