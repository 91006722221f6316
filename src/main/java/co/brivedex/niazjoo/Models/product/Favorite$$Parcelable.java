/*
 * Carries a Favorite through an Android Parcel. read and write form a pair over one
 * IdentityCollection and delegate the results object to Favorite$Results$$Parcelable. For each
 * instance the stream holds its identity key, the results record, the success int, and then the
 * developer and user message strings.
 */
package co.brivedex.niazjoo.Models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Favorite$$Parcelable
    implements Parcelable, ParcelWrapper<Favorite>
{
  private Favorite favorite$$0;
  public static final Parcelable.Creator<Favorite$$Parcelable> CREATOR = new Parcelable.Creator<Favorite$$Parcelable>()
  {
    @Override
    public Favorite$$Parcelable createFromParcel(Parcel parcel)
    {
      // The Creator starts an empty IdentityCollection, so keys read here refer only to objects
      // from this same parcel.
      return new Favorite$$Parcelable(Favorite$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Favorite$$Parcelable[] newArray(int size)
    {
      return new Favorite$$Parcelable[size];
    }
  };

  public Favorite$$Parcelable(Favorite favorite)
  {
    this.favorite$$0 = favorite;
  }

  public static Favorite read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    // Instance already seen in this parcel
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (Favorite)identityMap.get(identity);
    }
    // The new, still empty Favorite is stored under the reserved key before
    // Favorite$Results$$Parcelable.read runs. Any nested reference back to it then resolves
    // instead of throwing.
    int i = identityMap.reserve();
    Favorite favorite = new Favorite();
    identityMap.put(i, favorite);
    favorite.setResults(Favorite$Results$$Parcelable.read(parcel, identityMap));
    favorite.setSuccess(parcel.readInt());
    favorite.setDeveloper_message(parcel.readString());
    favorite.setUser_message(parcel.readString());
    identityMap.put(identity, favorite);
    return favorite;
  }

  public static void write(Favorite favorite, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // Any key other than -1 means this Favorite was written earlier in the pass. Only the key is
    // written, and read returns that earlier instance.
    int i = identityMap.getKey(favorite);
    if (i != -1)
    {
      parcel.writeInt(i);
      return;
    }
    parcel.writeInt(identityMap.put(favorite));
    Favorite$Results$$Parcelable.write(favorite.getResults(), parcel, flags, identityMap);
    parcel.writeInt(favorite.getSuccess());
    parcel.writeString(favorite.getDeveloper_message());
    parcel.writeString(favorite.getUser_message());
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Favorite getParcel()
  {
    return this.favorite$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.favorite$$0, parcel, flags, new IdentityCollection());
  }
}
