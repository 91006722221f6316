package co.brivedex.niazjoo.format;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.navigation.ActivityNavigator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens: number formatting, sheets, keyboard, links and sign-out.
 */
public class AppUtils {

    /** AppUtils keeps no state, so there is nothing to set up. */
    public static void initialize() {
    }

    // ------ Numbers ------

    /** Groups thousands with commas, e.g. "1234567.0" gives "1,234,567". Non-numbers are returned as given. */
    public static String formatPrice(String price) {
        try {
            return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String formatPrice(double price) {
        return formatPrice(String.valueOf(price));
    }

    public static String formatNumber(String number) {
        return formatPrice(number);
    }

    public static String format(String number) {
        return formatPrice(number);
    }

    /** A whole count without decimals ("3"), otherwise as is ("1.5"). */
    public static String formatCount(double count) {
        return BigDecimal.valueOf(count).stripTrailingZeros().toPlainString();
    }

    // ------ Text ------

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True when the text has something other than spaces. */
    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    // ------ Views ------

    public static void showSheet(FragmentActivity activity, DialogFragment sheet) {
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Stops a running scroll, so no further load-more is asked while a page loads. */
    public static void resetRecyclerView(RecyclerView recyclerView) {
        recyclerView.stopScroll();
    }

    public static void prepareForLoading(RecyclerView recyclerView) {
        resetRecyclerView(recyclerView);
    }

    /** Hides the view. */
    public static void resetView(View view) {
        if (view != null)
            view.setVisibility(View.GONE);
    }

    /** Selects the item whose text equals the given one; nothing changes when none does. */
    public static void selectSpinnerItem(Spinner spinner, String text) {
        Adapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).equals(text)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /** Shows the "accept the rules" text with the rules as a link to the rules page. */
    public static void setupRulesCheckBox(Activity activity, CheckBox checkBox) {
        String rules = activity.getString(R.string.rolls);
        String text = activity.getString(R.string.acceptRolls, rules);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(rules);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.startActivityWithTitleAndUrl(activity, WebActivity.class, false,
                        rules, activity.getString(R.string.rollsUrl));
            }
        }, start, start + rules.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.setText(spannable);
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // ------ Activities ------

    /** Finishes the context when it is an activity. */
    public static void finishActivity(Context context) {
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    public static void closePage(Activity activity) {
        activity.finish();
    }

    /** Closes every screen of the app. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    public static void refreshActivity(Activity activity) {
        activity.recreate();
    }

    /** Clears the session and the cart and opens the login screen as the only one. */
    public static void signOut(Activity activity, CurrencyProvider currencyProvider) {
        currencyProvider.clear();
        AppDatabase.getDatabase(activity).cartDao().deleteAll();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // ------ Outside the app ------

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The page of an Instagram user name. */
    public static void openInstagram(Activity activity, String id) {
        openUrl(activity, "https://instagram.com/" + id);
    }

    /** The page of a Telegram user name. */
    public static void openTelegram(Activity activity, String id) {
        openUrl(activity, "https://t.me/" + id);
    }

    /** An address without a scheme is opened as http. */
    public static void openWebsite(Activity activity, String url) {
        openUrl(activity, url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url);
    }

    /** Opens a map app at the point, labelled with the title. */
    public static void openMap(Activity activity, double lat, double lng, String title) {
        openUrl(activity, "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(title) + ")");
    }
}
