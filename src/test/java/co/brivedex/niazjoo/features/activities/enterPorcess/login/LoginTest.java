/*
 * Covers phone sign-in and sign-up under Robolectric, from the launcher start through
 * LoginActivity and the code screens to MainActivity. The helpers chain together: login gets past
 * the number picker, askForCode types the number and ticks the rules box, and press clicks and
 * waits for the matching progress bar to hide before asking the host which activity opened.
 * lastSmsCode reads the code back from the server's SMS log. The assertions look at the screens,
 * at the token CurrencyProvider stores, and at the server's users and otps tables.
 */
package co.brivedex.niazjoo.features.activities.enterPorcess.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.AppHost;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs "sign in by phone" and "register a new user": LoginActivity → OtpCode / OtpCodeWithRegister → Main. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aKnownUserSignsInWithTheCodeAndLandsOnMain() {
        Activity code = askForCode("09121234567");
        assertEquals(OtpCode.class, code.getClass());
        type(code, R.id.edtCode, lastSmsCode());
        Activity main = press(code, R.id.btnConfirm);

        assertEquals(MainActivity.class, main.getClass());
        String token = new CurrencyProvider(host.app()).getToken();
        // The stored token equals the one the server now holds for user 1 and differs from the
        // seeded token-user-1, so signing in replaced the token.
        assertEquals(host.server.find("users", 1).get("token").getAsString(), token);
        assertFalse("token-user-1".equals(token));
        // The next start goes straight to the main screen.
        assertEquals(MainActivity.class, host.launch().getClass());
    }

    @Test
    public void aNewUserRegistersAndSignsIn() {
        Activity form = askForCode("09350001122");
        // A mobile that has no user on the server leads to the register form rather than the plain
        // code screen.
        assertEquals(OtpCodeWithRegister.class, form.getClass());
        type(form, R.id.edtLastName, "کریمی");
        pick(form, R.id.txtState, "تهران");
        pick(form, R.id.txtCity, "تهران");
        pick(form, R.id.txtRegion, "منطقه ۲");
        pick(form, R.id.txtUserGroup, "خانوار");
        // Region is read again after the user-group pick, which shows that the later pick left it
        // alone.
        assertEquals("منطقه ۲", ((TextView) form.findViewById(R.id.txtRegion)).getText().toString());
        type(form, R.id.edtCode, lastSmsCode());
        Activity main = press(form, R.id.btnConfirm);

        assertEquals(MainActivity.class, main.getClass());
        JsonObject user = userWithMobile("09350001122");
        assertEquals("کریمی", user.get("last_name").getAsString());
        // The ids 301, 8, 2 and 1 belong to the rows picked above by title in the server's lists,
        // so changing those lists changes the expected ids.
        assertEquals(301, user.getAsJsonObject("city").get("id").getAsInt());
        assertEquals(8, user.getAsJsonObject("province").get("id").getAsInt());
        assertEquals(2, user.getAsJsonObject("region").get("id").getAsInt());
        assertEquals(1, user.getAsJsonArray("user_groups").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(user.get("token").getAsString(), new CurrencyProvider(host.app()).getToken());
    }

    @Test
    public void theButtonFollowsTheNumberRule() {
        Activity login = login();
        View submit = login.findViewById(R.id.submit);
        // Each number breaks one rule: the first has ten digits, the second starts with 08, and
        // the third has no leading zero. The button stays disabled for all three.
        for (String wrong : new String[]{"0912123456", "08121234567", "9121234567"}) {
            type(login, R.id.phoneText, wrong);
            assertFalse(wrong, submit.isEnabled());
        }
        type(login, R.id.phoneText, "09121234567");
        assertTrue(submit.isEnabled());
    }

    @Test
    public void theUntickedRulesBoxShowsItsErrorAndSendsNothing() {
        Activity login = login();
        type(login, R.id.phoneText, "09121234567");
        login.findViewById(R.id.submit).performClick();
        AppHost.idle();

        // The rules box is left unticked, so the click stops at that check: no SMS is logged and
        // no activity is started.
        assertEquals(login.getString(R.string.checkRollsError), snackbar(login));
        assertTrue(host.server.smsLog.isEmpty());
        assertNull(shadowOf(host.app()).getNextStartedActivity());
    }

    @Test
    public void aWrongOrExpiredCodeShowsTheServersMessageAndStays() {
        Activity code = askForCode("09121234567");
        String right = lastSmsCode();
        // Picks a code that is never the right one: 11111, or 22222 when the right code happens to
        // be 11111.
        type(code, R.id.edtCode, right.equals("11111") ? "22222" : "11111");
        assertNull(press(code, R.id.btnConfirm));
        assertEquals("کد وارد شده درست نیست", snackbar(code));

        // Moves the first otp row's expiry one millisecond into the past, so the right code is now
        // refused as expired.
        host.server.table("otps").get(0).getAsJsonObject().addProperty("expires_at", System.currentTimeMillis() - 1);
        type(code, R.id.edtCode, right);
        assertNull(press(code, R.id.btnConfirm));
        assertEquals("زمان این کد گذشته است؛ دوباره کد بگیرید", snackbar(code));

        // Neither refused attempt closes the screen, stores a token or changes user 1's token on
        // the server.
        assertFalse(code.isFinishing());
        assertNull(new CurrencyProvider(host.app()).getToken());
        assertEquals("token-user-1", host.server.find("users", 1).get("token").getAsString());

        // A new code, asked for on the same screen, signs in.
        code.findViewById(R.id.txtResend).performClick();
        // Two SMS log entries show that the resend reached the server. The codeResent snackbar
        // shows that the app handled the reply.
        AppHost.waitUntil(() -> host.server.smsLog.size() == 2 && code.getString(R.string.codeResent).equals(snackbar(code)));
        type(code, R.id.edtCode, lastSmsCode());
        assertEquals(MainActivity.class, press(code, R.id.btnConfirm).getClass());
    }

    /**
     * From the app's start to LoginActivity. It opens Google's phone-number picker, which has no Play services
     * here: the user closes it (the cancel result) and types the number.
     */
    private Activity login() {
        Activity login = host.launch();
        assertEquals(LoginActivity.class, login.getClass());
        // Taking the picker intent off the started-activity queue here means later
        // getNextStartedActivity checks see only activities started after it.
        Intent picker = shadowOf(host.app()).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", picker.getAction());
        // Sending back RESULT_CANCELED with no data leaves the number field empty.
        shadowOf(login).receiveResult(picker, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertEquals("", ((EditText) login.findViewById(R.id.phoneText)).getText().toString());
        return login;
    }

    /** From the app's start: types the number, ticks the rules, asks for the code; returns the screen that opens. */
    private Activity askForCode(String mobile) {
        Activity login = login();
        type(login, R.id.phoneText, mobile);
        ((CheckBox) login.findViewById(R.id.cbRolls)).setChecked(true);
        return press(login, R.id.submit);
    }

    /** Clicks the view and waits for the answer: returns the activity the app opened, or null if it stayed. */
    private Activity press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Submit has its own progress bar, and every other id waits on progressBar. A button with
        // a different bar needs its own case here, or the wait may end too early.
        View progress = activity.findViewById(id == R.id.submit ? R.id.progressBarSubmit : R.id.progressBar);
        AppHost.waitUntil(() -> progress.getVisibility() != View.VISIBLE);
        return host.follow();
    }

    /** Opens the sheet the text view listens on and taps the row with this title. */
    private static void pick(Activity activity, int id, String title) {
        activity.findViewById(id).performClick();
        AppHost.idle();
        // The sheet's list may not have the row yet, so it is polled for before being clicked.
        AppHost.waitUntil(() -> row(activity, title) != null);
        row(activity, title).performClick();
        AppHost.idle();
        assertEquals(title, ((TextView) activity.findViewById(id)).getText().toString());
    }

    private static View row(Activity activity, String title) {
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only dialog fragments that have a view are searched. The first row whose text equals
            // the title wins, and only rows currently laid out as children are seen.
            if (!(f instanceof DialogFragment) || f.getView() == null) continue;
            RecyclerView list = f.getView().findViewById(R.id.recycler);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.text);
                if (text != null && title.equals(text.getText().toString())) return text;
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppHost.idle();
    }

    /** The code in the last SMS the server "sent". */
    private String lastSmsCode() {
        String sms = host.server.smsLog.get(host.server.smsLog.size() - 1);
        // Replaces the text before the final five digits with those digits, so "code 12345" gives
        // "12345". Since . does not cross line breaks, a multi-line message keeps its earlier
        // lines, and a message that does not end in five digits comes back whole.
        return sms.replaceAll(".*?([0-9]{5})$", "$1");
    }

    private JsonObject userWithMobile(String mobile) {
        for (JsonElement e : host.server.table("users")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) return e.getAsJsonObject();
        }
        // Fails the test instead of returning null when no user has that mobile.
        throw new AssertionError("no user " + mobile);
    }

    private static String snackbar(Activity activity) {
        TextView t = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }
}
