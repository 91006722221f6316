/*
 * Moves a CheckVersionAuthorizationResponse through a Parcel. Its results object is nested through
 * CheckVersionAuthorizationResultsModel$$Parcelable using the same IdentityCollection, so
 * instances shared between them stay shared. The stream for one response is an identity int, the
 * nested results block, the success int, then the developer and user message strings. write and
 * read must keep that order.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckVersionAuthorizationResponse$$Parcelable implements Parcelable, ParcelWrapper<co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse> {
  private co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse checkVersionAuthorizationResponse$$0;

  public CheckVersionAuthorizationResponse$$Parcelable(co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse checkVersionAuthorizationResponse$$2) {
    checkVersionAuthorizationResponse$$0 = checkVersionAuthorizationResponse$$2;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no stream content is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CheckVersionAuthorizationResponse$$Parcelable.write(checkVersionAuthorizationResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse checkVersionAuthorizationResponse$$1, Parcel parcel, int flags, IdentityCollection identityMap$$0) {
    // -1 marks a response not yet written during this pass.
    int identity = identityMap$$0.getKey(checkVersionAuthorizationResponse$$1);
    if (identity != -1) {
      // Already written, so the identity alone lets read hand back the same instance.
      parcel.writeInt(identity);
    } else {
      // Registering before writing results means any later reference to this response in the same
      // pass, nested ones included, writes only its key.
      parcel.writeInt(identityMap$$0.put(checkVersionAuthorizationResponse$$1));
      // The results block sits between the identity and the success code, and read calls the
      // matching nested read at the same point.
      CheckVersionAuthorizationResultsModel$$Parcelable.write(checkVersionAuthorizationResponse$$1.getResults(), parcel, flags, identityMap$$0);
      parcel.writeInt(checkVersionAuthorizationResponse$$1.getSuccess());
      parcel.writeString(checkVersionAuthorizationResponse$$1.getDeveloper_message());
      parcel.writeString(checkVersionAuthorizationResponse$$1.getUser_message());
    }
  }

  public static final Parcelable.Creator<CheckVersionAuthorizationResponse$$Parcelable> CREATOR = new Parcelable.Creator<CheckVersionAuthorizationResponse$$Parcelable>() {
    @Override
    public CheckVersionAuthorizationResponse$$Parcelable createFromParcel(Parcel parcel) {
      // CREATOR is how Android rebuilds the wrapper; a new IdentityCollection per call keeps
      // identities from separate parcels apart.
      return new CheckVersionAuthorizationResponse$$Parcelable(CheckVersionAuthorizationResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CheckVersionAuthorizationResponse$$Parcelable[] newArray(int size) {
      return new CheckVersionAuthorizationResponse$$Parcelable[size];
    }
  };

  public static co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse read(Parcel parcel, IdentityCollection identityMap$$1) {
    int identity = parcel.readInt();
    // For an identity already seen, this returns the cached response, or throws when its slot is
    // only reserved because the response is still under construction.
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity);
    }
    co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse checkVersionAuthorizationResponse$$3;
    // The empty response is stored under a reserved key before results are read, so the nested
    // read shares the same map.
    int identity$$0 = identityMap$$1.reserve();
    checkVersionAuthorizationResponse$$3 = new co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse();
    identityMap$$1.put(identity$$0, checkVersionAuthorizationResponse$$3);
    checkVersionAuthorizationResponse$$3.setResults(CheckVersionAuthorizationResultsModel$$Parcelable.read(parcel, identityMap$$1));
    checkVersionAuthorizationResponse$$3.setSuccess(parcel.readInt());
    checkVersionAuthorizationResponse$$3.setDeveloper_message(parcel.readString());
    checkVersionAuthorizationResponse$$3.setUser_message(parcel.readString());
    // Finally maps the identity taken from the parcel to the finished response.
    identityMap$$1.put(identity, checkVersionAuthorizationResponse$$3);
    return checkVersionAuthorizationResponse$$3;
  }

  @Override
  public co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse getParcel() {
    return checkVersionAuthorizationResponse$$0;
  }
}
