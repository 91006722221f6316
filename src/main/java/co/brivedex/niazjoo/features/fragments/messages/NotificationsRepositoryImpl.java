/*
 * Lazily created singleton that serves notifications by returning the ApiInterface's
 * getNotifications Observable as it is.
 */
package co.brivedex.niazjoo.features.fragments.messages;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.Messages.Messages;

import io.reactivex.Observable;

public class NotificationsRepositoryImpl implements NotificationsRepository {

    private static NotificationsRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private NotificationsRepositoryImpl() {
    }

    /**
     * Only the first call stores its ApiInterface. Later calls ignore their argument and return
     * the same instance, as MessageFragment's repeated injectDependencies calls do.
     */
    public static NotificationsRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            NotificationsRepositoryImpl.apiInterface = apiInterface;
            instance = new NotificationsRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Messages> getNotifications() {
        return apiInterface.getNotifications();
    }
}
