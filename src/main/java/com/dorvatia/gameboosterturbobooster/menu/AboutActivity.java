package com.dorvatia.gameboosterturbobooster.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvatia.gameboosterturbobooster.R;

public class AboutActivity extends Activity {

    /**
     * Each handler opens its URI with ACTION_VIEW. If no installed app handles it, startActivity
     * throws ActivityNotFoundException.
     */
    public void goToFacebook(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/jdoeblog")));
    }

    public void goToGithub(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/jdoe")));
    }

    public void goToGooglePlus(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://profile.example/jdoe")));
    }

    public void goToMail(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:jdoe@mail.example")));
    }

    public void goToTwitter(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/jdoe")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setVersion, or findViewById returns null.
        setContentView(R.layout.activity_about);

        setVersion();
    }

    /**
     * The shown version is a fixed string, not read from the package, so it must be edited by
     * hand.
     */
    private void setVersion() {
        /*
      Current version.
     */
        final String versionName = "1.1.13";
        ((TextView) findViewById(R.id.about_version_tw)).setText(versionName);
    }
}
