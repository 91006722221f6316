/*
 * Copies a ProductGroup tree into an Android Parcel and back, wrapped as a Parcelable. Scalars go
 * first, then the images list, two counts, and the children and all_children lists. Each list is
 * sent as its size followed by its items. Child groups recurse through the same static write or
 * read, and images go through Images$$Parcelable, all sharing one IdentityCollection started by
 * writeToParcel or CREATOR. Because that collection is shared, a group that shows up both in
 * children and in all_children is written in full once and as a key after that. On read, both
 * lists hold the very same instance.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcel wrapper for ProductGroup. write and read handle the same fields in the same order.
 */
public class ProductGroup$$Parcelable
        implements Parcelable, ParcelWrapper<ProductGroup> {
    private ProductGroup productGroup;

    public static final Parcelable.Creator<ProductGroup$$Parcelable> CREATOR = new Creator<ProductGroup$$Parcelable>() {
        @Override
        public ProductGroup$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per rebuild means keys resolve only within this one
            // parcel tree.
            return new ProductGroup$$Parcelable(ProductGroup$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductGroup$$Parcelable[] newArray(int size) {
            return new ProductGroup$$Parcelable[size];
        }
    };

    public ProductGroup$$Parcelable(ProductGroup productGroup) {
        this.productGroup = productGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(productGroup, parcel, i, new IdentityCollection());
    }

    public static void write(ProductGroup object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // getKey returns -1 for a group not yet written in this pass. Otherwise only its key goes
        // out, which also stops endless output if a group appears among its own descendants.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is registered before any nested write. A child list that reaches this group
            // again emits only its key instead of recursing.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            parcel.writeString(object.getName());
            parcel.writeString(object.getDescription());
            parcel.writeString(object.getCover());
            // A null list is written as size -1 and an empty one as 0. The reader can therefore
            // restore null and empty separately.
            if (object.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getImages().size());
                // Each image goes through Images$$Parcelable with the shared identitySet, so an
                // Images instance repeated in the tree is written once.
                for (Images item : object.getImages()) {
                    Images$$Parcelable.write(item, parcel, parcelFlags, identitySet);
                }
            }
            // The two counts are plain ints sent as stored; they are not derived from the list
            // sizes.
            parcel.writeInt(object.getDirect_children_count());
            parcel.writeInt(object.getMarkets_count());
            if (object.getChildren() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getChildren().size());
                // Each child recurses into this same write. With children [A, B], A and B each
                // emit their own full record (or a key if already seen) before all_children is
                // written.
                for (ProductGroup item : object.getChildren()) {
                    ProductGroup$$Parcelable.write(item, parcel, parcelFlags, identitySet);
                }
            }
            if (object.getAll_children() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getAll_children().size());
                // all_children goes last. Any group already written under children appears here as
                // a back-reference key only.
                for (ProductGroup item : object.getAll_children()) {
                    ProductGroup$$Parcelable.write(item, parcel, parcelFlags, identitySet);
                }
            }
        }
    }

    public static ProductGroup read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A reserved, unfilled key means a group is being referenced while its own fields are
            // still being read. The method throws instead of returning an incomplete object.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductGroup) identitySet.get(identity);
        }
        int reserved = identitySet.reserve();
        ProductGroup object = new ProductGroup();
        // The new group is put in its reserved slot before any field or nested list is read.
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setName(parcel.readString());
        object.setDescription(parcel.readString());
        object.setCover(parcel.readString());
        // Any negative size, as written for a null list, restores null. A size of 0 gives an empty
        // ArrayList.
        int imagesSize = parcel.readInt();
        if (imagesSize < 0) {
            object.setImages(null);
        } else {
            // The list is presized to the exact count and then filled by reading that many images
            // in write's order.
            ArrayList<Images> imagesList = new ArrayList<>(imagesSize);
            for (int index = 0; index < imagesSize; index++) {
                imagesList.add(Images$$Parcelable.read(parcel, identitySet));
            }
            object.setImages(imagesList);
        }
        // These two ints lie between the images and children lists in the stream, so they must be
        // read at this exact point.
        object.setDirect_children_count(parcel.readInt());
        object.setMarkets_count(parcel.readInt());
        int childrenSize = parcel.readInt();
        if (childrenSize < 0) {
            object.setChildren(null);
        } else {
            ArrayList<ProductGroup> childrenList = new ArrayList<>(childrenSize);
            for (int index = 0; index < childrenSize; index++) {
                // Each child is rebuilt with this same read and the shared identitySet. A key
                // already seen returns the existing group instead of a copy.
                childrenList.add(ProductGroup$$Parcelable.read(parcel, identitySet));
            }
            object.setChildren(childrenList);
        }
        // all_children is read last, as written. Entries that were back-references resolve to the
        // groups already built under children.
        int all_childrenSize = parcel.readInt();
        if (all_childrenSize < 0) {
            object.setAll_children(null);
        } else {
            ArrayList<ProductGroup> all_childrenList = new ArrayList<>(all_childrenSize);
            for (int index = 0; index < all_childrenSize; index++) {
                all_childrenList.add(ProductGroup$$Parcelable.read(parcel, identitySet));
            }
            object.setAll_children(all_childrenList);
        }
        // The finished group is also stored under the key read from the parcel, so any later
        // reference to that key returns this instance.
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public ProductGroup getParcel() {
        return productGroup;
    }
}
