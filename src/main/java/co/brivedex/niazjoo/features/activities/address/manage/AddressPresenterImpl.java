/*
 * Runs the address screen's two server calls, deleting an address and fetching the address list,
 * through ManageAddressService and reports each outcome to ManageAddressView. Each call subscribes
 * on the io scheduler, retries failed attempts up to AppConstants.RETRY_COUNT times, then delivers
 * on the main thread. A success value of 1 picks the success path. Every subscription joins one
 * CompositeDisposable, which onFinish disposes.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import android.util.Log;

import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressPresenterImpl implements ManageAddressPresenter {

    private final ManageAddressView view;
    private final ManageAddressService service;
    private final CompositeDisposable disposables;

    /**
     * disposables is assigned before view.setPresenter(this), so the presenter the view receives
     * already has it set.
     */
    public AddressPresenterImpl(ManageAddressView view, ManageAddressService service) {
        this.view = view;
        this.service = service;
        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // dispose, unlike clear, leaves the composite disposed for good, so any request made after
        // onFinish has its subscription disposed as soon as onSubscribe adds it; the presenter
        // cannot be reused after this call.
        disposables.dispose();
    }


    @Override
    public void deleteAddress(int id) {
        // Uses the list loading toggles rather than showLoading, so deletion has its own
        // indicator; setup shows it and beforeEvent hides it.
        service.deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideListLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showListLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        // A success of 1 reports true and any other value reports false, with the
                        // server's message either way; appending "" turns a null message into the
                        // text "null", so the view never gets null.
                        if (baseResponse.getSuccess() == 1) {
                            view.showDeleteResult(baseResponse.getUser_message() + "", true);
                        } else {
                            view.showDeleteResult(baseResponse.getUser_message() + "", false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here is what lets onFinish cancel a request
                        // still in flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void getAddressList() {
        fetchAddressList();
    }

    private void fetchAddressList() {
        service.getAddressList()
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Address>() {
                    @Override
                    protected void beforeEvent() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void setup() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Address address) {
                        // The Address response carries its own success flag: 1 hands the whole
                        // object to showAddresses, and anything else only shows its user message.
                        if (address.getSuccess() == 1) {
                            view.showAddresses(address);
                        } else
                            view.showMessage(address.getUser_message() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
