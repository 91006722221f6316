/*
 * Carries an OrderCreate inside an Android Parcel. writeToParcel and CREATOR each open a fresh
 * IdentityCollection and pass it to the static write and read. These two hand the same map to
 * OrderCreate$Results$$Parcelable, so nested objects share one key numbering per pass. read must
 * consume values in exactly the order write emits them: identity key, results, success, developer
 * message, user message. Reordering either side shifts every later value.
 */
package co.brivedex.niazjoo.Models.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderCreate$$Parcelable
    implements Parcelable, ParcelWrapper<OrderCreate>
{
  private OrderCreate orderCreate$$0;
  public static final Parcelable.Creator<OrderCreate$$Parcelable> CREATOR = new Parcelable.Creator<OrderCreate$$Parcelable>()
  {
    @Override
    public OrderCreate$$Parcelable createFromParcel(Parcel parcel)
    {
      return new OrderCreate$$Parcelable(OrderCreate$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public OrderCreate$$Parcelable[] newArray(int size)
    {
      return new OrderCreate$$Parcelable[size];
    }
  };

  public OrderCreate$$Parcelable(OrderCreate orderCreate)
  {
    this.orderCreate$$0 = orderCreate;
  }

  public static OrderCreate read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // Instance already seen in this parcel
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (OrderCreate)identityMap.get(identity);
    }
    // A key is reserved and the empty object is stored under it before any nested field is read. A
    // nested value that points back to that key then receives this object instead of the
    // reserved-slot exception.
    int i = identityMap.reserve();
    OrderCreate orderCreate = new OrderCreate();
    identityMap.put(i, orderCreate);
    orderCreate.setResults(OrderCreate$Results$$Parcelable.read(parcel, identityMap));
    // OrderCreate declares none of these three setters itself, so they are inherited through
    // BaseResponse.
    orderCreate.setSuccess(parcel.readInt());
    orderCreate.setDeveloper_message(parcel.readString());
    orderCreate.setUser_message(parcel.readString());
    identityMap.put(identity, orderCreate);
    return orderCreate;
  }

  public static void write(OrderCreate orderCreate, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey returns -1 for an instance not yet written in this pass. An instance already written
    // goes out as its key alone, a single int, and read resolves that key from the map.
    int i = identityMap.getKey(orderCreate);
    if (i != -1)
    {
      parcel.writeInt(i);
      return;
    }
    parcel.writeInt(identityMap.put(orderCreate));
    OrderCreate$Results$$Parcelable.write(orderCreate.getResults(), parcel, flags, identityMap);
    parcel.writeInt(orderCreate.getSuccess());
    parcel.writeString(orderCreate.getDeveloper_message());
    parcel.writeString(orderCreate.getUser_message());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public OrderCreate getParcel()
  {
    return this.orderCreate$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.orderCreate$$0, parcel, flags, new IdentityCollection());
  }
}
