/*
 * Settings screen showing a list, a banner ad and an interstitial loaded at creation. List
 * positions 0 to 3 open a feedback email, an About dialog, the store page and a share chooser, and
 * other positions do nothing. Back finishes the screen as usual, then shows the interstitial if it
 * has loaded.
 */
package com.valvanor.optimicaly.devicecooler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.valvanor.optimicaly.devicecooler.dialogs.InfoDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Setting extends Activity implements AdapterView.OnItemClickListener {

    private ListView settingList;
    private SettingsAdapter settingsAdapter;
    InterstitialAd interstitialAd;
    private String androidVersion;
    private String deviceModel;


    @Override
    public void onBackPressed() {
        // super finishes the screen first. The interstitial is shown only if it is loaded;
        // otherwise back simply closes.
        super.onBackPressed();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both action bar calls are guarded because the window may have no action bar.
        if (getActionBar() != null) {
            // The app name is wrapped in a font tag so the title renders white.
            getActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.app_name) + "</font>"));
        }
        if (getActionBar() != null) {
            getActionBar().setBackgroundDrawable(
                    getResources().getDrawable(R.color.actionbarColor));
        }
        setContentView(R.layout.setting_activity);
        // Loading at creation gives the ad time to be ready by the time back is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id)); // Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AdView mAdView = (AdView) findViewById(R.id.Ads);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mAdView.loadAd(adRequest.build());
        settingList = (ListView) findViewById(R.id.settingList);
        settingList.setOnItemClickListener(this);
        settingsAdapter = new SettingsAdapter(this);
        settingList.setAdapter(settingsAdapter);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {
            case 0:
                try {

                    // These are stored in fields but used only to build the subject below.
                    androidVersion = Build.VERSION.RELEASE;
                    deviceModel = Build.MODEL;

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type steers the chooser toward email apps.
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    // With model X1 and release 9, the subject ends in "[X1-9]" after the version
                    // string.
                    intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Feedback - " + getString(R.string.about_us_version) + "[" + deviceModel + "-" + androidVersion + "]");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure to start the send, such as no app handling it, shows this toast
                    // instead.
                    Toast.makeText(Setting.this, "Plz Install app for email",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                final InfoDialog dialog = DeviceUtils.createDialog(this,
                        getString(R.string.AboutUs),
                        getString(R.string.about_us_version) + "\n"
                                + getString(R.string.about_us_cr) + "\n"
                                + getString(R.string.about_us_arr));
                dialog.setListener(new SettingDialogListener(this, dialog));
                // The back key will not dismiss the dialog; SettingDialogListener is given the
                // dialog so it can handle closing.
                dialog.setCancelable(false);
                dialog.show();
                break;
            case 2:
                Intent intent1 = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.valvanor.optimicaly.devicecooler"));
                startActivity(intent1);
                break;
            case 3:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = " https://play.google.com/store/apps/details?id=com.valvanor.optimicaly.devicecooler";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);

                // The chooser is started with request code 1000.
                startActivityForResult(Intent.createChooser(intent, "Share via"), 1000);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsApplication.getInstance().trackScreen("Setting Screen of Sample Works");
    }
}
