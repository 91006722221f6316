/*
 * Supplies invite data as an Observable, so InvitePresenterImpl depends only on this contract and
 * not on InviteRepository.
 */
package co.brivedex.niazjoo.features.activities.inviteFriend;

import io.reactivex.Observable;

import co.brivedex.niazjoo.data.invite.InviteFriend;

public interface InviteDataSource {
    Observable<InviteFriend> fetchInviteInfo();
}
