/*
 * Contract the profile-edit fragment uses to load a profile and to send edited fields. It adds two
 * calls to LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.mvp.LoadingCallback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileEditPresenter extends LoadingCallback {

    void loadProfile();

    /**
     * Receives fields as request bodies in ProfileEditApi.updateProfile order. The fragment passes
     * null for fields it does not collect, and for the image part when no picture was chosen.
     */
    void submitProfile(RequestBody firstName,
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
