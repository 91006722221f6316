/*
 * Flattens a MarketAdvanceSearch into an Android Parcel and rebuilds it, wrapping the object so it
 * can travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection. The
 * static write and read take one in, so the nested Results, Markets and Pagination writers share
 * it, and an object met a second time is written as its identity number alone. Fields are written
 * and read in one fixed order (results, success, developer message, user message), so write and
 * read must change together.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MarketAdvanceSearch$$Parcelable
        implements Parcelable, ParcelWrapper<MarketAdvanceSearch> {
  private MarketAdvanceSearch marketAdvanceSearch$$0;

  /**
   * The platform uses this to rebuild instances, and each top-level read starts with an empty
   * identity map.
   */
  public static final Creator<MarketAdvanceSearch$$Parcelable> CREATOR = new Creator<MarketAdvanceSearch$$Parcelable>() {
    @Override
    public MarketAdvanceSearch$$Parcelable createFromParcel(Parcel parcel) {
      return new MarketAdvanceSearch$$Parcelable(MarketAdvanceSearch$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MarketAdvanceSearch$$Parcelable[] newArray(int size) {
      return new MarketAdvanceSearch$$Parcelable[size];
    }
  };

  public MarketAdvanceSearch$$Parcelable(MarketAdvanceSearch marketAdvanceSearch$$2) {
    marketAdvanceSearch$$0 = marketAdvanceSearch$$2;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so the flag mask is zero.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(marketAdvanceSearch$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(MarketAdvanceSearch marketAdvanceSearch$$1, Parcel parcel, int flags, IdentityCollection identityMap$$2) {
    // getKey yields -1 for an object not yet written; otherwise only its identity goes out, so a
    // repeated reference costs one int and is restored as the same instance.
    int identity$$0 = identityMap$$2.getKey(marketAdvanceSearch$$1);
    if (identity$$0 != -1) {
      parcel.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new identity, which is written ahead of the field
      // data.
      parcel.writeInt(identityMap$$2.put(marketAdvanceSearch$$1));
      co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch$Results$$Parcelable.write(marketAdvanceSearch$$1.getResults(), parcel, flags, identityMap$$2);
      parcel.writeInt(marketAdvanceSearch$$1.getSuccess());
      parcel.writeString(marketAdvanceSearch$$1.getDeveloper_message());
      parcel.writeString(marketAdvanceSearch$$1.getUser_message());
    }
  }

  public static MarketAdvanceSearch read(Parcel parcel, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel.readInt();
    // A known identity is a back-reference to an object already read; if that identity is still
    // only reserved, the object points back to itself while it is being built.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MarketAdvanceSearch) identityMap$$2.get(identity$$1);
    }
    int key$$0 = identityMap$$2.reserve();
    // The empty object is stored under the reserved key before its fields are read, so nested
    // reads that refer back to it can find it.
    MarketAdvanceSearch marketAdvanceSearch$$4 = new MarketAdvanceSearch();
    identityMap$$2.put(key$$0, marketAdvanceSearch$$4);
    marketAdvanceSearch$$4.setResults(co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch$Results$$Parcelable.read(parcel, identityMap$$2));
    // Reads must mirror write exactly; swapping the two readString calls would silently swap the
    // developer and user messages.
    marketAdvanceSearch$$4.setSuccess(parcel.readInt());
    marketAdvanceSearch$$4.setDeveloper_message(parcel.readString());
    marketAdvanceSearch$$4.setUser_message(parcel.readString());
    identityMap$$2.put(identity$$1, marketAdvanceSearch$$4);
    return marketAdvanceSearch$$4;
  }

  @Override
  public MarketAdvanceSearch getParcel() {
    return marketAdvanceSearch$$0;
  }
}
