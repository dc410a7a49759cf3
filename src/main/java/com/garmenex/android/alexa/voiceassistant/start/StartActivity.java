/*
 * onCreate shows activity_start and hands the ads start-up a callback. Both its Success and Fail
 * paths call openMain, and the opened flag lets openMain launch MainActivity only once. Back is
 * sent to the ads back call instead of closing the screen.
 */
package com.garmenex.android.alexa.voiceassistant.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmenex.android.alexa.voiceassistant.MainActivity;
import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.AdsUtils;
import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;

import app.commands.MultiCallback;

/** Launcher: runs the ads start-up, then opens the main screen whether it succeeded or not. */
public class StartActivity extends AppCompatActivity {
    /**
     * This is set by the first openMain call, so a later callback does not start MainActivity a
     * second time.
     */
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AdsUtils.ads_init(this, new AdsUtils.DataLoad() {
            @Override
            public void Success() {
                openMain();
            }

            @Override
            public void ExtraDataget() {
            }

            @Override
            public void Fail() {
                openMain();
            }
        });
    }

    private void openMain() {
        if (!opened) {
            opened = true;
            startActivity(new Intent(this, MainActivity.class));
            // Finishing takes the launcher off the back stack, so back from the main screen does
            // not return here.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the ads back call with a MultiCallback built from 1 and this activity.
        AdsInit.back_call(this, new MultiCallback(1, this));
    }
}
