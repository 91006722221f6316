/*
 * Parcels an OrderCreate.Results by chaining to the wrappers of its members. write emits the
 * identity key, the Factor_details record, the bank URL string and the OrderList record, and read
 * rebuilds them in that same order. One IdentityCollection is threaded through every static call.
 * An object shared across the tree is therefore written once and comes back as a single instance.
 */
package co.brivedex.niazjoo.Models.order;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.niazjoo.Models.BaseModel.OrderList$$Parcelable;
import co.brivedex.niazjoo.Models.order.OrderCreate.Results;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderCreate$Results$$Parcelable
    implements Parcelable, ParcelWrapper<Results>
{
  private Results results$$0;
  public static final Parcelable.Creator<OrderCreate$Results$$Parcelable> CREATOR = new Parcelable.Creator<OrderCreate$Results$$Parcelable>()
  {
    @Override
    public OrderCreate$Results$$Parcelable createFromParcel(Parcel parcel)
    {
      return new OrderCreate$Results$$Parcelable(OrderCreate$Results$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public OrderCreate$Results$$Parcelable[] newArray(int size)
    {
      return new OrderCreate$Results$$Parcelable[size];
    }
  };

  public OrderCreate$Results$$Parcelable(Results results)
  {
    this.results$$0 = results;
  }

  public static Results read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // Instance already seen in this parcel
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Results)identityMap.get(identity);
    }
    int i = identityMap.reserve();
    Results results = new Results();
    identityMap.put(i, results);
    // Nested reads receive the same identityMap. A new map here would fail to resolve back
    // references that the writer encoded as keys from the outer pass.
    results.setFactor_details(OrderCreate$Factor_details$$Parcelable.read(parcel, identityMap));
    results.setBank_url(parcel.readString());
    results.setOrder(OrderList$$Parcelable.read(parcel, identityMap));
    identityMap.put(identity, results);
    return results;
  }

  public static void write(Results results, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A Results already written in this pass is emitted as just its key, and none of its members
    // are written again.
    int i = identityMap.getKey(results);
    if (i != -1)
    {
      parcel.writeInt(i);
      return;
    }
    parcel.writeInt(identityMap.put(results));
    OrderCreate$Factor_details$$Parcelable.write(results.getFactor_details(), parcel, flags, identityMap);
    parcel.writeString(results.getBank_url());
    OrderList$$Parcelable.write(results.getOrder(), parcel, flags, identityMap);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Results getParcel()
  {
    return this.results$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts its numbering afresh. This matches createFromParcel, which also
    // begins with an empty collection.
    write(this.results$$0, parcel, flags, new IdentityCollection());
  }
}
