/*
 * Turns a Products instance into a flat sequence of Parcel values and back, so a product can
 * travel between Android components with its market, prices, unit and basket state. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection. The static write and read pass that same
 * collection down into the Images, Markets, Full_price and Count_unit helpers, so an object
 * reached twice is written once and afterwards referenced only by its key. read must consume
 * exactly what write produced, in the same order.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for Products. write and read handle the same fields in the same order.
 */
public class Products$$Parcelable
        implements Parcelable, ParcelWrapper<Products> {
    private Products products;

    public static final Parcelable.Creator<Products$$Parcelable> CREATOR = new Creator<Products$$Parcelable>() {
        @Override
        public Products$$Parcelable createFromParcel(Parcel parcel) {
            return new Products$$Parcelable(Products$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Products$$Parcelable[] newArray(int size) {
            return new Products$$Parcelable[size];
        }
    };

    public Products$$Parcelable(Products products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(products, parcel, i, new IdentityCollection());
    }

    public static void write(Products object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // A key other than -1 means this object was already written in the current top-level
        // write, so only its key goes out. Otherwise put registers the object first, and its new
        // key precedes the field values.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getName());
            parcel.writeString(object.getBrief_description());
            parcel.writeString(object.getDescription());
            parcel.writeString(object.getCover());
            parcel.writeString(object.getCatalog());
            // A null list is written as size -1 and read back as null, which keeps null and empty
            // distinct. For three images the parcel holds 3 followed by three Images records.
            if (object.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getImages().size());
                for (Images item : object.getImages()) {
                    Images$$Parcelable.write(item, parcel, parcelFlags, identitySet);
                }
            }
            Markets$$Parcelable.write(object.getMarket(), parcel, parcelFlags, identitySet);
            Products$Full_price$$Parcelable.write(object.getFull_price(), parcel, parcelFlags, identitySet);
            Products$Count_unit$$Parcelable.write(object.getCount_unit(), parcel, parcelFlags, identitySet);
            parcel.writeInt(object.getDecimal_shopping());
            parcel.writeInt(object.getIs_bookmarked());
            parcel.writeDouble(object.getCount());
            // Booleans go out as 1 or 0 ints, and the reader treats only 1 as true.
            parcel.writeInt(object.isSelected() ? 1 : 0);
            parcel.writeInt(object.isCbSelected() ? 1 : 0);
        }
    }

    public static Products read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Products) identitySet.get(identity);
        }
        // The new instance goes into the collection before any field is read, so it is already
        // registered while the nested Images, Markets, Full_price and Count_unit records are read.
        // If a key that is still only reserved is met again, the check above throws instead of
        // returning a half-built object.
        int reserved = identitySet.reserve();
        Products object = new Products();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setName(parcel.readString());
        object.setBrief_description(parcel.readString());
        object.setDescription(parcel.readString());
        object.setCover(parcel.readString());
        object.setCatalog(parcel.readString());
        int imagesSize = parcel.readInt();
        if (imagesSize < 0) {
            object.setImages(null);
        } else {
            ArrayList<Images> imagesList = new ArrayList<>(imagesSize);
            for (int index = 0; index < imagesSize; index++) {
                imagesList.add(Images$$Parcelable.read(parcel, identitySet));
            }
            object.setImages(imagesList);
        }
        object.setMarket(Markets$$Parcelable.read(parcel, identitySet));
        object.setFull_price(Products$Full_price$$Parcelable.read(parcel, identitySet));
        object.setCount_unit(Products$Count_unit$$Parcelable.read(parcel, identitySet));
        object.setDecimal_shopping(parcel.readInt());
        object.setIs_bookmarked(parcel.readInt());
        object.setCount(parcel.readDouble());
        object.setSelected(parcel.readInt() == 1);
        object.setCbSelected(parcel.readInt() == 1);
        // Records the instance under the key read from the parcel, so later references to that key
        // in the same parcel return this object.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public Products getParcel() {
        return products;
    }
}
