/*
 * Copies an OrderCreate.Factor_details to and from an Android Parcel. read and write are the
 * working pair. OrderCreate$Results$$Parcelable calls them directly with its shared
 * IdentityCollection, while CREATOR and writeToParcel each start a new map. After the identity key
 * the payload is three doubles (discount, price, count) and then two ints (received points,
 * payable price). Both methods must keep that sequence and those widths.
 */
package co.brivedex.niazjoo.Models.order;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.niazjoo.Models.order.OrderCreate.Factor_details;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderCreate$Factor_details$$Parcelable
    implements Parcelable, ParcelWrapper<Factor_details>
{
  private Factor_details factor_details$$0;
  public static final Parcelable.Creator<OrderCreate$Factor_details$$Parcelable> CREATOR = new Parcelable.Creator<OrderCreate$Factor_details$$Parcelable>()
  {
    @Override
    public OrderCreate$Factor_details$$Parcelable createFromParcel(Parcel parcel)
    {
      return new OrderCreate$Factor_details$$Parcelable(OrderCreate$Factor_details$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public OrderCreate$Factor_details$$Parcelable[] newArray(int size)
    {
      return new OrderCreate$Factor_details$$Parcelable[size];
    }
  };

  public OrderCreate$Factor_details$$Parcelable(Factor_details factorDetails)
  {
    this.factor_details$$0 = factorDetails;
  }

  public static Factor_details read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // Instance already seen in this parcel
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Factor_details)identityMap.get(identity);
    }
    // The reserved key is filled at once, so a later back reference to it resolves to this object
    // even though its fields are still zero.
    int i = identityMap.reserve();
    Factor_details factorDetails = new Factor_details();
    identityMap.put(i, factorDetails);
    factorDetails.setTotal_discount(parcel.readDouble());
    factorDetails.setTotal_price(parcel.readDouble());
    factorDetails.setTotal_count(parcel.readDouble());
    // readInt here pairs with writeInt in write. Reading an int field as a double, or the reverse,
    // would consume the wrong number of bytes and misalign every value that follows.
    factorDetails.setTotal_received_points(parcel.readInt());
    factorDetails.setPayable_price(parcel.readInt());
    identityMap.put(identity, factorDetails);
    return factorDetails;
  }

  public static void write(Factor_details factorDetails, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int i = identityMap.getKey(factorDetails);
    if (i != -1)
    {
      parcel.writeInt(i);
      return;
    }
    // put registers the instance and returns its new key, which is written first so read can
    // recognise a repeat. For example, if the same Factor_details is written twice in one pass,
    // the second time only that key goes out.
    parcel.writeInt(identityMap.put(factorDetails));
    parcel.writeDouble(factorDetails.getTotal_discount());
    parcel.writeDouble(factorDetails.getTotal_price());
    parcel.writeDouble(factorDetails.getTotal_count());
    parcel.writeInt(factorDetails.getTotal_received_points());
    parcel.writeInt(factorDetails.getPayable_price());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Factor_details getParcel()
  {
    return this.factor_details$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.factor_details$$0, parcel, flags, new IdentityCollection());
  }
}
