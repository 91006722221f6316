/*
 * Source of the user's notification list as an Observable of Messages; it takes no parameters.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import co.brivedex.niazjoo.Models.Messages.Messages;

import io.reactivex.Observable;

public interface NotificationsRepository {
    Observable<Messages> getNotifications();
}
