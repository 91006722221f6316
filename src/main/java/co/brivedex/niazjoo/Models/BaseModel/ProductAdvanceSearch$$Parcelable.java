/*
 * Lets a ProductAdvanceSearch response travel through a Parcel. write puts out its identity, its
 * Results, and then the success int and two message strings it inherits from BaseResponse; read
 * takes them back in that same order. Results is handled by
 * ProductAdvanceSearch$Results$$Parcelable with the same IdentityCollection, so an object shared
 * between the response and its results is written once.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductAdvanceSearch$$Parcelable
    implements Parcelable, ParcelWrapper<ProductAdvanceSearch>
{
  private ProductAdvanceSearch productAdvanceSearch;
  
  public static final Parcelable.Creator<ProductAdvanceSearch$$Parcelable> CREATOR = new Parcelable.Creator<ProductAdvanceSearch$$Parcelable>()
  {
    @Override
    public ProductAdvanceSearch$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ProductAdvanceSearch$$Parcelable(ProductAdvanceSearch$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public ProductAdvanceSearch$$Parcelable[] newArray(int size)
    {
      return new ProductAdvanceSearch$$Parcelable[size];
    }
  };
  
  public ProductAdvanceSearch$$Parcelable(ProductAdvanceSearch productAdvanceSearch)
  {
    this.productAdvanceSearch = productAdvanceSearch;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write starts a fresh IdentityCollection, because identities only have meaning
    // within one parcel.
    write(this.productAdvanceSearch, parcel, flags, new IdentityCollection());
  }
  
  public static void write(ProductAdvanceSearch productAdvanceSearch, Parcel parcel, int flags1, IdentityCollection identityMap)
  {
    // -1 from getKey means the object has not been written yet; any other value is written alone
    // as a back-reference, with no fields after it.
    int identity = identityMap.getKey(productAdvanceSearch);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // Registering the response before writing Results lets a nested reference back to it be
      // written as its identity.
      parcel.writeInt(identityMap.put(productAdvanceSearch));
      ProductAdvanceSearch.Results results = productAdvanceSearch.getResults();
      ProductAdvanceSearch$Results$$Parcelable.write(results, parcel, flags1, identityMap);
      parcel.writeInt(productAdvanceSearch.getSuccess());
      parcel.writeString(productAdvanceSearch.getDeveloper_message());
      parcel.writeString(productAdvanceSearch.getUser_message());
    }
  }
  
  public static ProductAdvanceSearch read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // The identity is known but its slot is only reserved, so the object is still being built
      // and cannot be handed out.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductAdvanceSearch)identityMap.get(identity);
    }
    // The new response is registered under a reserved slot before Results is read, so it is in the
    // collection while the nested reads run.
    int uuid = identityMap.reserve();
    ProductAdvanceSearch productAdvanceSearch = new ProductAdvanceSearch();
    identityMap.put(uuid, productAdvanceSearch);
    ProductAdvanceSearch.Results results = ProductAdvanceSearch$Results$$Parcelable.read(parcel, identityMap);
    productAdvanceSearch.setResults(results);
    productAdvanceSearch.setSuccess(parcel.readInt());
    productAdvanceSearch.setDeveloper_message(parcel.readString());
    productAdvanceSearch.setUser_message(parcel.readString());
    // It is also stored under the identity read from the parcel, so later records that repeat that
    // int resolve to this same object.
    identityMap.put(identity, productAdvanceSearch);
    return productAdvanceSearch;
  }
  
  @Override
  public ProductAdvanceSearch getParcel()
  {
    return this.productAdvanceSearch;
  }
}
