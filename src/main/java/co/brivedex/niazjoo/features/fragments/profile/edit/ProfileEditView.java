package co.brivedex.niazjoo.features.fragments.profile.edit;

import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.mvp.ResultCallback;

/**
 * View side of profile editing. The presenter calls back into it and is handed over through
 * setPresenter.
 */
public interface ProfileEditView extends ResultCallback<ProfileEditPresenter> {
    void showProfile(Profile data);

    void showMessage(String message);

    void showError();

    void hideProgress();

    void showProgress();

    /**
     * Called for every update response that reaches the success path, even when its success flag
     * is not 1.
     */
    void onUpdateFinished();
}
