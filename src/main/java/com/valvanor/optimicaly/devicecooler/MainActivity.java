/*
 * Home screen that shows memory use on two arcs and a live battery temperature graph. onStart
 * animates both arcs up from zero, and tapping an arc runs its count again. onResume fixes the
 * graph's y range around the current temperature and posts a fresh ClockTicker after one second;
 * onPause removes that same instance. addTemperatureSample appends readings at x positions that
 * count up from zero, and readTemperature also writes each reading to the temperature label. The
 * detect button opens Scanner and closes this screen, and any menu item opens Setting.
 */
package com.valvanor.optimicaly.devicecooler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.valvanor.optimicaly.devicecooler.dialogs.SeekArc;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {


    GraphView graph;
    SeekArc seekArc;
    SeekArc seekArc1;
    TextView sectionLabel;
    TextView progressText;
    TextView progressText1;
    Handler handler = new Handler();
    private static final Random random = new Random();
    private Runnable refreshTask;
    private TextView temperatureText;
    private LineGraphSeries<DataPoint> series;
    /**
     * The x position of the next graph point. It is post-incremented per sample, so points land at
     * 0, 1, 2 and so on.
     */
    double lastSampleTime = 0;
    /**
     * Created in a field initializer with this activity and set as the graph's label formatter in
     * onCreate.
     */
    DefaultLabelFormatter yLabelFormatter = new TemperatureLabelFormatter(this);

    // Shows the share of used memory
    private void updateProgress(TextView result, SeekArc seekArc) {
        long totalMemory = DeviceUtils.readTotalMemory();
        long usedMemory = DeviceUtils.readTotalMemory() - DeviceUtils.readAvailableMemory(this);
        // Long division truncates before the float conversion, so the arc gets a whole percent:
        // 1500 used out of 4000 total gives 37, not 37.5.
        float finalResult = usedMemory * 100 / totalMemory;
        // Counts the label and arc up from 0 to the percentage.
        CounterScheduler.startCounterWithArc(result, 0, finalResult, "", 20, this, seekArc);
    }

    final void addTemperatureSample() {
        // Passing true scrolls the view to the newest point, and the cap of 5 keeps only the
        // latest five readings in the series. The colour and point drawing are set again on every
        // call.
        series.appendData(new DataPoint(lastSampleTime++, readTemperature()), true, 5);
        series.setColor(Color.rgb(234, 135, 39));
        series.setDrawDataPoints(true);
    }

    private void updateSecondProgress(TextView result, SeekArc seekArc) {
        long total = DeviceUtils.readTotalMemory();
        long availableMemory = DeviceUtils.readAvailableMemory(this);
        // The free share is truncated the same way: 1000 free out of 4000 gives 25.
        float finalResult = availableMemory * 100 / total;
        CounterScheduler.startCounterWithArc(result, 0, finalResult, "", 20, this, seekArc);
    }

    // Battery temperature with a small random jitter, also shown in the temperature label
    private double readTemperature() {
        // 0.01 + 0.98 * nextDouble() falls in [0.01, 0.99). A base of 30.0 with a draw of 0.5
        // therefore shows as 30.50.
        double temperature = 0.01f + 0.98f * random.nextDouble() + getTemperature();
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        temperatureText.setText(String.format("%.2f", temperature));
        return temperature;
    }

    public float getTemperature() {
        // With a null receiver, registerReceiver only returns the last sticky battery broadcast
        // and registers nothing.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The battery extra is in tenths of a degree Celsius and falls back to 0 when absent.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String temperatureUnit = sharedPref.getString("TempUnit", "C");
        // Only a value of C, in any case, takes the Celsius branch; any other stored value gives
        // Fahrenheit. C is the default when the preference is unset.
        if (temperatureUnit.equalsIgnoreCase("C")) {
            return DeviceUtils.fromTenths(temperature);
        } else {
            return DeviceUtils.celsiusToFahrenheit(temperature);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detectApp:
                Intent intent = new Intent(this, Scanner.class);
                startActivity(intent);
                // finish removes home from the back stack. overridePendingTransition, called right
                // after, sets the slide used for the switch.
                finish();
                overridePendingTransition(R.anim.right_move1,
                        R.anim.right_move);
                break;
            case R.id.seekArc1:
                updateSecondProgress(progressText1, seekArc1);
                break;
            case R.id.seekArc:
                updateProgress(progressText, seekArc);
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionBarColor));
        graph = (GraphView) findViewById(R.id.graph);
        temperatureText = (TextView) findViewById(R.id.temp);
        sectionLabel = (TextView) findViewById(R.id.section_label);
        sectionLabel.setTextColor(Color.WHITE);
        seekArc1 = (SeekArc) findViewById(R.id.seekArc1);
        seekArc = (SeekArc) findViewById(R.id.seekArc);
        progressText1 = (TextView) findViewById(R.id.seekArcProgress1);
        progressText = (TextView) findViewById(R.id.seekArcProgress);
        Button detectButton = (Button) findViewById(R.id.detectApp);

        detectButton.setOnClickListener(this);
        seekArc1.setOnClickListener(this);
        seekArc.setOnClickListener(this);
        series = new LineGraphSeries<DataPoint>();
        graph.addSeries(series);
        graph.getGridLabelRenderer().setGridColor(Color.parseColor("#eac327"));
        graph.getGridLabelRenderer().setHighlightZeroLines(false);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);
        graph.getGridLabelRenderer().reloadStyles();
        graph.getGridLabelRenderer().setLabelFormatter(yLabelFormatter);
        // X labels are hidden because x is only a sample counter.
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getViewport().setScrollable(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens settings, whichever one was chosen.
        Intent intentDetail = new Intent(this, Setting.class);
        startActivity(intentDetail);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Removes the pending refresh so no samples are taken while paused.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        graph.getViewport().setYAxisBoundsManual(true);
        // The y range is the current temperature ±3, so 30 gives 27 to 33. Each bound comes from
        // its own broadcast read.
        graph.getViewport().setMaxY(getTemperature() + 3);
        graph.getViewport().setMinY(getTemperature() - 3);
        if (graph.getViewport().isXAxisBoundsManual()) {
            // Hands the x range back to GraphView so it is sized from the data.
            graph.getViewport().setXAxisBoundsManual(false);
        }
        series.setDrawBackground(true);
        // A new task is made on each resume, and the field keeps it so onPause removes that exact
        // instance.
        refreshTask = new ClockTicker(this);
        handler.postDelayed(refreshTask, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both arcs restart from zero every time the screen becomes visible.
        updateSecondProgress(progressText1, seekArc1);
        updateProgress(progressText, seekArc);
    }
}
