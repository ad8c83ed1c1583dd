/*
 * Wraps the API's two REST calls in static methods that build one Retrofit client on first use and
 * reuse it after that. login posts the document type, number and password as a form. getBills
 * sends the stored member's token as the apitoken query parameter. Both return at once and report
 * through the given callback.
 */
package com.zenrevel.e180.accordsalud.manager;

import android.content.Context;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.model.api.responses.BillResponse;
import com.zenrevel.e180.accordsalud.model.api.responses.LoginResponse;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/** Calls the plan's API, whose address is the api_url string. The callbacks run on the main thread. */
public class DataManager {

    /**
     * Retrofit builds the requests from these annotations; a void return with a trailing Callback
     * makes each call asynchronous.
     */
    interface Api {
        @FormUrlEncoded
        @POST("/login")
        void login(@Field("tipoDoc") int docType, @Field("numDoc") String docNumber,
                   @Field("password") String password, Callback<LoginResponse> callback);

        @GET("/bills")
        void getBills(@Query("apitoken") String apiToken, Callback<BillResponse> callback);
    }

    private static Api api;

    /**
     * Synchronized so that two threads cannot each build a client. The endpoint comes from the
     * first caller's context, and later contexts are not consulted.
     */
    private static synchronized Api api(Context context) {
        if (api == null) {
            api = new RestAdapter.Builder().setEndpoint(context.getString(R.string.api_url)).build().create(Api.class);
        }
        return api;
    }

    public static void login(Context context, int docType, String docNumber, String password, Callback<LoginResponse> callback) {
        api(context).login(docType, docNumber, password, callback);
    }

    public static void getBills(Context context, Callback<BillResponse> callback) {
        // Precondition: a member must be stored, since getApiToken dereferences the current user.
        api(context).getBills(UserManager.getInstance(context).getApiToken(context), callback);
    }
}
