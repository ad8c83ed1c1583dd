package com.zenrevel.e180.accordsalud.manager;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import retrofit.RetrofitError;

public class ErrorManager {

    private static final String TAG = "ErrorManager";

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Logs what failed in the API call and shows the user the given message. */
    public static void handleError(Context context, RetrofitError error, String message) {
        Log.e(TAG, message, error);
        showError(context, message);
    }
}
