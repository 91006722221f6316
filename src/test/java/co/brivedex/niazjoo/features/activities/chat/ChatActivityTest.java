/*
 * Walks from the profile tab's chat entry to the conversation list and on into a conversation's
 * chat, against the server's conversations and chat_messages tables. setUp signs in user 1 and
 * keeps MainActivity, and openConversations reopens the list from it, so the list can be checked
 * again after a send. The tests cover four cases: a sent message shown in the chat and stored on
 * the server, blank and refused sends, a send after host.leaveAndReturn, and a reply that arrives
 * through a local ChatBroadcast. Rows are read by adapter position after a forced layout.
 */
package co.brivedex.niazjoo.features.activities.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.Core.customViews.CustomBottomBar;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.features.activities.conversation.ConversationActivity;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The jobs "conversations" and "chat": the profile's chat entry lists the user's conversations; a row opens
 * its chat, where a message is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private AppHost host;
    private FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.signIn("token-user-1");
        main = (FragmentActivity) host.launch();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aSentMessageAppearsInItsChatAndInTheConversations() {
        ConversationActivity conversations = openConversations();
        RecyclerView rows = conversations.findViewById(R.id.rvConversation);
        // Two seeded conversations. Row 0 is the support conversation, whose description is its
        // last message.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("پشتیبانی نیازجو", text(row(rows, 0), R.id.txtTitle));
        assertEquals("بررسی شد، دوباره امتحان کنید.", text(row(rows, 0), R.id.txtDesc));
        assertEquals("سوپرمارکت ستاره", text(row(rows, 1), R.id.txtTitle));

        // Row 1 is the market conversation; the stored conversation_id checked below shows it is
        // conversation 1 on the server.
        row(rows, 1).performClick();
        Activity chat = host.follow();
        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        // The newest at the bottom (position 0); the other side's on the left, mine on the right.
        assertEquals("سلام، بله موجود است.", text(row(messages, 0), R.id.tvComment));
        assertEquals(Gravity.START, side(row(messages, 0)));
        assertEquals("سلام، شیر کم‌چرب دارید؟", text(row(messages, 1), R.id.tvComment));
        assertEquals(Gravity.END, side(row(messages, 1)));

        send(chat, "برای امروز ارسال دارید؟");
        AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("برای امروز ارسال دارید؟", text(row(messages, 0), R.id.tvComment));
        // The sent text takes position 0 on the END side, marking it as the user's own message.
        assertEquals(Gravity.END, side(row(messages, 0)));
        // An empty chat box after the send shows the input is cleared once the message is
        // accepted.
        assertEquals("", ((EditText) chat.findViewById(R.id.edt_chatbox)).getText().toString());
        // The last row of chat_messages must be the message just sent, in conversation 1 and with
        // from_user true.
        JsonObject stored = last(host.server.db.getAsJsonArray("chat_messages"));
        assertEquals(1, stored.get("conversation_id").getAsInt());
        assertEquals("برای امروز ارسال دارید؟", stored.get("message").getAsString());
        assertTrue(stored.get("from_user").getAsBoolean());

        // Reopening the list must move the market conversation to row 0, with the sent text as its
        // description, so the most recently active conversation comes first.
        RecyclerView again = openConversations().findViewById(R.id.rvConversation);
        AppHost.waitUntil(() -> again.getAdapter().getItemCount() == 2);
        assertEquals("سوپرمارکت ستاره", text(row(again, 0), R.id.txtTitle));
        assertEquals("برای امروز ارسال دارید؟", text(row(again, 0), R.id.txtDesc));
    }

    @Test
    public void aBlankMessageIsNotSentARefusalKeepsTheTextAndNoConversationsShowTheEmptyState() {
        Activity chat = openMarketChat();
        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        // stored is the count before any send, so the later asserts prove that neither the blank
        // message nor the refused one reached the server.
        int stored = host.server.db.getAsJsonArray("chat_messages").size();
        // A text of spaces only counts as blank: no row appears and nothing is stored.
        send(chat, "   ");
        AppHost.idle();
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals(stored, host.server.db.getAsJsonArray("chat_messages").size());

        // The conversations are gone on the server while the chat is open.
        host.server.db.add("conversations", new JsonArray());
        // With the conversations table replaced by an empty array, the send is refused. The
        // server's message shows in a snackbar and the typed text stays in the box.
        send(chat, "هنوز هستید؟");
        AppHost.waitUntil(() -> "گفتگو پیدا نشد".equals(snackbarText(chat)));
        assertEquals("هنوز هستید؟", ((EditText) chat.findViewById(R.id.edt_chatbox)).getText().toString());
        assertEquals(stored, host.server.db.getAsJsonArray("chat_messages").size());

        // The same empty table leaves the conversation list empty, so the empty view appears with
        // the conversationEmpty text.
        ConversationActivity conversations = openConversations();
        View empty = conversations.findViewById(R.id.empty_view);
        AppHost.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(conversations.getString(R.string.conversationEmpty), text(empty, R.id.empty_view_title1));
    }

    @Test
    public void theChatStillSendsAfterTheUserLeavesAndComesBack() {
        Activity chat = openMarketChat();
        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        // After host.leaveAndReturn(chat), the send must still add a row and reach the server, so
        // the chat keeps working once it is back in front.
        host.leaveAndReturn(chat);
        send(chat, "سفارشم کی می‌رسد؟");
        AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("سفارشم کی می‌رسد؟", text(row(messages, 0), R.id.tvComment));
        assertEquals("سفارشم کی می‌رسد؟", last(host.server.db.getAsJsonArray("chat_messages")).get("message").getAsString());
    }

    @Test
    public void aPushedReplyReloadsTheSameChat() {
        Activity chat = openMarketChat();
        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        // The market answers; its push arrives while the chat is open.
        JsonObject reply = new JsonObject();
        // The reply is written to the server's table before the broadcast, and the broadcast
        // carries only its id as a string, so the chat can show it only by reloading.
        reply.addProperty("id", host.server.nextId("chat_messages"));
        reply.addProperty("conversation_id", 1);
        reply.addProperty("from_user", false);
        reply.addProperty("message", "بله، تا ساعت ۸ شب.");
        reply.addProperty("created_at", "2024/02/23 12:20");
        host.server.db.getAsJsonArray("chat_messages").add(reply);
        LocalBroadcastManager.getInstance(chat).sendBroadcast(
                new Intent("ChatBroadcast").putExtra("messageId", reply.get("id").getAsString()));
        // Three messages, with the reply at 0 and the first seeded message moved to 2, show that
        // the same conversation was reloaded rather than another one.
        AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("بله، تا ساعت ۸ شب.", text(row(messages, 0), R.id.tvComment));
        assertEquals("سلام، شیر کم‌چرب دارید؟", text(row(messages, 2), R.id.tvComment));
    }

    private ConversationActivity openConversations() {
        CustomBottomBar bar = main.findViewById(R.id.bottomNavigation);
        bar.getChildAt(4).performClick();
        AppHost.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Clicks the chat entry in each ProfileFragment the manager holds, after the idle
            // above has let the tab attach.
            if (f instanceof ProfileFragment) f.getView().findViewById(R.id.txtChat).performClick();
        }
        AppHost.idle();
        return (ConversationActivity) host.follow();
    }

    /** The chat of the seeded market conversation, opened from its row, with its two messages loaded. */
    private Activity openMarketChat() {
        RecyclerView rows = openConversations().findViewById(R.id.rvConversation);
        // Row 1 is opened only after both conversations are bound, so the tap cannot land on an
        // unloaded list.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 1).performClick();
        Activity chat = host.follow();
        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        return chat;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.edt_chatbox)).setText(text);
        chat.findViewById(R.id.img_send).performClick();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Looks the row up by adapter position rather than by child index. If that position has no
        // bound holder, reading itemView throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int side(View row) {
        // Keeps only the horizontal relative bits of the row's gravity, so START or END survives
        // while vertical flags drop. For example, START|CENTER_VERTICAL yields START.
        return ((LinearLayout) row).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }

    private static JsonObject last(JsonArray table) {
        // Reads index size minus 1, so an empty table has no last element and throws instead of
        // returning null.
        JsonElement e = table.get(table.size() - 1);
        return e.getAsJsonObject();
    }

    private static String snackbarText(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
