/*
 * Support contact screen. onViewReady loads the subject list from a string array resource into
 * ContactUsSelectAdapter, and a pick comes back through onContactPicked, which keeps it in
 * selectedSubject. Send posts the subject and the message through the injected ApiInterface on the
 * io scheduler and swaps the button for a progress bar. beforeEvent restores the button once an
 * answer or error arrives. Each subscription goes into one CompositeDisposable, which
 * releaseResources disposes.
 */
package co.brivedex.niazjoo.features.activities.contactUs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.ContactUsRequest;
import co.brivedex.niazjoo.Models.BaseModel.ContactUsResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.ContactUsSelectAdapter;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * Sends a message to support: the user picks a subject from the list and writes the text. The
 * server's answer is shown as it comes.
 */
public class ContactUsActivity extends BaseActivity implements ContactUsSelectAdapter.SelectionListener {

    /**
     * Package-private so ContactUsApiInjector can assign it. It is filled in readIntent and used
     * only by sendMessage.
     */
    ApiInterface apiInterface;

    private ContactUsSelectAdapter adapter;
    private EditText edtMessage;
    private Button btnSend;
    private ProgressBar progressBar;
    /**
     * Stays null until a subject is picked, and sendMessage sends whatever it holds at that
     * moment.
     */
    private String selectedSubject;
    /**
     * Shared by every send. Once it is disposed in releaseResources, any subscription added later
     * is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void readIntent() {
        // Fills apiInterface through the app component.
        App.getComponent().injectContactUsActivity(this);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.contactUs);
        findViewById(R.id.toolbar_menu).setOnClickListener(v -> onBackPressed());
        edtMessage = findViewById(R.id.edtMessage);
        btnSend = findViewById(R.id.btnSend);
        progressBar = findViewById(R.id.progressBar);

        RecyclerView recycler = findViewById(R.id.recycler);
        adapter = new ContactUsSelectAdapter(this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        adapter.setItems(Arrays.asList(getResources().getStringArray(R.array.contactUsSubjects)));

        btnSend.setOnClickListener(v -> sendMessage());
    }

    /**
     * The adapter compares with ==, so the title it hands back is the one stored.
     */
    @Override
    public void onContactPicked(String title) {
        // Kept for sendMessage. The adapter is then told the new title and redrawn in full, so the
        // highlight moves off the old row.
        selectedSubject = title;
        adapter.setSelectedItem(title);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPickedClick() {
        // Already the picked subject.
    }

    private void sendMessage() {
        // INVISIBLE keeps the button's space in the layout and stops further taps while the
        // request runs.
        btnSend.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The request runs on the io scheduler, and its callbacks arrive on the main thread, where
        // the views are touched.
        apiInterface.getContactUs(new ContactUsRequest(selectedSubject, edtMessage.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ContactUsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                    }

                    @Override
                    protected void beforeEvent() {
                        // Brings the send button back so the user can try again.
                        progressBar.setVisibility(View.GONE);
                        btnSend.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Network or parse failures show a fixed server error text, never the
                        // server's own message.
                        SnackbarUtils.showSnackbar(ContactUsActivity.this, edtMessage, getResources().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onSuccess(ContactUsResponse response) {
                        // A sent message is cleared from the field.
                        if (response.getSuccess() == 1) edtMessage.setText("");
                        // Prefixing "" turns a null user_message into the text null instead of
                        // throwing.
                        SnackbarUtils.showSnackbar(ContactUsActivity.this, edtMessage, "" + response.getUser_message());
                    }
                });
    }

    @Override
    public void releaseResources() {
        // Cancels any running send, so no callback touches the views after the screen is released.
        disposables.dispose();
    }
}
