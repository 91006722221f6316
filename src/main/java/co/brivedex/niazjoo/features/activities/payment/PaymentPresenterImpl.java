/*
 * Runs the payment screen's four network requests through the payment service and reports each
 * outcome to the view. Every request follows one pattern: it subscribes on the io scheduler,
 * observes on the Android main thread and shows progress in beforeEvent. On a result it checks the
 * success flag, passing the model to a view method when the flag equals 1 and otherwise showing
 * the model's user message. Each subscription's Disposable goes into one shared
 * CompositeDisposable, and onFinish disposes it to cancel any work still in flight.
 */
package co.brivedex.niazjoo.features.activities.payment;

import android.util.Log;

import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.payment.PaymentResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PaymentPresenterImpl implements PaymentPresenter {
    private final PaymentView view;
    /**
     * Any PaymentService implementation can be passed here, for example PaymentApiDataSource.
     */
    private final PaymentService dataSource;
    /**
     * Collects every subscription made by this presenter so that onFinish can dispose all of them
     * together.
     */
    private final CompositeDisposable disposables;


    public PaymentPresenterImpl(PaymentView view, PaymentService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        // The presenter hands itself to the view only after its fields are set, so the view calls
        // back into a fully built presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        // Cancels all tracked requests so that no further callbacks reach the view. A disposed
        // CompositeDisposable also disposes anything added to it later, so a request started after
        // onFinish is cancelled as soon as it subscribes.
        disposables.dispose();
    }

    @Override
    public void payOrder(int order_id, BankPaymentRequest request) {
        // request runs on a background scheduler, results are delivered on the main thread
        dataSource.payOrder(order_id, request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<PaymentResponse>() {
                    @Override
                    protected void beforeEvent() {
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        // On failure the presenter only hides the progress indicator and logs the
                        // message; the view receives no error text.
                        Log.d("onError", ": " + throwable.getMessage());

                    }

                    @Override
                    protected void setup() {
                        view.onComplete();
                    }

                    @Override
                    protected void onSuccess(PaymentResponse paymentResponse) {
                        // A success value of 1 shows the payment result, while any other value,
                        // such as 0, shows the server's user_message instead. The empty-string
                        // concatenation turns a null message into the text "null" rather than
                        // passing null.
                        if (paymentResponse.getSuccess() == 1) {
                            view.showPaymentSuccess(paymentResponse);

                        } else {
                            view.showMessage("" + paymentResponse.getUser_message());
                        }


                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what allows onFinish to cancel this
                        // request.
                        disposables.add(d);

                    }
                });
    }

    @Override
    public void loadAddresses(int userId) {
        // request runs on a background scheduler, results are delivered on the main thread
        dataSource.getAddressList(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Address>() {
                    @Override
                    protected void beforeEvent() {
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        Log.d("onError", ": " + throwable.getMessage());

                    }

                    @Override
                    protected void setup() {
                        view.onComplete();
                    }

                    @Override
                    protected void onSuccess(Address address) {

                        // Follows the same rule as payOrder: a success value of 1 passes the whole
                        // Address response to showAddresses, and anything else shows its
                        // user_message.
                        if (address.getSuccess() == 1) {
                            view.showAddresses(address);
                        } else {
                            view.showMessage("" + address.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void sendOrder(OrderRequest orderRequest) {
        // request runs on a background scheduler, results are delivered on the main thread
        dataSource
                .createOrder(orderRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderCreate>() {
                    @Override
                    protected void beforeEvent() {
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        Log.d("onError", ": " + throwable.getMessage());

                    }

                    @Override
                    protected void setup() {
                        view.onComplete();
                    }

                    @Override
                    protected void onSuccess(OrderCreate orderCreate) {
                        // An order counts as created only when success is 1, and the caller then
                        // receives the OrderCreate through showOrderCreated.
                        if (orderCreate.getSuccess() == 1) {
                            view.showOrderCreated(orderCreate);
                        } else {
                            view.showMessage("" + orderCreate.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                });

    }

    /**
     * Calls the service's getWalletBalance, whose result is typed AppMenu and is passed to
     * showAppMenu on success.
     */
    @Override
    public void loadAppMenu() {
        // request runs on a background scheduler, results are delivered on the main thread
        dataSource.getWalletBalance()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<AppMenu>() {
                    @Override
                    protected void beforeEvent() {
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        Log.d("onError",": "+throwable.getMessage());

                    }

                    @Override
                    protected void setup() {
                        view.onComplete();
                    }

                    @Override
                    protected void onSuccess(AppMenu appMenu) {
                        // Uses the same success check as the other requests: a value of 1 shows
                        // the menu, and any other value shows its user_message.
                        if (appMenu.getSuccess() == 1) {
                            view.showAppMenu(appMenu);
                        } else {
                            view.showMessage("" + appMenu.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // All four request types add their disposables to the same container, so a
                        // single onFinish call covers every request.
                        disposables.add(d);
                    }
                });

    }
}
