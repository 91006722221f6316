/*
 * Serialises the Results part of a market search response, a list of Markets plus a Pagination,
 * into a Parcel and back, following the same pattern as the outer response wrapper. The outer
 * wrapper's write and read call it with their shared IdentityCollection. It then hands each market
 * and the pagination to their own wrappers with that same collection, so an object repeated
 * anywhere in the tree is written once. The layout is identity, then list length or -1, then each
 * market, then pagination.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch.Results;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class MarketAdvanceSearch$Results$$Parcelable
        implements Parcelable, ParcelWrapper<Results> {
  private Results results$$0;

  public static final Creator<MarketAdvanceSearch$Results$$Parcelable> CREATOR = new Creator<MarketAdvanceSearch$Results$$Parcelable>() {
    @Override
    public MarketAdvanceSearch$Results$$Parcelable createFromParcel(Parcel parcel) {
      return new MarketAdvanceSearch$Results$$Parcelable(MarketAdvanceSearch$Results$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MarketAdvanceSearch$Results$$Parcelable[] newArray(int size) {
      return new MarketAdvanceSearch$Results$$Parcelable[size];
    }
  };

  public MarketAdvanceSearch$Results$$Parcelable(Results results$$2) {
    results$$0 = results$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(results$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(Results results$$1, Parcel parcel, int flags, IdentityCollection identityMap$$2) {
    int identity$$0 = identityMap$$2.getKey(results$$1);
    if (identity$$0 != -1) {
      parcel.writeInt(identity$$0);
    } else {
      parcel.writeInt(identityMap$$2.put(results$$1));
      // A null list is marked with length -1, which keeps it apart from an empty list; an empty
      // list writes 0 and no items, and read restores the two cases separately.
      if (results$$1.getMarkets() == null) {
        parcel.writeInt(-1);
      } else {
        // Example: two markets write 2 followed by each market's record, except that a market
        // already written appears only as its identity.
        parcel.writeInt(results$$1.getMarkets().size());
        for (Markets markets$$2 : results$$1.getMarkets()) {
          co.brivedex.niazjoo.Models.BaseModel.Markets$$Parcelable.write(markets$$2, parcel, flags, identityMap$$2);
        }
      }
      co.brivedex.niazjoo.Models.BaseModel.Pagination$$Parcelable.write(results$$1.getPagination(), parcel, flags, identityMap$$2);
    }
  }

  public static Results read(Parcel parcel, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Results) identityMap$$2.get(identity$$1);
    }
    int key$$0 = identityMap$$2.reserve();
    Results results$$4 = new Results();
    identityMap$$2.put(key$$0, results$$4);
    int length$$0 = parcel.readInt();
    ArrayList<Markets> collection$$1;
    // Any negative length means null, matching the -1 written for a missing list.
    if (length$$0 < 0) {
      collection$$1 = null;
    } else {
      // The list is sized from the stored count and filled in stored order, so item order survives
      // the round trip.
      collection$$1 = new ArrayList<>(length$$0);
      for (int i$$1 = 0; i$$1 < length$$0; i$$1++) {
        collection$$1.add(co.brivedex.niazjoo.Models.BaseModel.Markets$$Parcelable.read(parcel, identityMap$$2));
      }
    }
    results$$4.setMarkets(collection$$1);
    // Pagination has to be read after all markets, because write put it after the list.
    results$$4.setPagination(co.brivedex.niazjoo.Models.BaseModel.Pagination$$Parcelable.read(parcel, identityMap$$2));
    // The finished object is recorded under the identity taken from the parcel, so later
    // back-references to it resolve to this instance.
    identityMap$$2.put(identity$$1, results$$4);
    return results$$4;
  }

  @Override
  public Results getParcel() {
    return results$$0;
  }
}
