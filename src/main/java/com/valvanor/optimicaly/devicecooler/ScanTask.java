/*
 * Runs a background scan of running apps for the Scanner screen and passes the result on.
 * onPreExecute starts a scan animation and, if the Sound preference is on, a looping sound.
 * doInBackground lists running app processes, or running services when five or fewer processes are
 * visible, resolves each entry's label and icon, and sums their memory use. onPostExecute stops
 * the animation and sound, then opens SecondScreen with the results, or AlreadyClean when nothing
 * was kept. currentProcess is shared with the UI thread so ScanUiUpdater and ServiceUiUpdater can
 * show the name being scanned.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanTask extends AsyncTask implements Serializable {
    /**
     * Kept AppInfo entries in scan order; measureMemory matches them to memory results by index.
     */
    ArrayList processes = new ArrayList();
    /**
     * The entry being filled, written on the background thread and read by the UI updaters posted
     * during each step.
     */
    AppInfo currentProcess = null;
    ScanTask self;
    Context context;
    int appCount;
    /**
     * Sum of the kept entries' total PSS in kilobytes, set at the end of a collect method.
     */
    int totalMemory;
    View animatedView;
    final Scanner screen;
    /**
     * Stays null when the Sound preference is off or player setup failed.
     */
    MediaPlayer player;

    private ActivityManager activityManager;

    /**
     * Sends the pids of all kept entries to ActivityManager in one call, stores each result's
     * total PSS on the AppInfo at the same index, and returns the sum. For example, entries with
     * 12000 and 8000 kB return 20000. Any Throwable is swallowed, so a failure returns the sum
     * reached so far, or 0 if it happened before the loop.
     */
    public int measureMemory() {
        int totalPss = 0;
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int arr[] = new int[processes.size()];
            for (int i = 0; i < processes.size(); i++)
                arr[i] = ((AppInfo) processes.get(i)).processId;

            Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(arr);

            for (int i = 0; i < memoryInfoArray.length; i++) {
                totalPss = totalPss + memoryInfoArray[i].getTotalPss();
                ((AppInfo) processes.get(i)).setMemoryUsage(memoryInfoArray[i].getTotalPss());
            }

        } catch (Throwable t) {

        }
        return totalPss;
    }

    /**
     * The view is animated in onPreExecute and cleared in finishScan; the context supplies system
     * services, package lookups and preferences.
     */
    public ScanTask(Scanner sc, Context c, View animatedView) {
        screen = sc;
        context = c;
        this.animatedView = animatedView;
        self = this;
    }

    /**
     * Runs on the background thread through doInBackground. With 3 visible app processes it falls
     * back to running services; with 6 or more it scans the processes. The empty result is only
     * forwarded to super.onPostExecute.
     */
    protected
    String scanInBackground(Void... param) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses.size() > 5) {
            collectProcesses(appProcesses);
        } else {
            // Integer.MAX_VALUE asks for every running service with no cap.
            List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
            this.collectServices(services);
        }

        return "";
    }

    /**
     * Runs on the UI thread through onPostExecute, after the background scan has filled processes
     * and totalMemory.
     */
    protected
    void finishScan(String result) {
        super.onPostExecute(result);
        // Stops the scan animation and the looping sound, and frees the player, before leaving this
        // screen.
        animatedView.clearAnimation();
        if (player != null) {
            if (player.isPlaying())
                player.stop();
            player.release();
        }
        // An empty list, for example when every entry lacked a label or was this app, leads to
        // AlreadyClean instead.
        if (processes.size() > 0) {
            appCount = processes.size();

            Intent intent = new Intent(screen, SecondScreen.class);

            // The next screen receives the count, memory and list through the static
            // Scanner.scanResults, so it is filled before startActivity.
            Scanner.scanResults = new DeviceState();
            Scanner.scanResults.setProgress(processes.size());
            Scanner.scanResults.setLevel(totalMemory);
            Scanner.scanResults.setItems(processes);
            screen.startActivity(intent);
            // Finishing removes Scanner from the back stack, so back does not return to the scan.
            screen.finish();

        } else {
            Intent intent = new Intent(screen, AlreadyClean.class);
            screen.startActivity(intent);
            screen.finish();
        }

    }

    /**
     * For each running service, builds a selected AppInfo from its process name and pid, looks up
     * label and icon, shows the label on screen, and keeps the entry unless it is this app or has
     * no label. Memory is measured once, after all entries.
     */
    public
    void collectServices(List<ActivityManager.RunningServiceInfo> services) {
        PackageManager packageManager = context.getPackageManager();

        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                ActivityManager.RunningServiceInfo info = services.get(i);
                currentProcess = new AppInfo();
                currentProcess.setPackageName(info.process);
                currentProcess.processId = info.pid;
                currentProcess.setSelected(true);

                // Stays null when the process name is not an installed package name, which later
                // drops the entry.
                CharSequence c = null;
                try {
                    c = packageManager.getApplicationLabel(packageManager.getApplicationInfo(services.get(i).process, PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Concatenation turns a null label into the text "null", which the UI updaters
                // skip.
                currentProcess.setLabel(c + "");
                try {
                    // The label is shown on the UI thread, then the loop sleeps 100 ms per entry,
                    // so 20 services take at least 2 seconds.
                    screen.runOnUiThread(new ScanUiUpdater(this));
                    Thread.sleep(100);

                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                try {
                    // A failed icon lookup is printed and leaves icon as it was.
                    currentProcess.icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(services.get(i).process, PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Drops this app's own process, compared ignoring case, and any entry whose label
                // lookup failed.
                if (!info.process.equalsIgnoreCase("com.valvanor.optimicaly.devicecooler") && c != null)
                    processes.add(currentProcess);
            }
            totalMemory = measureMemory();
        }
    }

    /**
     * Same steps as collectServices, but reads processName from each RunningAppProcessInfo and
     * posts ServiceUiUpdater.
     */
    public
    void collectProcesses(List<ActivityManager.RunningAppProcessInfo> appProcesses) {
        PackageManager packageManager = context.getPackageManager();

        if (appProcesses != null) {
            for (int i = 0; i < appProcesses.size(); i++) {
                ActivityManager.RunningAppProcessInfo info = appProcesses.get(i);
                currentProcess = new AppInfo();
                currentProcess.setPackageName(info.processName);
                currentProcess.processId = info.pid;
                currentProcess.setSelected(true);

                CharSequence c = null;
                try {
                    c = packageManager.getApplicationLabel(packageManager.getApplicationInfo(appProcesses.get(i).processName, PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                currentProcess.setLabel(c + "");
                try {
                    screen.runOnUiThread(new ServiceUiUpdater(this));
                    Thread.sleep(100);

                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                try {
                    currentProcess.icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(appProcesses.get(i).processName, PackageManager.GET_META_DATA));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Same filter as for services: drops this app and unlabeled entries.
                if (!info.processName.equalsIgnoreCase("com.valvanor.optimicaly.devicecooler") && c != null)
                    processes.add(currentProcess);


            }
            totalMemory = measureMemory();
        }
    }


    /**
     * Raw AsyncTask override; the params are ignored and the scan runs here off the UI thread.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return this.scanInBackground();
    }

    /**
     * Casts the background result back to String for finishScan.
     */
    @Override
    protected void onPostExecute(Object param) {
        this.finishScan((String) param);
    }


    //Called before scan
    @Override
    protected
    void onPreExecute() {
        super.onPreExecute();
        // Any failure in setting up the animation or the player is printed and swallowed, so the
        // scan still runs; if MediaPlayer.create returns null, player stays null.
        try {

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scanner_anim);
            animatedView.startAnimation(animation);

            // Sound defaults to on when the preference was never saved.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Sound", true)) {
                player = MediaPlayer.create(context, R.raw.scanner_long);
                player.setLooping(true); // Set looping
                // Full volume on the left channel, half on the right.
                player.setVolume(1.0f, 0.5f);
                player.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }
}
