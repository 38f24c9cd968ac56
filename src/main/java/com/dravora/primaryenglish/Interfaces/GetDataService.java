/*
 * Retrofit endpoint that sends a token with app and server ids as GET query parameters.
 */
package com.dravora.primaryenglish.Interfaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetDataService {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @GET("scripts/insertTokens.php")
    Call<String> insertToken(@Query("token") String token,@Query("idApp") int idApp,@Query("idServer") int idServer);
}
