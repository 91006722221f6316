/*
 * Drives the contact-us screen end to end under Robolectric with a signed-in session. setUp
 * launches the app, taps the fifth bottom-bar tab and then the profile's support entry, and keeps
 * the opened activity, its subject list and its message field for the tests. Each test acts on
 * those views, then checks both what the screen shows and what the server's in-memory db holds in
 * contact_messages. AppHost.idle or waitUntil follows each click so that queued work and replies
 * have run before the next assertion.
 */
package co.brivedex.niazjoo.features.activities.contactUs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.customViews.CustomBottomBar;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.ContactUsSelectAdapter;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job "contact us": from the profile's support entry the user picks a subject, writes and sends. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    private AppHost host;
    private Activity contactUs;
    private RecyclerView subjects;
    private EditText message;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        FragmentActivity main = (FragmentActivity) host.launch();
        ((CustomBottomBar) main.findViewById(R.id.bottomNavigation)).getChildAt(4).performClick();
        AppHost.idle();
        // Only a ProfileFragment is clicked. If none is attached, nothing is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) f.getView().findViewById(R.id.txtSupport).performClick();
        }
        AppHost.idle();
        contactUs = host.follow();
        subjects = contactUs.findViewById(R.id.recycler);
        message = contactUs.findViewById(R.id.edtMessage);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aMessageIsStoredWithItsSubject() {
        // There are five subjects, and index 2 is expected to be stored as the title checked
        // below, so the order of the list matters.
        assertEquals(5, subjects.getAdapter().getItemCount());
        row(2).performClick();
        AppHost.idle();
        // The picked subject is drawn with the "picked" row.
        assertTrue(subjects.getChildViewHolder(row(2)) instanceof ContactUsSelectAdapter.ContactSelectedViewHolder);
        message.setText("پیک دیر رسید.");
        contactUs.findViewById(R.id.btnSend).performClick();
        AppHost.waitUntil(() -> "پیام شما ثبت شد".equals(snackbarText()));
        // A successful send empties the field, while the refused send in the other test keeps the
        // text.
        assertEquals("", message.getText().toString());
        JsonArray stored = host.server.db.getAsJsonArray("contact_messages");
        assertEquals(1, stored.size());
        JsonObject row = stored.get(0).getAsJsonObject();
        assertEquals("شکایت", row.get("title").getAsString());
        assertEquals("پیک دیر رسید.", row.get("message").getAsString());
        // User 1 is the one whose server token is token-user-1, the session that setUp signs in
        // with.
        assertEquals(1, row.get("user_id").getAsInt());
    }

    @Test
    public void withoutASubjectTheServersRefusalIsShownAndTheTextStays() {
        message.setText("پیشنهاد دارم.");
        contactUs.findViewById(R.id.btnSend).performClick();
        AppHost.waitUntil(() -> "موضوع پیام را انتخاب کنید".equals(snackbarText()));
        assertEquals("پیشنهاد دارم.", message.getText().toString());
        assertEquals(View.VISIBLE, contactUs.findViewById(R.id.btnSend).getVisibility());
        // The contact_messages table is still empty, so the refusal stored nothing.
        assertEquals(0, host.server.db.getAsJsonArray("contact_messages").size());
    }

    /**
     * RecyclerView binds rows only during layout, so the list is measured and laid out at an exact
     * 1080×1920 before the holder is looked up. A position outside the laid-out rows has no
     * holder, and reading itemView from it throws.
     */
    private View row(int position) {
        subjects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        subjects.layout(0, 0, 1080, 1920);
        return subjects.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null while no snackbar is in the window, so the waitUntil checks simply keep polling
     * until the expected text shows.
     */
    private String snackbarText() {
        View text = contactUs.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
