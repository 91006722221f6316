/*
 * Process-wide singleton that implements ProfileEditApi by passing both calls straight to an
 * ApiInterface and returning its Observables untouched. The ApiInterface is kept in a static field
 * set only by the first getInstance call. Every later call returns that same instance and ignores
 * its argument.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditRepository implements ProfileEditApi {
    private static ApiInterface apiInterface;
    private static ProfileEditRepository instance;

    private ProfileEditRepository() {
    }

    public static ProfileEditRepository getInstance(ApiInterface apiservice) {
        // Only the first caller's apiservice is stored. For example, getInstance(a) followed by
        // getInstance(b) returns one object that still calls a.
        if (instance == null) {
            apiInterface = apiservice;
            instance = new ProfileEditRepository();
        }
        return instance;
    }


    @Override
    public Observable<Profile> getProfile() {
        // Returns the ApiInterface Observable as it is, so subscription threading and retry are
        // left to the caller.
        return apiInterface.getProfile();
    }

    @Override
    public Observable<Profile> updateProfile(RequestBody first_name,
                                      RequestBody last_name,
                                      RequestBody mobile,
                                      RequestBody method,
                                      RequestBody about_me,
                                      RequestBody gender,
                                      RequestBody birth_date,
                                      RequestBody area,
                                      RequestBody lat,
                                      RequestBody lng,
                                      RequestBody coverDel,
                                      RequestBody avatarDel,
                                      RequestBody password,
                                      MultipartBody.Part image,
                                      MultipartBody.Part cover) {
        // Arguments go through in the order they arrive. Every text field is a RequestBody, so
        // only the position links each value to the server field it fills.
        return apiInterface.updateProfile(first_name,
                last_name,
                mobile,
                method,
                about_me,
                gender,
                birth_date,
                area,
                lat, lng,
                coverDel,
                avatarDel,
                password,
                image,
                cover);
    }
}
