/*
 * Robolectric tests of AuthorizationChecker's two static rules: a session exists only while a
 * non-empty token is stored, and an update is required only for a version code above the installed
 * one.
 */
package co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the splash and login routing rest on. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationCheckerTest {

    @Test
    public void aSessionIsAStoredNonEmptyToken() {
        CurrencyProvider session = new CurrencyProvider((App) RuntimeEnvironment.getApplication());
        assertFalse(AuthorizationChecker.hasUserSession(session));
        // An empty token counts as no session, the same as no token stored.
        session.setToken("");
        assertFalse(AuthorizationChecker.hasUserSession(session));
        session.setToken("abc");
        assertTrue(AuthorizationChecker.hasUserSession(session));
        // clear() removes the stored token, so the session ends.
        session.clear();
        assertFalse(AuthorizationChecker.hasUserSession(session));
    }

    @Test
    public void onlyANewerVersionThanTheInstalledOneIsRequired() {
        // The manifest's versionCode is 1.
        assertFalse(AuthorizationChecker.isUpdateRequired(0));
        // The same version code needs no update; only 2, one above the installed 1, does.
        assertFalse(AuthorizationChecker.isUpdateRequired(1));
        assertTrue(AuthorizationChecker.isUpdateRequired(2));
    }
}
