// Stand-in for the licence library's HardwareUtils (the maker's licence library cannot be had):
// reads the ids Android gives, null where it gives none.
package com.selmeria.registration;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;

public class HardwareUtils {

    public static String getImeiNo(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei != null) {
                return imei;
            }
        } catch (Exception e) {
            // No READ_PHONE_STATE, or not allowed on this Android: fall back to the device's Android id.
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSDCARDiD() {
        for (String block : new String[]{"mmcblk1", "mmcblk0"}) {
            try (BufferedReader reader = new BufferedReader(new FileReader("/sys/block/" + block + "/device/serial"))) {
                String serial = reader.readLine();
                if (serial != null && !serial.trim().isEmpty()) {
                    return serial.trim();
                }
            } catch (Exception e) {
                // Not present or not readable.
            }
        }
        return null;
    }

    public static String getBluetoothMacAddress() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter == null ? null : adapter.getAddress();
        } catch (SecurityException e) {
            return null;
        }
    }
}
