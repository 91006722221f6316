package co.brivedex.niazjoo.Models.BaseModel;

import org.parceler.Parcel;

/**
 * The delivery address stored with an order: the same JSON as the user's addresses. Its parcel carries only
 * id, title, address, contact number and the point (AddressModel$$Parcelable).
 */
@Parcel(Parcel.Serialization.BEAN)
public class AddressModel extends AddressBase {
}
