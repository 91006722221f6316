/*
 * Callbacks LoginPresenter drives: form lock and unlock, generic and server errors, and the two
 * navigation targets after an OTP is sent.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.login;

public interface LoginView {


    void showError(String error);

    void showLoading();

    void hideLoading();

    void navigateToVerifyUpdate(String phone);

    void showServerError(String text);

    void navigateToVerify(String phone);
}
