/*
 * Parcels the Results block of an order response. The pagination object is written first, then the
 * order list as a length followed by each OrderList through its wrapper. Null and empty lists stay
 * distinct on the wire: -1 stands for null and 0 for empty, so read restores either null or an
 * empty ArrayList. Every nested call shares the single IdentityCollection opened by writeToParcel
 * or CREATOR.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

public class OrderBase$Results$$Parcelable
    implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results>
{

  private co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results results$$0;

  public OrderBase$Results$$Parcelable(co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results results$$0) {
    this.results$$0 = results$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results getParcel() {
    return results$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(results$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results results$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(results$$1);
    if (identity$$0 != -1) {
      // already written: only the reference is stored
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(results$$1));
      // Pagination precedes the list, and read takes them in the same order.
      co.brivedex.niazjoo.Models.BaseModel.Pagination$$Parcelable.write(results$$1.getPaginate(), parcel$$1, flags$$0, identityMap$$0);
      if (results$$1.getOrders() == null) {
        // -1 marks a null list
        parcel$$1.writeInt(-1);
      } else {
        // Example: a list of two orders writes 2, then two OrderList records, and read then loops
        // twice.
        parcel$$1.writeInt(results$$1.getOrders().size());
        for (co.brivedex.niazjoo.Models.BaseModel.OrderList orderList$$2 : results$$1.getOrders()) {
          // Elements share the identity collection, so if the same OrderList instance appears
          // twice, the second entry is written as its key only.
          co.brivedex.niazjoo.Models.BaseModel.OrderList$$Parcelable.write(orderList$$2, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  public static final Parcelable.Creator<OrderBase$Results$$Parcelable> CREATOR = new Parcelable.Creator<OrderBase$Results$$Parcelable>() {
    @Override
    public OrderBase$Results$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new OrderBase$Results$$Parcelable(OrderBase$Results$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public OrderBase$Results$$Parcelable[] newArray(int size) {
      return new OrderBase$Results$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results read(android.os.Parcel parcel$$0, org.parceler.IdentityCollection identityMap$$0) {
    int inputIdentity$$0 = parcel$$0.readInt();
    if (identityMap$$0.containsKey(inputIdentity$$0)) {
      // a reserved slot means the instance is still being built
      if (identityMap$$0.isReserved(inputIdentity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results) identityMap$$0.get(inputIdentity$$0);
    }
    int reservation$$0 = identityMap$$0.reserve();
    co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results results$$2 = new co.brivedex.niazjoo.Models.BaseModel.OrderBase.Results();
    // Registered before pagination and orders are read, so the instance is already in the
    // collection during those nested reads.
    identityMap$$0.put(reservation$$0, results$$2);
    results$$2.setPaginate(co.brivedex.niazjoo.Models.BaseModel.Pagination$$Parcelable.read(parcel$$0, identityMap$$0));
    int count$$2 = parcel$$0.readInt();
    ArrayList<co.brivedex.niazjoo.Models.BaseModel.OrderList> list$$3;
    // Any negative count is treated as null, not only the -1 that write produces.
    if (count$$2 < 0) {
      list$$3 = null;
    } else {
      // Capacity is preset to the count, and a count of 0 yields an empty list rather than null.
      list$$3 = new ArrayList<>(count$$2);
      for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
        list$$3.add(co.brivedex.niazjoo.Models.BaseModel.OrderList$$Parcelable.read(parcel$$0, identityMap$$0));
      }
    }
    // The restored list is always an ArrayList, whatever List type the original held.
    results$$2.setOrders(list$$3);
    identityMap$$0.put(inputIdentity$$0, results$$2);
    return results$$2;
  }

}
