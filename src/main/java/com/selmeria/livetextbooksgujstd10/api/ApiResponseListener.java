/*
 * Receives the results of RestClient.makeApiRequest: successes through onApiResponse, HTTP 404
 * through onDataNotFound and other failures through onApiError, with the last two getting a
 * message string as response.
 */
package com.selmeria.livetextbooksgujstd10.api;

import retrofit2.Call;
import retrofit2.Response;

public interface ApiResponseListener {
    void onApiResponse(Call<Object> call, Response<Object> response, int reqCode, int position);

    void onApiResponse(Call<Object> call, Response<Object> response, int reqCode);

    void onApiError(Call<Object> call, Object response, int reqCode);

    void onDataNotFound(Call<Object> call, Object response, int reqCode);
}
