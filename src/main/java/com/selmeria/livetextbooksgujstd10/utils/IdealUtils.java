/*
 * Builds a JSON object describing the device for the registration code: model, manufacturer, SDK
 * level, a fixed app version string, the build serial, and hardware identifiers from HardwareUtils
 * and Utils.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;
import android.os.Build;

import com.selmeria.registration.HardwareUtils;

import org.json.JSONObject;

public class IdealUtils {
    public static final String TAG = "IdealUtils";

    public static final JSONObject getDeviceObject(Context iActivity) {
        JSONObject deviceObject = null;
        try {
            deviceObject = new JSONObject();

            deviceObject.put("Device_BuildModel", Build.MODEL);
            deviceObject.put("Device_Name", Build.MANUFACTURER);
            // Stored as a string, for example "29" rather than the number 29.
            deviceObject.put("Device_OS", "" + Build.VERSION.SDK_INT);
            deviceObject.put("AppVersion", "2.2.18");
            deviceObject.put("Device_Serial", Build.SERIAL);
            // Concatenating with "" turns a null IMEI into the text "null", whereas putting a null
            // value directly, as the later lines may do, removes that key from a JSONObject.
            deviceObject.put("IMEINO", "" + HardwareUtils.getImeiNo(iActivity));
            deviceObject.put("Device_SDCSerial", HardwareUtils.getSDCARDiD());
            deviceObject.put("Device_BTMAC", HardwareUtils.getBluetoothMacAddress());
            deviceObject.put("Device_WIFIMAC", Utils.getMacAddr());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Whatever was collected is returned, even on errors
            return deviceObject;
        }
    }
}
