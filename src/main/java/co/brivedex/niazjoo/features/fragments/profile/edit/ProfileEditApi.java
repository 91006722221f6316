package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Models.profile.Profile;

import f.c.l_2;

import i.MultipartBody;
import i.RequestBody;

/**
 * Profile endpoints. updateProfile parameters are positional, so callers pass them in this exact
 * order and use null for parts they omit.
 */
public interface ProfileEditApi {
    l_2<Profile> getProfile();

    l_2<Profile> updateProfile(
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
