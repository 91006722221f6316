package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.profile.Profile;

import f.c.l_2;

import i.b0;
import i.w;

/**
 * Process-wide singleton that forwards profile requests to ApiInterface without changing them.
 */
public class ProfileEditRepository implements ProfileEditApi {
    private static ApiInterface apiInterface;
    private static ProfileEditRepository instance;

    private ProfileEditRepository() {
    }

    /**
     * Only the first caller's ApiInterface is kept. Later calls return the existing instance and
     * ignore their argument, even if it differs.
     */
    public static ProfileEditRepository getInstance(ApiInterface apiservice) {
        if (instance == null) {
            apiInterface = apiservice;
            instance = new ProfileEditRepository();
        }
        return instance;
    }


    @Override
    public l_2<Profile> getProfile() {
        return apiInterface.getProfile();
    }

    /**
     * Passes every part through unchanged and in the same order. The parameter order must match
     * updateProfile on ApiInterface, since most parts share one type and a swap would still
     * compile.
     */
    @Override
    public l_2<Profile> updateProfile(b0 first_name,
                                      b0 last_name,
                                      b0 mobile,
                                      b0 method,
                                      b0 about_me,
                                      b0 gender,
                                      b0 birth_date,
                                      b0 area,
                                      b0 lat,
                                      b0 lng,
                                      b0 coverDel,
                                      b0 avatarDel,
                                      b0 password,
                                      w.b_2 image,
                                      w.b_2 cover) {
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
