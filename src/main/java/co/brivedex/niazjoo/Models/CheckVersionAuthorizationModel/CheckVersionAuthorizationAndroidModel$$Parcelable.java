/*
 * Moves a CheckVersionAuthorizationAndroidModel through an Android Parcel using Parceler's
 * IdentityCollection. writeToParcel and CREATOR each start a fresh collection and hand off to the
 * static write and read. Other wrappers can also call write and read with a shared collection, so
 * an instance met twice is sent once. write emits an identity int and then the four fields, and
 * read must consume them in that exact order.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckVersionAuthorizationAndroidModel$$Parcelable implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel> {
  private co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel checkVersionAuthorizationAndroidModel$$0;

  public CheckVersionAuthorizationAndroidModel$$Parcelable(co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel checkVersionAuthorizationAndroidModel$$2) {
    checkVersionAuthorizationAndroidModel$$0 = checkVersionAuthorizationAndroidModel$$2;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CheckVersionAuthorizationAndroidModel$$Parcelable.write(checkVersionAuthorizationAndroidModel$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel checkVersionAuthorizationAndroidModel$$1, Parcel parcel, int flags, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an instance not yet written in this pass.
    int identity = identityMap$$0.getKey(checkVersionAuthorizationAndroidModel$$1);
    if (identity != -1) {
      // A repeat reference writes only its identity: if the first put returned 3, every later
      // occurrence in the pass writes just 3.
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key, which is written ahead of the fields
      // so read can match it.
      parcel.writeInt(identityMap$$0.put(checkVersionAuthorizationAndroidModel$$1));
      // Field order here (version, mandatory, direct link, market link) is the order read must
      // follow.
      parcel.writeInt(checkVersionAuthorizationAndroidModel$$1.getLast_version());
      parcel.writeInt(checkVersionAuthorizationAndroidModel$$1.getMandatory());
      parcel.writeString(checkVersionAuthorizationAndroidModel$$1.getDirect_link());
      parcel.writeString(checkVersionAuthorizationAndroidModel$$1.getMarket_link());
    }
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper, and each unparcel uses a
   * new identity map.
   */
  public static final Parcelable.Creator<CheckVersionAuthorizationAndroidModel$$Parcelable> CREATOR = new Parcelable.Creator<CheckVersionAuthorizationAndroidModel$$Parcelable>() {
    @Override
    public CheckVersionAuthorizationAndroidModel$$Parcelable createFromParcel(Parcel parcel) {
      return new CheckVersionAuthorizationAndroidModel$$Parcelable(CheckVersionAuthorizationAndroidModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CheckVersionAuthorizationAndroidModel$$Parcelable[] newArray(int size) {
      return new CheckVersionAuthorizationAndroidModel$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel read(Parcel parcel, IdentityCollection identityMap$$1) {
    int identity = parcel.readInt();
    // A known identity means the instance was already read in this pass, so it is reused.
    if (identityMap$$1.containsKey(identity)) {
      // A slot that is reserved but not yet filled means the object is still being built and
      // refers back to itself, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity);
    }
    co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel checkVersionAuthorizationAndroidModel$$3;
    // The slot is reserved and the empty instance stored before any field is read.
    int identity$$0 = identityMap$$1.reserve();
    checkVersionAuthorizationAndroidModel$$3 = new co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel();
    identityMap$$1.put(identity$$0, checkVersionAuthorizationAndroidModel$$3);
    checkVersionAuthorizationAndroidModel$$3.setLast_version(parcel.readInt());
    checkVersionAuthorizationAndroidModel$$3.setMandatory(parcel.readInt());
    checkVersionAuthorizationAndroidModel$$3.setDirect_link(parcel.readString());
    checkVersionAuthorizationAndroidModel$$3.setMarket_link(parcel.readString());
    // Maps the identity read from the parcel to the finished instance, so later occurrences of
    // that number resolve to it.
    identityMap$$1.put(identity, checkVersionAuthorizationAndroidModel$$3);
    return checkVersionAuthorizationAndroidModel$$3;
  }

  @Override
  public co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationAndroidModel getParcel() {
    return checkVersionAuthorizationAndroidModel$$0;
  }
}
