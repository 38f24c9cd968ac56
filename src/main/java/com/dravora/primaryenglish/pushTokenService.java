/*
 * Reports each new push token to the app's server. onNewToken builds a Retrofit client on the
 * server_url string with a scalars converter, so the reply body arrives as a plain String. It then
 * enqueues the insertToken call with the token and the app and server ids read from integer
 * resources. The call runs asynchronously, and its outcome, answer or failure, is only logged.
 */
package com.dravora.primaryenglish;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dravora.primaryenglish.Interfaces.GetDataService;
import com.google.firebase.messaging.FirebaseMessagingService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends each new push token, with this app's id and its server's id, to the server's
 * scripts/insertTokens.php.
 */
public class pushTokenService extends FirebaseMessagingService {
    private static final String TAG = "pushTokenService";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // A fresh client is built for every token, and nothing is kept between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(GetDataService.class)
                .insertToken(token, getResources().getInteger(R.integer.id_app),
                        getResources().getInteger(R.integer.id_server))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.i(TAG, "insertToken: " + response.body());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.e(TAG, "insertToken failed", t);
                    }
                });
    }
}
