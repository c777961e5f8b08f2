/*
 * Lists the scanned apps from Scanner.scanResults and shows the battery temperature. Tapping a row
 * toggles both its checkbox and the entry's selected flag. The clear button kills the background
 * processes of ticked packages, drops them from the adapter, and opens WaterDropAnimation with the
 * count taken before clearing. Back and "not now" both return to MainActivity and close this
 * screen. onCreate relies on Scanner.scanResults already being set.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class SecondScreen extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView appList;

    public void showTemperature(ItemViewHolder item) {
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The battery extra is in tenths of a degree Celsius and is 0 when absent.
        float temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String temperatureUnit = sharedPref.getString("TempUnit", "C");
        // Only C, in any case, selects Celsius; any other stored value gives Fahrenheit, and C is
        // the default.
        if (temperatureUnit.equalsIgnoreCase("C")) {
            float value = DeviceUtils.fromTenths(temperature);
            // The final value is written first, then the counter animates the same view up from 0.
            item.valueView.setText(value + "");
            item.signView.setText("\u00B0C");
            CounterScheduler.startCounter(item.valueView, 0, value, "", 100, SecondScreen.this);
        } else {
            float value = DeviceUtils.celsiusToFahrenheit(temperature);
            item.valueView.setText(value + "");
            item.signView.setText("\u00B0F");
            CounterScheduler.startCounter(item.valueView, 0, value, "", 100, SecondScreen.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes explicitly to MainActivity and closes this screen, not to whatever activity
        // lies beneath.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.right_move1,
                R.anim.right_move);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_notNow: {
                Intent intentMain = new Intent(this, MainActivity.class);
                startActivity(intentMain);
                finish();
                overridePendingTransition(R.anim.right_move1,
                        R.anim.right_move);
                break;
            }
            case R.id.button: {
                // kill the selected background apps and remove them from the list
                ActivityManager activityManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
                AppListAdapter adapter = (AppListAdapter) appList.getAdapter();

                List<AppInfo> list = Scanner.scanResults.items;
                // Taken before any removal and sent as totalApps. If 8 apps are listed and 3 are
                // ticked, 8 is still sent.
                int totalItems = list.size();
                // Walking from the end means each removal only shifts entries already visited.
                for (int i = list.size() - 1; i > -1; i--) {
                    AppInfo info = adapter.items.get(i);
                    if (info.isSelected()) {
                        // Only the ticked package's background processes are targeted.
                        activityManager.killBackgroundProcesses(info.getPackageName());
                        // remove(Object) drops the first entry equal to this one.
                        adapter.items.remove(info);
                    }
                }
                // Refreshes the list before the screen moves on.
                adapter.notifyDataSetChanged();
                Intent completeScreen = new Intent(this, WaterDropAnimation.class);
                completeScreen.putExtra("totalApps", totalItems);
                startActivity(completeScreen);
                finish();
                overridePendingTransition(R.anim.right_move1, R.anim.right_move);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.second_screen);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionBarColor));
        AdView mAdView = (AdView) findViewById(R.id.Ads);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mAdView.loadAd(adRequest.build());
        appList = (ListView) findViewById(R.id.listView);
        appList.setOnItemClickListener(this);
        ItemViewHolder holder = new ItemViewHolder();
        holder.valueView = (TextView) findViewById(R.id.seekArcProgress);
        holder.signView = (TextView) findViewById(R.id.seekArcProgressSign);
        holder.labelView = (TextView) findViewById(R.id.seekArcProgressLabel);
        holder.labelView.setText("CPU is OK");
        TextView notNow = (TextView) findViewById(R.id.button_notNow);
        TextView clearAll = (TextView) findViewById(R.id.button);
        clearAll.setOnClickListener(this);
        notNow.setOnClickListener(this);
        // If no scan has stored results, scanResults is null and this throws before the try below.
        AppListAdapter appAdapter = new AppListAdapter(this, Scanner.scanResults.items);
        // Errors from binding the adapter or reading the temperature are only printed, and the
        // screen stays open.
        try {
            appList.setAdapter(appAdapter);
            showTemperature(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View row, int pos, long id) {
        // The position indexes the scan list directly, so its order must match the adapter's rows.
        AppInfo info = Scanner.scanResults.items.get(pos);
        RelativeLayout relativeLayout = (RelativeLayout) row;
        // Only direct children are searched, and the row must be a RelativeLayout or the cast
        // above fails.
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            View child = relativeLayout.getChildAt(i);
            if (child.getId() == R.id.check_box) {
                CheckBox chk = (CheckBox) child;
                // Flips the box and sets the entry's flag to its new state, so the two always
                // agree.
                if (chk.isChecked()) {
                    chk.setChecked(false);
                    info.setSelected(false);
                } else {
                    chk.setChecked(true);
                    info.setSelected(true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsApplication.getInstance().trackScreen("Second Screen of Demo Studio");
    }
}
