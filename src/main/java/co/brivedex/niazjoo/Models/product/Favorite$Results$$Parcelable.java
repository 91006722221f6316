/*
 * Parcels a Favorite.Results, whose payload is a list of Markets and an int count. write sends the
 * identity key, a length prefix, one Markets record per element via Markets$$Parcelable, and then
 * the count. read consumes the same sequence and rebuilds an ArrayList. The shared
 * IdentityCollection goes into every element call, so a Markets instance that appears twice is
 * written once and comes back as one object.
 */
package co.brivedex.niazjoo.Models.product;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.Markets$$Parcelable;
import co.brivedex.niazjoo.Models.product.Favorite.Results;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Favorite$Results$$Parcelable
    implements Parcelable, ParcelWrapper<Results>
{
  private Results results$$0;
  public static final Parcelable.Creator<Favorite$Results$$Parcelable> CREATOR = new Parcelable.Creator<Favorite$Results$$Parcelable>()
  {
    @Override
    public Favorite$Results$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Favorite$Results$$Parcelable(Favorite$Results$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Favorite$Results$$Parcelable[] newArray(int size)
    {
      return new Favorite$Results$$Parcelable[size];
    }
  };

  public Favorite$Results$$Parcelable(Results results)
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
    int size = parcel.readInt();
    ArrayList<Markets> list;
    // A negative size marks a null list
    if (size < 0)
      list = null;
    else
    {
      // Sized from the prefix. For example, a prefix of 3 reads three Markets records, while 0
      // yields an empty list rather than null, so empty and null stay distinct across the parcel.
      list = new ArrayList<>(size);
      for (int k = 0; k < size; k++)
        list.add(Markets$$Parcelable.read(parcel, identityMap));
    }
    results.setMarkets(list);
    // count is read only after every list element, because write places it after them. It is
    // carried as sent and is not derived from the list size.
    results.setCount(parcel.readInt());
    identityMap.put(identity, results);
    return results;
  }

  public static void write(Results results, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int i = identityMap.getKey(results);
    if (i != -1)
    {
      parcel.writeInt(i);
      return;
    }
    parcel.writeInt(identityMap.put(results));
    // -1 is the marker that read turns back into null. Any non-null list, even an empty one,
    // writes its real size.
    if (results.getMarkets() == null)
      parcel.writeInt(-1);
    else
    {
      parcel.writeInt(results.getMarkets().size());
      Iterator<Markets> iterator = results.getMarkets().iterator();
      while (iterator.hasNext())
      {
        Markets markets = iterator.next();
        Markets$$Parcelable.write(markets, parcel, flags, identityMap);
      }
    }
    parcel.writeInt(results.getCount());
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
    write(this.results$$0, parcel, flags, new IdentityCollection());
  }
}
