/*
 * Builds the app's single Retrofit and OkHttp stack and runs enqueued calls with a loading dialog,
 * a network check and dispatch to a listener. Constructing a RestClient calls setupRestClient,
 * which replaces the static retrofit and API_CLIENT; getApiClient, retrofit() and ErrorUtils read
 * those statics, so they return null until the first construction. makeApiRequest casts the given
 * object to a Call and enqueues it. When the call completes it sorts the outcome into success, 404
 * or other error, taking the text from getErrorMessage and using shouldCallCallback to skip
 * listeners whose screen is gone.
 */
package com.selmeria.livetextbooksgujstd10.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selmeria.livetextbooksgujstd10.BuildConfig;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.utils.Applog;
import com.selmeria.livetextbooksgujstd10.utils.Constants;
import com.selmeria.livetextbooksgujstd10.utils.CustomDialog;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient
{
  private static final String TAG = RestClient.class.getName();
  /**
   * Seconds; applied separately to connect, read and write, so each phase may take up to five
   * minutes before timing out.
   */
  private static int TIME_OUT_DURATION = 300;
  private Context context;
  /**
   * Package-visible and reassigned on every setupRestClient call, so all later users see the most
   * recently built instance.
   */
  static Retrofit retrofit;
  private static LiveTextBooksApi API_CLIENT;

  public static LiveTextBooksApi getApiClient()
  {
    return API_CLIENT;
  }

  public static Retrofit retrofit()
  {
    return retrofit;
  }

  public RestClient(Context context, String strUserToken)
  {
    this.context = context;
    setupRestClient(strUserToken);
  }

  // Sets up the REST client.
  @SuppressLint("CheckResult")
  public void setupRestClient(final String strAccessToken)
  {
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    httpClient.connectTimeout(TIME_OUT_DURATION, TimeUnit.SECONDS);
    httpClient.readTimeout(TIME_OUT_DURATION, TimeUnit.SECONDS);
    httpClient.writeTimeout(TIME_OUT_DURATION, TimeUnit.SECONDS);
    // A debug build logs full request and response bodies, with only the Authorization header
    // masked; a release build logs nothing.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    loggingInterceptor.redactHeader("Authorization");
    httpClient.addInterceptor(loggingInterceptor);
    // As a network interceptor this runs after OkHttp's own header handling and after the logging
    // interceptor has logged the request; header() replaces any existing Content-Type values, so
    // each request leaves with exactly one application/json entry.
    httpClient.networkInterceptors().add(chain -> {

      Request.Builder requestBuilder = chain
              .request()
              .newBuilder();

      requestBuilder.addHeader("Content-Type", "application/json");
      requestBuilder.header("Content-Type", "application/json");
      return chain.proceed(requestBuilder.build());
    });

    OkHttpClient client = httpClient.build();

    // JSON dates must match this pattern, with a numeric zone offset such as +0530 after the
    // seconds; other date layouts fail to parse.
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
    retrofit = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build();

    // Replaces the shared API_CLIENT; Call objects already created from the previous instance keep
    // using the old client.
    API_CLIENT = retrofit.create(LiveTextBooksApi.class);
  }

  // Returns the device TimeZone.
  public String getTimeZone()
  {
    // Gives a zone ID such as Asia/Kolkata, not an offset.
    final String tz = TimeZone.getDefault().getID();
    Applog.Log(TAG, "TimeZone: " + tz);
    return tz;
  }

  // Makes an Api Request from a fragment/activity.
  @SuppressLint({"CheckResult", "ShowToast"})
  public void makeApiRequest(final Context context, Object call,
                             final ApiResponseListener apiResponseListener,
                             final int reqCode, final boolean showLoader)
  {
    // If call is not a Retrofit Call, the cast throws ClassCastException, which the catch below
    // turns into a hidden dialog and a problem-with-request toast, with no listener callback.
    try
    {
      if (NetUtils.isNetworkAvailable(context))
      {
        if (showLoader)
          CustomDialog.getInstance().show(context, false);
        ((Call) call).enqueue(new Callback<Object>()
        {
          @Override
          public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response)
          {
            if (shouldCallCallback(apiResponseListener))
            {
              CustomDialog.getInstance().hide();
            }
            // isSuccessful covers codes 200 through 299; the listener reaches the typed body
            // through response.body().
            if (response.isSuccessful())
            {
              Applog.Log(TAG, "onResponse - Success : " + response.body());
              if (shouldCallCallback(apiResponseListener))
              {
                apiResponseListener.onApiResponse(call, response, reqCode);
              }
            }
            else
            {
              String errorMessage = getErrorMessage(response);
              if (shouldCallCallback(apiResponseListener))
              {
                // A 404 is reported as missing data rather than as an error, e.g. a 404 goes to
                // onDataNotFound with the parsed message, while a 500 goes to onApiError with its
                // reason phrase.
                if (response.code() == 404)
                  apiResponseListener.onDataNotFound(call, errorMessage, reqCode);
                else
                  apiResponseListener.onApiError(call, errorMessage, reqCode);
              }
            }
          }

          @Override
          public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t)
          {
            Applog.Error(TAG, "onFailure - Fail : " + t.getMessage());
            CustomDialog.getInstance().hide();
            // A read or connect timeout is shown as a lost connection; any other throwable,
            // including a body that Gson cannot convert, gets the generic problem message.
            if (t instanceof SocketTimeoutException)
            {
              if (shouldCallCallback(apiResponseListener))
                apiResponseListener.onApiError(call,
                        context.getString(R.string.msgInternetConnectionNotAvailable),
                        reqCode);
            }
            else
            {
              if (shouldCallCallback(apiResponseListener))
                apiResponseListener.onApiError(call,
                        context.getString(R.string.msgProblemWithRequest),
                        reqCode);
            }
          }
        });
      }
      else
      {
        // Without a network the request is never enqueued and the listener gets no callback; only
        // a toast is shown.
        CustomDialog.getInstance().hide();
        ToastHelper.getInstance().showToast(context, context.getString(R.string.msgInternetConnectionNotAvailable));
      }
    }
    catch (Exception ex)
    {
      CustomDialog.getInstance().hide();
      ex.printStackTrace();
      ToastHelper.getInstance().showToast(context, context.getString(R.string.msgProblemWithRequest));
    }
  }

  // Makes an Api Request that passes an item position back to the listener.
  @SuppressLint({"CheckResult", "ShowToast"})
  public void makeApiRequest(final Activity activity, Object call,
                             final ApiResponseListener apiResponseListener,
                             final int reqCode, final int position, final boolean showLoader)
  {
    try
    {
      // Uses Utils.checkInternetConnection instead of NetUtils and, unlike the Context overload,
      // hides the dialog on every response whatever the listener's state.
      if (Utils.getInstance().checkInternetConnection(activity))
      {
        if (showLoader)
          CustomDialog.getInstance().show(activity, false);
        ((Call) call).enqueue(new Callback<Object>()
        {
          @Override
          public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response)
          {
            CustomDialog.getInstance().hide();
            if (response.isSuccessful())
            {
              Applog.Log(TAG, "onResponse - Success : " + response.body());
              if (shouldCallCallback(apiResponseListener))
              {
                // Only the success path carries position; the 404 and error paths use the
                // three-argument callbacks, so the listener cannot tell from the arguments which
                // item failed.
                apiResponseListener.onApiResponse(call, response, reqCode, position);
              }
            }
            else
            {
              String errorMessage = getErrorMessage(response);
              if (shouldCallCallback(apiResponseListener))
              {
                if (response.code() == 404)
                  apiResponseListener.onDataNotFound(call, errorMessage, reqCode);
                else
                  apiResponseListener.onApiError(call, errorMessage, reqCode);
              }
            }
          }

          @Override
          public void onFailure(Call<Object> call, Throwable t)
          {
            Applog.Error(TAG, "onFailure - Fail : " + t.getMessage());
            CustomDialog.getInstance().hide();
            // Here ConnectException, not a timeout, maps to the no-connection message; a
            // SocketTimeoutException falls through to the generic message.
            if (t instanceof ConnectException)
            {
              if (shouldCallCallback(apiResponseListener))
                apiResponseListener.onApiError(call,
                        activity.getString(R.string.msgInternetConnectionNotAvailable),
                        reqCode);
            }
            else
            {
              if (shouldCallCallback(apiResponseListener))
                apiResponseListener.onApiError(call,
                        activity.getString(R.string.msgProblemWithRequest),
                        reqCode);
            }
          }
        });
      }
      else
      {
        CustomDialog.getInstance().hide();
        ToastHelper.getInstance().showToast(activity, activity.getString(R.string.msgInternetConnectionNotAvailable));
      }
    }
    catch (Exception ex)
    {
      CustomDialog.getInstance().hide();
      ex.printStackTrace();
      ToastHelper.getInstance().showToast(activity, activity.getString(R.string.msgProblemWithRequest));
    }
  }

  // Parses the error message.
  private String getErrorMessage(Response<Object> response)
  {
    // Starts empty so that an exception in the steps below still returns a non-null string.
    String errorMSg = "";
    try
    {
      // Only a 404 body is parsed through ErrorUtils; for other codes the text is the HTTP reason
      // phrase.
      if (response.code() == 404)
      {
        APIError apiError = ErrorUtils.parseError(response);
        if (apiError != null)
        {
          errorMSg = apiError.message();
        }
      }
      // Falls back when parsing gave null or empty text, e.g. a 404 whose body does not convert
      // yields response.message(), which is the reason phrase and may itself be empty.
      if ((errorMSg == null) || (errorMSg.length() <= 0))
        errorMSg = response.message();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return errorMSg;
  }

  // Calls back only while the fragment is added or the activity is not finishing.
  private boolean shouldCallCallback(ApiResponseListener apiResponseListener)
  {
    boolean shouldCall = false;
    // A listener that is neither a Fragment nor an Activity never receives a callback, since
    // shouldCall stays false.
    if (apiResponseListener instanceof Fragment)
    {
      // isAdded is false once the fragment has been removed from its activity, so results arriving
      // after that are dropped.
      if (((Fragment) apiResponseListener).isAdded())
        shouldCall = true;
    }
    else if (apiResponseListener instanceof Activity)
    {
      if (!((Activity) apiResponseListener).isFinishing())
        shouldCall = true;
    }
    return shouldCall;
  }
}
