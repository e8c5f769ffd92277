/*
 * Turns a failed Retrofit response's error body into an APIError with the Gson converter of
 * RestClient's shared Retrofit, so a RestClient must already have been constructed; any exception
 * during conversion makes it return null.
 */
package com.selmeria.livetextbooksgujstd10.api;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

  public static APIError parseError(Response<?> response) {
    Converter<ResponseBody, APIError> converter =
            RestClient.retrofit().responseBodyConverter(APIError.class,
                    new Annotation[0]);

    APIError error;
    try {
      error = converter.convert(response.errorBody());
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return error;
  }
}
