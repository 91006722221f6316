/*
 * Assigns InviteActivity's package-private apiInterface field, which readIntent passes to
 * InviteRepository.getInstance.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import co.brivedex.niazjoo.Injection.ApiInterface;

public final class InviteActivityInjector {

    public static void injectApiInterface(InviteActivity target, ApiInterface value) {
        target.apiInterface = value;
    }
}
