/*
 * Drives the Scanner screen under Robolectric with a faked set of running processes, running
 * services and installed packages, then checks which apps the scan keeps, which screen it opens
 * next and what sound it made. runProcesses, install and setServices fill the shadow
 * ActivityManager and PackageManager, so they must run before scan() builds the activity. scan()
 * also registers a create listener that collects every MediaPlayer the screen makes into players.
 * Results are read back from the static Scanner.scanResults, and the size test calls
 * DeviceUtils.formatSize directly.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends PhoneHost {
    /**
     * Package of the app under test; runProcesses lists it first, and the package assertions show
     * the scan leaves it out.
     */
    static final String OWN = "com.valvanor.optimicaly.devicecooler";

    /**
     * Each MediaPlayer created while the screen runs, in creation order; JUnit makes a new test
     * instance per test, so the list starts empty each time.
     */
    final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    /**
     * Only packages registered here get a label, "Label of " plus the name, so com.example.a is
     * shown as "Label of com.example.a"; a process whose package is not installed, like
     * com.example.unlabelled, has none.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "Label of " + packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static ActivityManager activityManager() {
        return (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Running processes: this app, one that has no label, then the labelled ones.
     */
    static void runProcesses(String... labelled) {
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        processes.add(new ActivityManager.RunningAppProcessInfo(OWN, 1, null));
        processes.add(new ActivityManager.RunningAppProcessInfo("com.example.unlabelled", 2, null));
        for (int i = 0; i < labelled.length; i++) {
            install(labelled[i]);
            // Ids start at 10 so they never clash with the ids 1 and 2 given above.
            processes.add(new ActivityManager.RunningAppProcessInfo(labelled[i], 10 + i, null));
        }
        // Replaces the whole list; with no names it still reports the app itself and the
        // unlabelled process.
        shadowOf(activityManager()).setProcesses(processes);
    }

    static List<String> scannedPackages() {
        List<String> packages = new ArrayList<String>();
        // Keeps the order of scanResults.items, so the list assertions check order as well as
        // membership.
        for (AppInfo info : Scanner.scanResults.items) {
            packages.add(info.getPackageName());
        }
        return packages;
    }

    Scanner scan() {
        // Set before the activity is built, so a player created during setup is caught too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return Robolectric.buildActivity(Scanner.class).setup().get();
    }

    @Test
    public void scanListsTheLabelledAppsAndOpensSecondScreen() throws Exception {
        // Cleared first because scanResults is a static field an earlier test may have filled.
        Scanner.scanResults = null;
        runProcesses("com.example.a", "com.example.b", "com.example.c", "com.example.d");

        Scanner scanner = scan();
        assertEquals(SecondScreen.class.getName(), awaitStarted(scanner).getComponent().getClassName());
        // The title ends on the last labelled app, d.
        assertEquals("Label of com.example.d", scanner.appTitle.getText().toString());
        assertEquals(List.of("com.example.a", "com.example.b", "com.example.c", "com.example.d"), scannedPackages());
        assertEquals("Label of com.example.d", Scanner.scanResults.items.get(3).getLabel());
        assertTrue(Scanner.scanResults.items.get(0).isSelected());
        // One player was made, set to loop, and it has stopped by the time SecondScreen is
        // started.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isLooping());
        assertFalse(players.get(0).isPlaying());
    }

    @Test
    public void fiveProcessesOrFewerScanTheServices() throws Exception {
        // Three processes in all (the app, the unlabelled one and a); with this few the scan takes
        // its list from the running services, so com.example.a is absent from the result though it
        // is installed.
        runProcesses("com.example.a");
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<ActivityManager.RunningServiceInfo>();
        for (String process : new String[]{OWN, "com.example.unlabelled", "com.example.s"}) {
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.process = process;
            services.add(service);
        }
        // The service's process must be installed to get a label; the app's own and the unlabelled
        // service drop out as the processes did.
        install("com.example.s");
        shadowOf(activityManager()).setServices(services);

        Scanner scanner = scan();
        assertEquals(SecondScreen.class.getName(), awaitStarted(scanner).getComponent().getClassName());
        assertEquals("Label of com.example.s", scanner.appTitle.getText().toString());
        assertEquals(List.of("com.example.s"), scannedPackages());
    }

    @Test
    public void nothingFoundOpensAlreadyCleanWithoutSoundWhenItIsOff() throws Exception {
        // commit() writes at once, so Sound is false before the Scanner reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Sound", false).commit();
        runProcesses();
        // No labelled processes and no services, so nothing is found.
        shadowOf(activityManager()).setServices(new ArrayList<ActivityManager.RunningServiceInfo>());

        assertEquals(AlreadyClean.class.getName(), awaitStarted(scan()).getComponent().getClassName());
        // With Sound off no MediaPlayer was ever created.
        assertTrue(players.isEmpty());
    }

    @Test
    public void sizesAreShownInKbMbOrGb() {
        // The argument is in kilobytes: 1536 KB is 1.5 MB yet reads "1 MB", so the fraction is
        // dropped, and 2097152 KB is 2048 MB, shown as "2 GB".
        assertEquals("512 KB", DeviceUtils.formatSize(512));
        assertEquals("1 MB", DeviceUtils.formatSize(1536));
        assertEquals("2 GB", DeviceUtils.formatSize(2097152));
    }
}
