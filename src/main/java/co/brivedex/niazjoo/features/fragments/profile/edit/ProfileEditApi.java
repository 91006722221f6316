/*
 * Declares the remote calls that fetch a profile and that update it, each returning an RxJava
 * Observable of Profile.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileEditApi {
    Observable<Profile> getProfile();

    /**
     * Text fields travel as RequestBody values and pictures as multipart parts, in the same order
     * as ProfileEditPresenter.submitProfile, so the presenter can pass its arguments straight
     * through.
     */
    Observable<Profile> updateProfile(
            RequestBody firstName,
            RequestBody lastName,
            RequestBody email,
            RequestBody tel,
            RequestBody birthDate,
            RequestBody removeAvatar,
            RequestBody gender,
            RequestBody education,
            RequestBody city,
            RequestBody province,
            RequestBody educationCity,
            RequestBody educationOccupation,
            RequestBody birthPlace,
            MultipartBody.Part image,
            MultipartBody.Part avatar
    );
}
