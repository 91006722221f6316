package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import android.content.pm.PackageManager;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

/**
 * Reads the flags of the start-up and login responses. The server's flags are ints, 1 = yes.
 */
public class AuthorizationChecker {

    /** True when a token is stored. */
    public static boolean hasUserSession(CurrencyProvider currencyProvider) {
        String token = currencyProvider.getToken();
        return token != null && !token.isEmpty();
    }

    public static boolean isUserLoggedIn(int userLogin) {
        return userLogin == 1;
    }

    public static boolean isInvalidFirebaseToken(int isInvalidFirebaseToken) {
        return isInvalidFirebaseToken == 1;
    }

    /** True when the server's last version is newer than this app's versionCode. */
    public static boolean isUpdateRequired(int lastVersion) {
        return lastVersion > getVersionCode();
    }

    /** The OTP status: "1" when the phone number belongs to a registered user. */
    public static boolean isAuthorized(String status) {
        return "1".equals(status);
    }

    // 1 when the package manager cannot tell.
    private static int getVersionCode() {
        try {
            return App.getContext().getPackageManager()
                    .getPackageInfo(App.getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
