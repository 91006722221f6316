/*
 * Writes and reads ProductAdvanceSearch.Results as a Parcel record: an identity int, then
 * pagination, group and the product list. Each nested value goes through its own wrapper with the
 * shared IdentityCollection. The product list uses a size prefix with -1 for null, and read
 * rebuilds it as an ArrayList. read must follow write's field order exactly, because the parcel
 * holds no field names.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;

public class ProductAdvanceSearch$Results$$Parcelable
        implements Parcelable, ParcelWrapper<ProductAdvanceSearch.Results>
{
  private ProductAdvanceSearch.Results results;
  
  public static final Parcelable.Creator<ProductAdvanceSearch$Results$$Parcelable> CREATOR = new Parcelable.Creator<ProductAdvanceSearch$Results$$Parcelable>()
  {
    @Override
    public ProductAdvanceSearch$Results$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ProductAdvanceSearch$Results$$Parcelable(ProductAdvanceSearch$Results$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    @Override
    public ProductAdvanceSearch$Results$$Parcelable[] newArray(int size)
    {
      return new ProductAdvanceSearch$Results$$Parcelable[size];
    }
  };
  
  public ProductAdvanceSearch$Results$$Parcelable(ProductAdvanceSearch.Results results)
  {
    this.results = results;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A fresh IdentityCollection per top-level write keeps identities from one parcel separate
    // from any other.
    write(this.results, parcel, flags, new IdentityCollection());
  }
  
  public static void write(ProductAdvanceSearch.Results results, Parcel parcel, int flags1, IdentityCollection identityMap)
  {
    // A value other than -1 means this Results was already written in this parcel, so only its
    // identity int goes out.
    int identity = identityMap.getKey(results);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // Registering before the nested writes lets pagination, group or products that refer back to
      // this Results be written as its identity.
      parcel.writeInt(identityMap.put(results));
      Pagination pagination = results.getPaginate_for_products();
      Pagination$$Parcelable.write(pagination, parcel, flags1, identityMap);
      ProductGroup productGroup = results.getGroup();
      ProductGroup$$Parcelable.write(productGroup, parcel, flags1, identityMap);

      // A null product list writes -1; otherwise the size, for example 2, is followed by two
      // Products records in iteration order, and an empty list writes just 0.
      if (results.getProducts() == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(results.getProducts().size());
        Iterator<Products> iterator = results.getProducts().iterator();
        while (iterator.hasNext())
        {
          Products products = iterator.next();
          Products$$Parcelable.write(products, parcel, flags1, identityMap);
        }
      }
    }
  }
  
  public static ProductAdvanceSearch.Results read(Parcel parcel, IdentityCollection identityMap)
  {
    ArrayList<Products> productList;
    int identity = parcel.readInt();
    // A known identity returns the existing Results, or throws if its slot is only reserved and
    // the object is not built yet.
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ProductAdvanceSearch.Results)identityMap.get(identity);
    }
    // The new Results is placed in a reserved slot before any nested read, so it is already
    // registered while pagination, group and products are read.
    int uuid = identityMap.reserve();
    ProductAdvanceSearch.Results result = new ProductAdvanceSearch.Results();
    identityMap.put(uuid, result);
    Pagination pagination = Pagination$$Parcelable.read(parcel, identityMap);
    result.setPaginate_for_products(pagination);
    ProductGroup productGroup = ProductGroup$$Parcelable.read(parcel, identityMap);
    result.setGroup(productGroup);

    int productCount = parcel.readInt();
    // A negative count restores null, so a null list survives the round trip; 0 gives an empty
    // list, not null.
    if (productCount < 0)
    {
        productList = null;
    }
    else
    {
        productList = new ArrayList<Products>(productCount);
      for (int index = 0; index < productCount; index++)
      {
          Products products = Products$$Parcelable.read(parcel, identityMap);
        productList.add(products);
      }
    }
    result.setProducts(productList);
    // Storing the Results under the parcel's identity lets later records that repeat that int
    // resolve to this instance.
    identityMap.put(identity, result);
    return result;
  }
  
  @Override
  public ProductAdvanceSearch.Results getParcel()
  {
    return this.results;
  }
}
