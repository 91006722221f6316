/*
 * Flattens an OrderBase response into an Android Parcel and rebuilds it. The nested Results goes
 * first through its own wrapper, then the success code and the two message strings. writeToParcel
 * and CREATOR.createFromParcel each open a new IdentityCollection, and the static write and read
 * walk the whole object tree with that one collection, so an instance met twice is stored once and
 * restored as the same object. Fields are positional, so read must consume them in the order write
 * produced them.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OrderBase$$Parcelable
    implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.BaseModel.OrderBase>
{

  private co.brivedex.niazjoo.Models.BaseModel.OrderBase orderBase$$0;

  public OrderBase$$Parcelable(co.brivedex.niazjoo.Models.BaseModel.OrderBase orderBase$$0) {
    this.orderBase$$0 = orderBase$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.brivedex.niazjoo.Models.BaseModel.OrderBase getParcel() {
    return orderBase$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(orderBase$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.BaseModel.OrderBase orderBase$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(orderBase$$1);
    // -1 from getKey means this object is new to the current write.
    if (identity$$0 != -1) {
      // already written: only the reference is stored
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(orderBase$$1));
      // Results writes its whole subtree, including pagination and every order, before any scalar
      // field of this object, and read takes it first for the same reason.
      co.brivedex.niazjoo.Models.BaseModel.OrderBase$Results$$Parcelable.write(orderBase$$1.getResults(), parcel$$1, flags$$0, identityMap$$0);
      // success and the two messages come from accessors inherited from BaseResponse, and success
      // travels as an int.
      parcel$$1.writeInt(orderBase$$1.getSuccess());
      parcel$$1.writeString(orderBase$$1.getDeveloper_message());
      parcel$$1.writeString(orderBase$$1.getUser_message());
    }
  }

  public static final Parcelable.Creator<OrderBase$$Parcelable> CREATOR = new Parcelable.Creator<OrderBase$$Parcelable>() {
    @Override
    public OrderBase$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new OrderBase$$Parcelable(OrderBase$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public OrderBase$$Parcelable[] newArray(int size) {
      return new OrderBase$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.BaseModel.OrderBase read(android.os.Parcel parcel$$0, org.parceler.IdentityCollection identityMap$$0) {
    int inputIdentity$$0 = parcel$$0.readInt();
    // A known key returns the object built earlier from this parcel, so shared references survive
    // the round trip.
    if (identityMap$$0.containsKey(inputIdentity$$0)) {
      // a reserved slot means the instance is still being built
      if (identityMap$$0.isReserved(inputIdentity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.brivedex.niazjoo.Models.BaseModel.OrderBase) identityMap$$0.get(inputIdentity$$0);
    }
    int reservation$$0 = identityMap$$0.reserve();
    co.brivedex.niazjoo.Models.BaseModel.OrderBase orderBase$$2 = new co.brivedex.niazjoo.Models.BaseModel.OrderBase();
    // The empty OrderBase is in the collection before Results is read, so the nested read runs
    // with it already registered.
    identityMap$$0.put(reservation$$0, orderBase$$2);
    orderBase$$2.setResults(co.brivedex.niazjoo.Models.BaseModel.OrderBase$Results$$Parcelable.read(parcel$$0, identityMap$$0));
    orderBase$$2.setSuccess(parcel$$0.readInt());
    orderBase$$2.setDeveloper_message(parcel$$0.readString());
    orderBase$$2.setUser_message(parcel$$0.readString());
    // Registering it under the parcel's key as well lets later back-references that carry this key
    // resolve to this instance.
    identityMap$$0.put(inputIdentity$$0, orderBase$$2);
    return orderBase$$2;
  }

}
