/*
 * Holds one process-wide instance that loads the member as JSON from a private preferences file
 * when first created, keeps it in memory, and writes each change back. setUser and resetUser
 * update memory first, then persist asynchronously through apply.
 */
package com.zenrevel.e180.accordsalud.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenrevel.e180.accordsalud.model.User;

/**
 * Keeps the logged-in member for the whole app, stored in the app's preferences so that it
 * outlives the process.
 */
public class UserManager {

    private static final String KEY_USER = "user";

    private static UserManager instance;

    private final SharedPreferences preferences;
    private User user;

    private UserManager(Context context) {
        // Uses the application context, so the singleton holds no reference to whichever activity
        // first asked for it.
        preferences = context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        // With no stored entry the string is null and Gson returns null, so user starts out null.
        user = new Gson().fromJson(preferences.getString(KEY_USER, null), User.class);
    }

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager(context);
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public void resetUser() {
        user = null;
        preferences.edit().remove(KEY_USER).apply();
    }

    public String getApiToken(Context context) {
        // Throws a NullPointerException when no member is stored.
        return user.getApiToken();
    }
}
