package co.brivedex.niazjoo.features.activities.inviteFriend;

import co.brivedex.niazjoo.Injection.ApiInterface;

import io.reactivex.Observable;

import co.brivedex.niazjoo.data.invite.InviteFriend;

/**
 * Lazily created singleton. The ApiInterface from the first getInstance call is kept in a static
 * field, and later calls return the same instance without using their argument.
 */
public class InviteRepository implements InviteDataSource {

    private static ApiInterface apiInterface;
    private static InviteRepository instance;

    private InviteRepository() {
    }

    public static InviteRepository getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            InviteRepository.apiInterface = apiInterface;
            instance = new InviteRepository();
        }
        return instance;
    }

    @Override
    public Observable<InviteFriend> fetchInviteInfo() {
        return apiInterface.inviteFriend();
    }
}
