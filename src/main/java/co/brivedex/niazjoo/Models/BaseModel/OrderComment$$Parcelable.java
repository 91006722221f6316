/*
 * Writes an OrderComment into an Android Parcel and reads it back: the user and market comment
 * texts, their times and verified flags, the average rate and the id. It holds only strings and
 * ints, so apart from its identity key nothing nested is written. writeToParcel and
 * CREATOR.createFromParcel open a fresh IdentityCollection, while the static write and read accept
 * a shared one so a caller parcelling a larger graph can reuse it.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OrderComment$$Parcelable
    implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.BaseModel.OrderComment>
{

  private co.brivedex.niazjoo.Models.BaseModel.OrderComment orderComment$$0;

  public OrderComment$$Parcelable(co.brivedex.niazjoo.Models.BaseModel.OrderComment orderComment$$0) {
    this.orderComment$$0 = orderComment$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.brivedex.niazjoo.Models.BaseModel.OrderComment getParcel() {
    return orderComment$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(orderComment$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.BaseModel.OrderComment orderComment$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(orderComment$$1);
    // An instance already written into this collection is stored again as just its key.
    if (identity$$0 != -1) {
      // already written: only the reference is stored
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(orderComment$$1));
      // This sequence is the wire format: market comment, rate, user time, market time, id, user
      // flag, user comment, market flag. read consumes exactly this sequence, and reordering only
      // one side shifts every later value into the wrong field.
      parcel$$1.writeString(orderComment$$1.getMarket_comment());
      // Ints and strings alternate, so a mismatch between write and read misreads the types as
      // well as the values.
      parcel$$1.writeInt(orderComment$$1.getAverage_rate());
      parcel$$1.writeString(orderComment$$1.getUser_comment_time());
      parcel$$1.writeString(orderComment$$1.getMarket_comment_time());
      // The id sits in the middle of the record; only the identity key comes before the fields.
      parcel$$1.writeInt(orderComment$$1.getId());
      parcel$$1.writeInt(orderComment$$1.getUser_comment_verified());
      parcel$$1.writeString(orderComment$$1.getUser_comment());
      parcel$$1.writeInt(orderComment$$1.getMarket_comment_verified());
    }
  }

  public static final Parcelable.Creator<OrderComment$$Parcelable> CREATOR = new Parcelable.Creator<OrderComment$$Parcelable>() {
    @Override
    public OrderComment$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new OrderComment$$Parcelable(OrderComment$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public OrderComment$$Parcelable[] newArray(int size) {
      return new OrderComment$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.BaseModel.OrderComment read(android.os.Parcel parcel$$0, org.parceler.IdentityCollection identityMap$$0) {
    int inputIdentity$$0 = parcel$$0.readInt();
    // A known key means this comment was already rebuilt from the same parcel, so that instance is
    // reused.
    if (identityMap$$0.containsKey(inputIdentity$$0)) {
      // a reserved slot means the instance is still being built
      if (identityMap$$0.isReserved(inputIdentity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.brivedex.niazjoo.Models.BaseModel.OrderComment) identityMap$$0.get(inputIdentity$$0);
    }
    int reservation$$0 = identityMap$$0.reserve();
    co.brivedex.niazjoo.Models.BaseModel.OrderComment orderComment$$2 = new co.brivedex.niazjoo.Models.BaseModel.OrderComment();
    // Entered in the collection before its fields are filled, as in the other wrappers.
    identityMap$$0.put(reservation$$0, orderComment$$2);
    orderComment$$2.setMarket_comment(parcel$$0.readString());
    orderComment$$2.setAverage_rate(parcel$$0.readInt());
    orderComment$$2.setUser_comment_time(parcel$$0.readString());
    orderComment$$2.setMarket_comment_time(parcel$$0.readString());
    orderComment$$2.setId(parcel$$0.readInt());
    orderComment$$2.setUser_comment_verified(parcel$$0.readInt());
    orderComment$$2.setUser_comment(parcel$$0.readString());
    orderComment$$2.setMarket_comment_verified(parcel$$0.readInt());
    // Stored again under the key taken from the parcel so later references resolve to it.
    identityMap$$0.put(inputIdentity$$0, orderComment$$2);
    return orderComment$$2;
  }

}
