package co.brivedex.niazjoo.features.activities.inviteFriend;

import f.c.l_2;

import co.brivedex.niazjoo.data.invite.InviteFriend;

public interface InviteDataSource {
    l_2<InviteFriend> fetchInviteInfo();
}
