/*
 * Moves a MoreContact into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel
 * each open a fresh IdentityCollection and pass it to the static write and read. Those two methods
 * are public, so a caller parcelling a larger object graph can share one collection, the way this
 * class hands its own collection to Literal$$Parcelable. The parcel holds positional values only,
 * so read must take description, contact title and value in exactly the order write put them.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MoreContact$$Parcelable
    implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.BaseModel.MoreContact>
{

  private co.brivedex.niazjoo.Models.BaseModel.MoreContact moreContact$$0;

  public MoreContact$$Parcelable(co.brivedex.niazjoo.Models.BaseModel.MoreContact moreContact$$0) {
    this.moreContact$$0 = moreContact$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special contents are written, so the bitmask is zero.
    return 0;
  }

  @Override
  public co.brivedex.niazjoo.Models.BaseModel.MoreContact getParcel() {
    return moreContact$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(moreContact$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.BaseModel.MoreContact moreContact$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet in this collection, so a second occurrence of the same
    // instance within one write is stored as its key alone.
    int identity$$0 = identityMap$$0.getKey(moreContact$$1);
    if (identity$$0 != -1) {
      // already written: only the reference is stored
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key, which goes first so read can recognise
      // the object before its fields follow.
      parcel$$1.writeInt(identityMap$$0.put(moreContact$$1));
      parcel$$1.writeString(moreContact$$1.getDescription());
      // The nested Literal shares the identity collection and the flags, so a Literal met more
      // than once in one write is written in full only the first time.
      co.brivedex.niazjoo.Models.BaseModel.Literal$$Parcelable.write(moreContact$$1.getContact_title(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(moreContact$$1.getValue());
    }
  }

  public static final Parcelable.Creator<MoreContact$$Parcelable> CREATOR = new Parcelable.Creator<MoreContact$$Parcelable>() {
    @Override
    public MoreContact$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
      return new MoreContact$$Parcelable(MoreContact$$Parcelable.read(parcel$$0, new org.parceler.IdentityCollection()));
    }

    @Override
    public MoreContact$$Parcelable[] newArray(int size) {
      return new MoreContact$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.BaseModel.MoreContact read(android.os.Parcel parcel$$0, org.parceler.IdentityCollection identityMap$$0) {
    int inputIdentity$$0 = parcel$$0.readInt();
    // A key already in the collection is a back-reference to an object read earlier from this same
    // parcel, and that instance is returned rather than a copy.
    if (identityMap$$0.containsKey(inputIdentity$$0)) {
      // a reserved slot means the instance is still being built
      if (identityMap$$0.isReserved(inputIdentity$$0)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.brivedex.niazjoo.Models.BaseModel.MoreContact) identityMap$$0.get(inputIdentity$$0);
    }
    int reservation$$0 = identityMap$$0.reserve();
    co.brivedex.niazjoo.Models.BaseModel.MoreContact moreContact$$2 = new co.brivedex.niazjoo.Models.BaseModel.MoreContact();
    // The empty instance sits in a reserved slot before any field is read, so it is already in the
    // collection while the nested Literal read runs.
    identityMap$$0.put(reservation$$0, moreContact$$2);
    moreContact$$2.setDescription(parcel$$0.readString());
    moreContact$$2.setContact_title(co.brivedex.niazjoo.Models.BaseModel.Literal$$Parcelable.read(parcel$$0, identityMap$$0));
    moreContact$$2.setValue(parcel$$0.readString());
    // Storing it under the key read from the parcel lets later back-references that carry this key
    // resolve to this instance.
    identityMap$$0.put(inputIdentity$$0, moreContact$$2);
    return moreContact$$2;
  }

}
