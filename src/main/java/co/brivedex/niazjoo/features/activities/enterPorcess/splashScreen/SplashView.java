/*
 * Callbacks SplashPresenter drives during the version check: progress visibility, server and error
 * messages, the update prompt, and the two navigation targets.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen;

import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;

public interface SplashView {
    void showServerMessage(String message);
    void hideProgress();
    void showProgress();
    void showError(String message);
    void showUpdateRequired(CheckVersionAuthorizationResultsModel resultsModel);
    void navigateToMain();
    void navigateToLogin();
}
