/*
 * Wraps an OrderList so Android can pass it through a Parcel: every field is written in a fixed
 * order, and read takes them back in that same order to build a new OrderList. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection. The static write and read pass it down to the
 * nested wrappers for address, details, market, status, comment, literals and user. As a result,
 * an object met twice within one parcel is written once and later referred to by its identity int.
 * Adding, removing or reordering a field on one side without the other shifts every value that
 * follows it.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderList$$Parcelable
        implements Parcelable, ParcelWrapper<OrderList> {
    /**
     * Held as given, not copied; getParcel returns this same reference.
     */
    private OrderList orderList;

    public static final Parcelable.Creator<OrderList$$Parcelable> CREATOR = new Creator<OrderList$$Parcelable>() {
        @Override
        public OrderList$$Parcelable createFromParcel(Parcel parcel) {
            // Each unmarshal gets a new IdentityCollection, so identities from one parcel never
            // resolve against objects from another.
            return new OrderList$$Parcelable(OrderList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderList$$Parcelable[] newArray(int size) {
            return new OrderList$$Parcelable[size];
        }
    };

    public OrderList$$Parcelable(OrderList orderList) {
        this.orderList = orderList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(orderList, parcel, i, new IdentityCollection());
    }

    public static void write(OrderList object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        // If getKey gives anything other than -1, only that int is written and no field data follows.
        // The matching branch in read returns without reading any fields.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the object and returns its new identity, which becomes the record's
            // leading int; registering it before the nested writes lets a nested value that points
            // back to this order be written as just that int.
            parcel.writeInt(identitySet.put(object));
            AddressModel$$Parcelable.write(object.getAddress(), parcel, parcelFlags, identitySet);
            parcel.writeString(object.getTotal_discount());
            parcel.writeString(object.getTotal_price());
            parcel.writeDouble(object.getTotal_count());
            parcel.writeString(object.getCreated_at());
            parcel.writeString(object.getDescription());
            // The detail list is sent with a length prefix: -1 for null, otherwise the size and
            // then one OrderDetail record per element; for example, three details give 3 followed
            // by three records, and an empty list gives 0.
            if (object.getOrder_detail() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.getOrder_detail().size());
                Iterator iterator = object.getOrder_detail().iterator();
                while (iterator.hasNext()) {
                    OrderDetail$$Parcelable.write((OrderDetail) iterator.next(), parcel, parcelFlags, identitySet);
                }
            }
            parcel.writeString(object.getTracking_code());
            Markets$$Parcelable.write(object.getMarket(), parcel, parcelFlags, identitySet);
            OrderStatus$$Parcelable.write(object.getOrder_status(), parcel, parcelFlags, identitySet);
            parcel.writeInt(object.getRate());
            parcel.writeInt(object.getTotal_received_points());
            OrderComment$$Parcelable.write(object.getComment(), parcel, parcelFlags, identitySet);
            Literal$$Parcelable.write(object.getPay_type(), parcel, parcelFlags, identitySet);
            parcel.writeInt(object.getId());
            parcel.writeString(object.getMarket_description());
            parcel.writeString(object.getManager_description());
            User$$Parcelable.write(object.getUser(), parcel, parcelFlags, identitySet);
            parcel.writeString(object.getPayable_price());
            Literal$$Parcelable.write(object.getStatus(), parcel, parcelFlags, identitySet);
        }
    }

    /**
     * Reads one OrderList record; if the leading identity is already known, the earlier instance
     * is returned so shared references stay shared, otherwise a new OrderList is filled field by
     * field.
     */
    public static OrderList read(Parcel parcel, IdentityCollection identitySet) {
        ArrayList<OrderDetail> orderDetailList;
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            // A known identity whose slot is only reserved points to an instance still being
            // built, so the read stops with an exception instead of returning it.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrderList) identitySet.get(identity);
        }
        // reserve claims a slot in the collection, and the new instance is put into that slot
        // right after it is created.
        int i = identitySet.reserve();
        // The new instance is passed to put before any nested read runs. Keep this order, because
        // nested reads share the same identitySet.
        OrderList orderList = new OrderList();
        identitySet.put(i, orderList);
        orderList.setAddress(AddressModel$$Parcelable.read(parcel, identitySet));
        orderList.setTotal_discount(parcel.readString());
        orderList.setTotal_price(parcel.readString());
        orderList.setTotal_count(parcel.readDouble());
        orderList.setCreated_at(parcel.readString());
        orderList.setDescription(parcel.readString());
        // A negative size, as written for a null list, restores null; 0 gives an empty ArrayList,
        // and any other size presizes the list and fills it in write order.
        int orderDetailListSize = parcel.readInt();
        if (orderDetailListSize < 0) {
            orderDetailList = null;
        } else {
            orderDetailList = new ArrayList<>(orderDetailListSize);
            for (int index = 0; index < orderDetailListSize; index++) {
                orderDetailList.add(OrderDetail$$Parcelable.read(parcel, identitySet));
            }
        }
        orderList.setOrder_detail(orderDetailList);
        orderList.setTracking_code(parcel.readString());
        orderList.setMarket(Markets$$Parcelable.read(parcel, identitySet));
        orderList.setOrder_status(OrderStatus$$Parcelable.read(parcel, identitySet));
        orderList.setRate(parcel.readInt());
        orderList.setTotal_received_points(parcel.readInt());
        orderList.setComment(OrderComment$$Parcelable.read(parcel, identitySet));
        orderList.setPay_type(Literal$$Parcelable.read(parcel, identitySet));
        orderList.setId(parcel.readInt());
        orderList.setMarket_description(parcel.readString());
        orderList.setManager_description(parcel.readString());
        orderList.setUser(User$$Parcelable.read(parcel, identitySet));
        orderList.setPayable_price(parcel.readString());
        orderList.setStatus(Literal$$Parcelable.read(parcel, identitySet));
        // The finished order is also stored under the identity read from the parcel, so later
        // records carrying that int resolve to this instance.
        identitySet.put(identity, orderList);
        return orderList;
    }

    @Override
    public OrderList getParcel() {
        return orderList;
    }
}
