/*
 * Parcels a Favorite.Delivery_cost, which is a pair of ints named from and to. write emits the
 * identity key, then from, then to, and read takes them back in that order. CREATOR and
 * writeToParcel handle single top-level transfers, each with a new IdentityCollection. The static
 * pair can also be called by another wrapper that passes in its shared map.
 */
package co.brivedex.niazjoo.Models.product;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.niazjoo.Models.product.Favorite.Delivery_cost;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Favorite$Delivery_cost$$Parcelable
    implements Parcelable, ParcelWrapper<Delivery_cost>
{
  private Delivery_cost delivery_cost$$0;
  public static final Parcelable.Creator<Favorite$Delivery_cost$$Parcelable> CREATOR = new Parcelable.Creator<Favorite$Delivery_cost$$Parcelable>()
  {
    @Override
    public Favorite$Delivery_cost$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Favorite$Delivery_cost$$Parcelable(Favorite$Delivery_cost$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Favorite$Delivery_cost$$Parcelable[] newArray(int size)
    {
      return new Favorite$Delivery_cost$$Parcelable[size];
    }
  };

  public Favorite$Delivery_cost$$Parcelable(Delivery_cost deliveryCost)
  {
    this.delivery_cost$$0 = deliveryCost;
  }

  public static Delivery_cost read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // Instance already seen in this parcel
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Delivery_cost)identityMap.get(identity);
    }
    int i = identityMap.reserve();
    Delivery_cost deliveryCost = new Delivery_cost();
    identityMap.put(i, deliveryCost);
    // from is read before to. Swapping these two lines would silently swap the values, because
    // both are ints and nothing in the stream marks which is which.
    deliveryCost.setFrom(parcel.readInt());
    deliveryCost.setTo(parcel.readInt());
    identityMap.put(identity, deliveryCost);
    return deliveryCost;
  }

  /**
   * For example, writing a Delivery_cost with from 2 and to 5 for the first time emits its new
   * key, then 2, then 5. Writing the same instance again in that pass emits only the key.
   */
  public static void write(Delivery_cost deliveryCost, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int i = identityMap.getKey(deliveryCost);
    if (i != -1)
    {
      parcel.writeInt(i);
      return;
    }
    parcel.writeInt(identityMap.put(deliveryCost));
    parcel.writeInt(deliveryCost.getFrom());
    parcel.writeInt(deliveryCost.getTo());
  }

  @Override
  public int describeContents()
  {
    // 0 tells Android that the parcel contents include no file descriptors.
    return 0;
  }

  @Override
  public Delivery_cost getParcel()
  {
    return this.delivery_cost$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.delivery_cost$$0, parcel, flags, new IdentityCollection());
  }
}
