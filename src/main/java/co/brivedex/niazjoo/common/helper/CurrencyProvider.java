package co.brivedex.niazjoo.common.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.data.menu.AppMenu;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored session: token, the signed-in user's data and a few plain values, kept in
 * SharedPreferences.
 */
public class CurrencyProvider {

    private static final String PREFS_NAME = "NiazJooSession";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_DATA = "userData";

    private final Application application;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public CurrencyProvider(Application application) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public void setToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    /** The unit shown after prices. */
    public String getCurrency() {
        return application.getString(R.string.currency);
    }

    /** The user's city id, for the city filters; empty when no city is stored. */
    public List<Integer> getCurrencyIds() {
        List<Integer> ids = new ArrayList<>();
        AppMenu.Results userData = getUserData();
        if (userData != null && userData.getUser() != null && userData.getUser().getCity() != null)
            ids.add(userData.getUser().getCity().getId());
        return ids;
    }

    /** Null until setUserData has stored one. */
    public AppMenu.Results getUserData() {
        String json = prefs.getString(KEY_USER_DATA, null);
        return json == null ? null : gson.fromJson(json, AppMenu.Results.class);
    }

    public void setUserData(AppMenu.Results userData) {
        prefs.edit().putString(KEY_USER_DATA, gson.toJson(userData)).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Removes the token, the user data and every other stored value. */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
