/*
 * Flattens a Markets object into an Android Parcel and rebuilds it. After an identity key, every
 * scalar field follows in a fixed order, then the work hour and the timeline through their own
 * wrappers, the image list, the social links and the four pay flags. write and read must list the
 * fields in exactly the same order and with the same types, because a Parcel holds no field names.
 * A field added to one side only shifts every later read. One IdentityCollection is handed to each
 * nested wrapper, so an instance shared anywhere inside the market is written once and read back
 * as one object.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for Markets. write and read handle the same fields in the same order.
 */
public class Markets$$Parcelable
        implements Parcelable, ParcelWrapper<Markets> {
    private Markets markets;

    /**
     * Each parcel read starts a fresh IdentityCollection for the whole market tree.
     */
    public static final Parcelable.Creator<Markets$$Parcelable> CREATOR = new Creator<Markets$$Parcelable>() {
        @Override
        public Markets$$Parcelable createFromParcel(Parcel parcel) {
            return new Markets$$Parcelable(Markets$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Markets$$Parcelable[] newArray(int size) {
            return new Markets$$Parcelable[size];
        }
    };

    public Markets$$Parcelable(Markets markets) {
        this.markets = markets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(markets, parcel, i, new IdentityCollection());
    }

    public static void write(Markets object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // -1 means the market is not yet in this parcel. Any other key is written on its own and
        // the body is skipped.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getTitle());
            parcel.writeString(object.getIcon());
            parcel.writeString(object.getCover());
            parcel.writeString(object.getAddress());
            parcel.writeString(object.getPhone());
            parcel.writeString(object.getBrief_description());
            parcel.writeString(object.getDescription());
            // A Parcel here carries the boolean as an int: true is 1, false is 0.
            parcel.writeInt(object.getIs_open() ? 1 : 0);
            parcel.writeInt(object.getIs_favorite());
            parcel.writeInt(object.getFollowers_count());
            parcel.writeInt(object.getProducts_count());
            parcel.writeInt(object.getComments_count());
            parcel.writeInt(object.getCapacity());
            parcel.writeInt(object.getCustomer_discount_percent());
            parcel.writeDouble(object.getScore());
            parcel.writeDouble(object.getDistance());
            parcel.writeInt(object.getHave_delivery());
            parcel.writeDouble(object.getLat());
            parcel.writeDouble(object.getLng());
            // Nested wrappers receive the same identitySet, so their objects share one key space
            // with this market.
            Markets$Work_hour$$Parcelable.write(object.getWork_hour(), parcel, parcelFlags, identitySet);
            Markets$Timeline$$Parcelable.write(object.getTimeline(), parcel, parcelFlags, identitySet);
            // -1 marks a null list, which is kept apart from an empty list (size 0). For example,
            // three images write 3 followed by three image entries.
            if (object.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getImages().size());
                for (Images item : object.getImages()) {
                    Images$$Parcelable.write(item, parcel, parcelFlags, identitySet);
                }
            }
            parcel.writeString(object.getService_area());
            parcel.writeString(object.getInstagram());
            parcel.writeString(object.getTelegram());
            parcel.writeString(object.getWebsite());
            parcel.writeInt(object.getOnline_pay());
            parcel.writeInt(object.getLocal_pay());
            parcel.writeInt(object.getWallet_pay());
            parcel.writeInt(object.getCredit_pay());
        }
    }

    public static Markets read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known key returns the stored market. If that key is still reserved, the market is only
        // part-read, and the code throws instead of returning it.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Markets) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        Markets object = new Markets();
        // The empty market is registered under a reserved key before any field is read, so nested
        // reads share the collection with it.
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setTitle(parcel.readString());
        object.setIcon(parcel.readString());
        object.setCover(parcel.readString());
        object.setAddress(parcel.readString());
        object.setPhone(parcel.readString());
        object.setBrief_description(parcel.readString());
        object.setDescription(parcel.readString());
        // Only an exact 1 turns back into true, matching the 1 or 0 written for is_open.
        object.setIs_open(parcel.readInt() == 1);
        object.setIs_favorite(parcel.readInt());
        object.setFollowers_count(parcel.readInt());
        object.setProducts_count(parcel.readInt());
        object.setComments_count(parcel.readInt());
        object.setCapacity(parcel.readInt());
        object.setCustomer_discount_percent(parcel.readInt());
        object.setScore(parcel.readDouble());
        object.setDistance(parcel.readDouble());
        object.setHave_delivery(parcel.readInt());
        object.setLat(parcel.readDouble());
        object.setLng(parcel.readDouble());
        object.setWork_hour(Markets$Work_hour$$Parcelable.read(parcel, identitySet));
        object.setTimeline(Markets$Timeline$$Parcelable.read(parcel, identitySet));
        // A negative size gives null and a size of 0 gives an empty list, mirroring the write
        // side.
        int imagesSize = parcel.readInt();
        if (imagesSize < 0) {
            object.setImages(null);
        } else {
            // The list is pre-sized to the count read. Each entry then goes through the Images
            // wrapper, which may return an instance already read.
            ArrayList<Images> imagesList = new ArrayList<>(imagesSize);
            for (int index = 0; index < imagesSize; index++) {
                imagesList.add(Images$$Parcelable.read(parcel, identitySet));
            }
            object.setImages(imagesList);
        }
        object.setService_area(parcel.readString());
        object.setInstagram(parcel.readString());
        object.setTelegram(parcel.readString());
        object.setWebsite(parcel.readString());
        object.setOnline_pay(parcel.readInt());
        object.setLocal_pay(parcel.readInt());
        object.setWallet_pay(parcel.readInt());
        object.setCredit_pay(parcel.readInt());
        // Once every field is set, the market is stored under the key read from the parcel, so
        // later references with that key resolve to it.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Markets getParcel() {
        return markets;
    }
}
