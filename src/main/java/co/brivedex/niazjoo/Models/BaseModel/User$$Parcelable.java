/*
 * Flattens a User into a Parcel and restores it. The order is the identity key, the id, seven
 * strings, then nested records for gender, province, city and the reagent user, which is itself a
 * User written by this same class. The static write and read thread one IdentityCollection through
 * all nested calls, which lets the recursive reagent link end instead of looping.
 */
package co.brivedex.niazjoo.Models.BaseModel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for User. write and read handle the same fields in the same order.
 */
public class User$$Parcelable
        implements Parcelable, ParcelWrapper<User> {
    private User user;

    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel parcel) {
            return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(user, parcel, i, new IdentityCollection());
    }

    public static void write(User object, Parcel parcel, int parcelFlags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The user is registered before its fields are written. A reagent chain that leads
            // back to this same user then finds a key other than -1 and writes only that key, so
            // the recursion stops.
            parcel.writeInt(identitySet.put(object));
            parcel.writeInt(object.getId());
            // The seven strings go out in the order read expects: first_name, last_name, mobile,
            // tel, birth_date, email, avatar. Swapping any two would move values between fields
            // without an error.
            parcel.writeString(object.getFirst_name());
            parcel.writeString(object.getLast_name());
            parcel.writeString(object.getMobile());
            parcel.writeString(object.getTel());
            parcel.writeString(object.getBirth_date());
            parcel.writeString(object.getEmail());
            parcel.writeString(object.getAvatar());
            co.brivedex.niazjoo.Models.profile.Gender$$Parcelable.write(object.getGender(), parcel, parcelFlags, identitySet);
            ProvinceBase$$Parcelable.write(object.getProvince(), parcel, parcelFlags, identitySet);
            CityBase$$Parcelable.write(object.getCity(), parcel, parcelFlags, identitySet);
            User$$Parcelable.write(object.getReagent(), parcel, parcelFlags, identitySet);
        }
    }

    public static User read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) identitySet.get(identity);
        }
        // The user is stored before its fields are read, so it is already in the collection while
        // the nested gender, province, city and reagent records are read back.
        int reserved = identitySet.reserve();
        User object = new User();
        identitySet.put(reserved, object);
        object.setId(parcel.readInt());
        object.setFirst_name(parcel.readString());
        object.setLast_name(parcel.readString());
        object.setMobile(parcel.readString());
        object.setTel(parcel.readString());
        object.setBirth_date(parcel.readString());
        object.setEmail(parcel.readString());
        object.setAvatar(parcel.readString());
        object.setGender(co.brivedex.niazjoo.Models.profile.Gender$$Parcelable.read(parcel, identitySet));
        object.setProvince(ProvinceBase$$Parcelable.read(parcel, identitySet));
        object.setCity(CityBase$$Parcelable.read(parcel, identitySet));
        // Reads the reagent recursively with the same collection. A reagent written earlier as a
        // bare key resolves to the instance already built.
        object.setReagent(User$$Parcelable.read(parcel, identitySet));
        identitySet.put(identity, object);
        return object;
    }

    @Override
    public User getParcel() {
        return user;
    }
}
