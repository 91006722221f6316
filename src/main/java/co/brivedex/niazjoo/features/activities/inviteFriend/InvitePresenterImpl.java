package co.brivedex.niazjoo.features.activities.inviteFriend;

import android.util.Log;

import co.brivedex.niazjoo.data.invite.InviteFriend;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

public class InvitePresenterImpl implements InvitePresenter {
    private final InviteDataSource dataSource;
    private final InviteView view;
    private final f.c.a0.b_2 disposables;


    public InvitePresenterImpl(final InviteView view, InviteDataSource dataRepository) {

        this.view = view;
        this.dataSource = dataRepository;
        disposables = new f.c.a0.b_2();
        this.view.onResult(this);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        disposables.d();

    }


    @Override
    public void loadInviteInfo() {
        dataSource.fetchInviteInfo()
                .subscribeOn(f.c.h0.a_2.b())
                .observeOn(f.c.z.b.a_2.a())
               .subscribe(new SimpleSubscriber<InviteFriend>() {
                   @Override
                   protected void beforeEvent() {

                   }

                   @Override
                   public void onSubscribe(f.c.a0.c_2 d) {
                       disposables.c(d);
                   }

                   @Override
                   protected void onFailure(Throwable t) {
                       view.showLoadError();
                       Log.d("onError", ": " + t.getMessage());
                   }

                   @Override
                   protected void setup() {

                   }

                   @Override
                   protected void onSuccess(InviteFriend obj) {
                       if (obj.getSuccess() == 1)
                           view.showInviteInfo(obj);
                       else view.showMessage("" + obj.getUser_message());

                   }
               });
    }
}
