/*
 * Helpers for network state, a no-internet dialog, reading an update response and checking a
 * DownloadManager entry. isNetworkAvailable scans every reported network for one in the CONNECTED
 * state. showNetworkDiaqlog lets the user open Wi-Fi settings, open general settings or cancel.
 * isUpdatedApkAvailable unwraps a JSON string nested inside the response and returns the APK path
 * or "". getDownloadStatus reports true only for a download whose status is successful.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {

	public final static boolean isNetworkAvailable(Context context) {

		// Returns false when the service is unavailable. Otherwise it returns true at the first
		// connected network found.
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if(cm == null)
			return false;

		NetworkInfo[] infos = cm.getAllNetworkInfo();
		if(infos != null)
		{
			for(NetworkInfo info:infos)
			{
				if(info.getState() == NetworkInfo.State.CONNECTED)
					return true;
			}
		}
		return 	false;
	}

	public final static void showNetworkDiaqlog(final Context ctx) {


		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

		builder.setTitle("No Internet!!");
		// With setCancelable(false), a back press or an outside tap cannot close the dialog, so
		// one of the three buttons must be chosen.
		builder.setMessage("Please check your connection.")
				.setCancelable(false)
				.setPositiveButton("WIFI", (dialog, id) -> {
                    ctx.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    dialog.dismiss();
                })
				.setNegativeButton("Cancel", (dialog, id) -> {
                    dialog.dismiss();
                })
				.setNeutralButton("Settings", (dialog, which) -> {
                    ctx.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    dialog.dismiss();
                });


		builder.create().show();

	}


	/**
	 * Example: {"GetLatestAPkResult":"{\"APKPath\":\"a.apk\"}"} returns "a.apk". If the inner
	 * object has "Key", the result is "" even when APKPath is also present.
	 */
	public static String isUpdatedApkAvailable(Context ctx,String response) {
		try {
			Log.e("TAG", response+" :: <-- THIS IS RESPONSE");
			JSONObject obj = new JSONObject(response);

			String str = obj.getString("GetLatestAPkResult");
			// The outer field's value is itself a JSON string, so it is parsed a second time.
			JSONObject jsnObj = new JSONObject(str);

			if (jsnObj.has("Key")){
				Log.e("TAG", jsnObj.getString("Key"));
				return "";
			}else {
				if (jsnObj.has("APKPath")) {
					Log.e("TAG", jsnObj.getString("APKPath"));
					return jsnObj.getString("APKPath");
				}
			}



		} catch (JSONException e) {
			e.printStackTrace();
		}

		return "";
	}

        	/**
        	 * Returns false for paused, pending, running or failed downloads, for an unknown id
        	 * (empty cursor) and on any exception.
        	 */
        	public static boolean getDownloadStatus(long downloadId, Context context)
        	{
        		boolean downloadCompleted = false;
        		try
        		{
        			DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        			Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        			if (cursor.moveToFirst())
        			{
        				int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        				switch (status)
        				{
        					case DownloadManager.STATUS_PAUSED:
        					case DownloadManager.STATUS_PENDING:
        					case DownloadManager.STATUS_RUNNING:
        						break;
        					case DownloadManager.STATUS_SUCCESSFUL:
        						downloadCompleted = true;
        						break;
        					case DownloadManager.STATUS_FAILED:
							break;
        				}
        			}
        			cursor.close();
        		} catch (Exception e)
        		{
        			e.printStackTrace();
        		}

        		return downloadCompleted;
        	}

}
