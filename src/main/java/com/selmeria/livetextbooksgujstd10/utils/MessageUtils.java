/*
 * Turns network-call failures into short toast messages and shows simple notices. handleApiError
 * acts only on ANError. When there is no error body, it shows a generic server message for code 0.
 * It drops connection and cancelled errors. Otherwise it parses the body with Gson, first as
 * ApiError and then as CommonApiError, and toasts the message it finds. Every toast goes through
 * onError, which takes its context from the activity's content view; showNetworkConnectionAlert
 * shows a dialog instead.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.selmeria.livetextbooksgujstd10.network.error.ApiError;
import com.selmeria.livetextbooksgujstd10.network.error.CommonApiError;

public class MessageUtils {
    /**
     * Any Throwable that is not an ANError falls through with nothing shown.
     */
    public static void handleApiError(Activity activity, Throwable e) {
        if (e instanceof ANError) {
            final ANError anError = (ANError) e;
            if (anError.getErrorBody() == null) {
                // A missing body with a nonzero code also returns, but shows nothing.
                if (anError.getErrorCode() == 0) {
                    // unknown error from library
                    showNetworkError(activity);
                }

                return;
            }

            // These checks run only once a body is known to exist.
            if (anError.getErrorCode() == 0 && anError.getErrorDetail().equals("connectionError")) {
                // ignore this error
                return;
            } else if (anError.getErrorCode() == 0 && anError.getErrorDetail().equals("requestCancelledError")) {
                // ignore this error too
                return;
            }


            // Only fields marked with @Expose are filled; all other fields of ApiError and
            // CommonApiError keep their defaults.
            Gson typesGSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            try {
                ApiError apiError = typesGSON.fromJson(anError.getErrorBody(), ApiError.class);
                // A null ApiError result makes the code try the same body as CommonApiError.
                if (apiError == null) {
                    CommonApiError commonApiError = typesGSON.fromJson(anError.getErrorBody(), CommonApiError.class);
                    // An empty description is treated like no error at all, and nothing is shown.
                    if (commonApiError == null || commonApiError.getDescription().isEmpty()) {
                        return;
                    }
                    showError(activity, commonApiError.getDescription());
                } else {
                    showError(activity, apiError.getMessage());
                }
            } catch (JsonSyntaxException | NullPointerException e1) {
                // Malformed JSON, or a null message or description, ends here: the error is logged
                // and no toast appears.
                e1.printStackTrace();
            }

        }
    }



    private static void showError(Activity activity, String apiError) {
        // Takes the context for the toast from the window's content view.
        onError(activity.findViewById(android.R.id.content), apiError, true);
    }

    private static void onError(View view, String message, boolean error) {
        // Every public message path comes through here as a short toast.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, String message) {
        if (activity != null) {
            onError(activity.findViewById(android.R.id.content), message, false);
        }
    }

    /**
     * Here message is a string resource id, resolved through the activity.
     */
    public static void showMessage(Activity activity, int message) {
        if (activity != null) {
            onError(activity.findViewById(android.R.id.content), activity.getString(message), false);
        }
    }

    public static void showNetworkError(Activity activity) {
        if (activity != null) {
            onError(activity.findViewById(android.R.id.content), "Server side error", false);
        }
    }

    /**
     * Takes any Context and shows a modal dialog, not a toast; its only button just dismisses it.
     */
    public static void showNetworkConnectionAlert(Context context){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("No Internet");
        alertDialog.setPositiveButton("OK",
                (dialog, which) -> {
                    dialog.dismiss();
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }
}
