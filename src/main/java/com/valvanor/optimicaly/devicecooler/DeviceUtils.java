/*
 * Static helpers for the device screens: total and available memory in megabytes, size text from
 * kilobytes, temperatures stored in tenths of a degree, and InfoDialogs built through
 * DialogBuilder with the Roboto-Light typeface.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;

import com.valvanor.optimicaly.devicecooler.dialogs.DialogBuilder;
import com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceUtils {
    public static long readTotalMemory() {

        long result = -1;
        try {
            FileReader fstream = new FileReader("/proc/meminfo");
            BufferedReader in = new BufferedReader(fstream, 8192);
            String line = in.readLine();
            String[] lineArray = line.split("\\s+");
            // The second whitespace-separated field of the first line is read as kilobytes and
            // divided by 1024 with integer division, so 3906250 becomes 3814 MB.
            result = Integer.parseInt(lineArray[1]) / 1024;
            in.close();
        } catch (IOException e) {
            // result stays -1 when /proc/meminfo can't be read
        }
        return result;
    }

    public static long readAvailableMemory(Context context) {

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes, so dividing by 1024 * 1024 gives whole megabytes; 2147483648 gives
        // 2048.
        return mi.availMem / (1024 * 1024);

    }

    public static InfoDialog createDialogWithCancel(Context context, String title, String message) {
        DialogBuilder builder = new DialogBuilder(context, title, context.getString(R.string.ok));
        builder.setMessage(message);
        // This is the only difference from createDialog: it adds a cancel button label.
        builder.setCancelText(context.getString(R.string.cancel));
        builder.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));

        return builder.build();
    }

    /**
     * The input is in kilobytes and is divided by 1024 at most twice.
     */
    public static String formatSize(float size){
        String suffix = "KB";

        if (size >= 1024) {
            suffix = "MB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }
        // The fraction is cut off, not rounded: 1536 gives "1 MB" and 2097152 gives "2 GB", while
        // 500 stays "500 KB".
        return String.format(Locale.US, "%d %s", (int) size, suffix);
    }

    public static float fromTenths(float temp){
        // Stored readings are in tenths of a degree, so 375 becomes 37.5.
        return temp / 10f;
    }

    public static float celsiusToFahrenheit(float temp){
        // The value is scaled from tenths first, so 375 becomes 37.5 °C and then 37.5 * 1.8 + 32 =
        // 99.5 °F.
        return (float) (fromTenths(temp) * 1.8 + 32);
    }

    public static InfoDialog createDialog(Context context, String title, String message) {
        DialogBuilder builder = new DialogBuilder(context, title, context.getString(R.string.ok));

        builder.setMessage(message);
        builder.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));

        return builder.build();
    }
}
