/*
 * Carries an OrderDetail line through an Android Parcel: an id, a count, money and tax figures,
 * and a nested Products object. write sends the fields in a fixed mixed order of ints, doubles and
 * strings, with the Products subtree written inline through its own wrapper. read rebuilds the
 * object by consuming exactly that sequence. One IdentityCollection, opened by writeToParcel or
 * CREATOR, spans the whole pass, so a Products instance met again in the same pass is written once
 * and restored as one object.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OrderDetail$$Parcelable
    implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.BaseModel.OrderDetail>
{

  private co.brivedex.niazjoo.Models.BaseModel.OrderDetail orderDetail$$0;

  public OrderDetail$$Parcelable(co.brivedex.niazjoo.Models.BaseModel.OrderDetail orderDetail$$0) {
    this.orderDetail$$0 = orderDetail$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.brivedex.niazjoo.Models.BaseModel.OrderDetail getParcel() {
    return orderDetail$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(orderDetail$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.BaseModel.OrderDetail orderDetail$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(orderDetail$$1);
    if (identity$$0 != -1) {
      // already written: only the reference is stored
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(orderDetail$$1));
      // Wire order: tax amount, received points, product, total price, rate, discount amount,
      // price, count, discount, tax, id. Each write method matches its getter's type: tax_amount,
      // tax and id are ints, received_points, rate and count are doubles, and the money fields are
      // strings.
      parcel$$1.writeInt(orderDetail$$1.getTax_amount());
      parcel$$1.writeDouble(orderDetail$$1.getReceived_points());
      // The Products subtree sits in the middle of the record, so every later field is read
      // correctly only if Products$$Parcelable.read consumes exactly what its write produced.
      co.brivedex.niazjoo.Models.BaseModel.Products$$Parcelable.write(orderDetail$$1.getProduct(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(orderDetail$$1.getTotal_price());
      parcel$$1.writeDouble(orderDetail$$1.getRate());
      parcel$$1.writeString(orderDetail$$1.getDiscount_amount());
      parcel$$1.writeString(orderDetail$$1.getPrice());
      // count goes out as a double, so a fractional quantity such as 1.5 survives the round trip
      // unchanged.
      parcel$$1.writeDouble(orderDetail$$1.getCount());
      parcel$$1.writeString(orderDetail$$1.getDiscount());
      parcel$$1.writeInt(orderDetail$$1.getTax());
      parcel$$1.writeInt(orderDetail$$1.getId());
    }
  }

  public static final Parcelable.Creator<OrderDetail$$Parcelable> CREATOR = new Parcelable.Creator<OrderDetail$$Parcelable>() {
    @Override
    public OrderDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new OrderDetail$$Parcelable(OrderDetail$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public OrderDetail$$Parcelable[] newArray(int size) {
      return new OrderDetail$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.BaseModel.OrderDetail read(android.os.Parcel parcel$$0, org.parceler.IdentityCollection identityMap$$0) {
    int inputIdentity$$0 = parcel$$0.readInt();
    // A key seen earlier in this parcel returns that same OrderDetail instead of a copy.
    if (identityMap$$0.containsKey(inputIdentity$$0)) {
      // a reserved slot means the instance is still being built
      if (identityMap$$0.isReserved(inputIdentity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.brivedex.niazjoo.Models.BaseModel.OrderDetail) identityMap$$0.get(inputIdentity$$0);
    }
    int reservation$$0 = identityMap$$0.reserve();
    co.brivedex.niazjoo.Models.BaseModel.OrderDetail orderDetail$$2 = new co.brivedex.niazjoo.Models.BaseModel.OrderDetail();
    // Placed in the collection before the nested product read, as the other wrappers do.
    identityMap$$0.put(reservation$$0, orderDetail$$2);
    orderDetail$$2.setTax_amount(parcel$$0.readInt());
    orderDetail$$2.setReceived_points(parcel$$0.readDouble());
    // Products is read third, after tax amount and received points, matching its position in
    // write.
    orderDetail$$2.setProduct(co.brivedex.niazjoo.Models.BaseModel.Products$$Parcelable.read(parcel$$0, identityMap$$0));
    orderDetail$$2.setTotal_price(parcel$$0.readString());
    orderDetail$$2.setRate(parcel$$0.readDouble());
    orderDetail$$2.setDiscount_amount(parcel$$0.readString());
    orderDetail$$2.setPrice(parcel$$0.readString());
    orderDetail$$2.setCount(parcel$$0.readDouble());
    orderDetail$$2.setDiscount(parcel$$0.readString());
    orderDetail$$2.setTax(parcel$$0.readInt());
    orderDetail$$2.setId(parcel$$0.readInt());
    // Also stored under the parcel's key so later back-references find this instance.
    identityMap$$0.put(inputIdentity$$0, orderDetail$$2);
    return orderDetail$$2;
  }

}
