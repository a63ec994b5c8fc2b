/*
 * Shows twelve image buttons that each toggle a looping sound clip on and off, a stop button that
 * silences every playing clip, and a banner ad loaded at start. Button i works with MediaPlayer
 * field soundi and int field flagi; flagi is 0 while idle and 1 while that clip plays. Pressing an
 * idle button creates a new player from its raw resource, starts it looping and switches to the
 * "on" drawable. Pressing it again stops and releases the player and restores the "off" drawable.
 * ClickBtnStop runs that teardown for every nonzero flag, and onPause, onStop and onDestroy call
 * it, so leaving the screen silences all clips.
 */
package ru.EvnoRix.ZvukiKlaviaturSbornik;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainListActivity extends AppCompatActivity {

    /**
     * A player field is read only while its matching flag is nonzero. After release the object is
     * unusable, but the field still refers to it until the next start replaces it with a new
     * player.
     */
    MediaPlayer sound1, sound2, sound3, sound4, sound5, sound6;
    MediaPlayer sound7, sound8, sound9, sound10, sound11, sound12;
    /**
     * The flags are the only record of which players are live. Any new code that starts or stops a
     * sound must update the matching flag. Otherwise ClickBtnStop would either call stop on a
     * released player or skip one that is still playing.
     */
    int flag1=0, flag2=0, flag3=0, flag4=0, flag5=0, flag6=0;
    int flag7=0, flag8=0, flag9=0, flag10=0, flag11=0, flag12=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);  //режим просмотра экрана в портретном режиме.

        AdView mAdView = findViewById(R.id.adView); //загрузка рекламы.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // These button references are local to onCreate. The click handlers look the buttons up
        // again by id, because no view is kept in a field.
        Button btnStop = findViewById(R.id.btnStop);
        ImageButton imgBut1 = findViewById(R.id.imgBut1);
        ImageButton imgBut2 = findViewById(R.id.imgBut2);
        ImageButton imgBut3 = findViewById(R.id.imgBut3);
        ImageButton imgBut4 = findViewById(R.id.imgBut4);
        ImageButton imgBut5 = findViewById(R.id.imgBut5);
        ImageButton imgBut6 = findViewById(R.id.imgBut6);
        ImageButton imgBut7 = findViewById(R.id.imgBut7);
        ImageButton imgBut8 = findViewById(R.id.imgBut8);
        ImageButton imgBut9 = findViewById(R.id.imgBut9);
        ImageButton imgBut10 = findViewById(R.id.imgBut10);
        ImageButton imgBut11 = findViewById(R.id.imgBut11);
        ImageButton imgBut12 = findViewById(R.id.imgBut12);

        // Each listener only forwards to a private method, so the stop logic can be reused by the
        // lifecycle callbacks at the end of the class.
        btnStop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickBtnStop();
            }
        });

        // Button i is wired to ClickImgBut i. That method uses R.raw.sound i and the btn i on/off
        // drawables, so the numbering must stay aligned across layout, sounds and images.
        imgBut1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut1();
            }
        });

        imgBut2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut2();
            }
        });

        imgBut3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut3();
            }
        });

        imgBut4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut4();
            }
        });

        imgBut5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut5();
            }
        });

        imgBut6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut6();
            }
        });

        imgBut7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut7();
            }
        });

        imgBut8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut8();
            }
        });

        imgBut9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut9();
            }
        });

        imgBut10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut10();
            }
        });

        imgBut11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut11();
            }
        });

        imgBut12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickImgBut12();
            }
        });
    }

    /**
     * Looks up all twelve buttons again, then tears down only the ones whose flag is nonzero.
     * Calling it twice in a row is harmless: if button 3 is playing, the first call stops it and
     * sets flag3 to 0, and the second call finds every flag at 0 and does nothing.
     */
    private void ClickBtnStop(){
        ImageButton imgBut1 = findViewById(R.id.imgBut1);
        ImageButton imgBut2 = findViewById(R.id.imgBut2);
        ImageButton imgBut3 = findViewById(R.id.imgBut3);
        ImageButton imgBut4 = findViewById(R.id.imgBut4);
        ImageButton imgBut5 = findViewById(R.id.imgBut5);
        ImageButton imgBut6 = findViewById(R.id.imgBut6);
        ImageButton imgBut7 = findViewById(R.id.imgBut7);
        ImageButton imgBut8 = findViewById(R.id.imgBut8);
        ImageButton imgBut9 = findViewById(R.id.imgBut9);
        ImageButton imgBut10 = findViewById(R.id.imgBut10);
        ImageButton imgBut11 = findViewById(R.id.imgBut11);
        ImageButton imgBut12 = findViewById(R.id.imgBut12);

        // The order is stop, release, redraw, then clear the flag. Clearing the flag marks the
        // player as gone, so later passes from lifecycle callbacks skip it instead of touching a
        // released player.
        if (flag1!=0) {
            sound1.stop();
            sound1.release();
            imgBut1.setImageResource(R.drawable.btn1off);
            flag1 = 0;
        }
        if(flag2!=0){
            sound2.stop();
            sound2.release();
            imgBut2.setImageResource(R.drawable.btn2off);
            flag2 = 0;
        }
        if(flag3!=0){
            sound3.stop();
            sound3.release();
            imgBut3.setImageResource(R.drawable.btn3off);
            flag3 = 0;
        }
        if(flag4!=0){
            sound4.stop();
            sound4.release();
            imgBut4.setImageResource(R.drawable.btn4off);
            flag4 = 0;
        }
        if(flag5!=0){
            sound5.stop();
            sound5.release();
            imgBut5.setImageResource(R.drawable.btn5off);
            flag5 = 0;
        }
        if(flag6!=0){
            sound6.stop();
            sound6.release();
            imgBut6.setImageResource(R.drawable.btn6off);
            flag6 = 0;
        }
        if(flag7!=0){
            sound7.stop();
            sound7.release();
            imgBut7.setImageResource(R.drawable.btn7off);
            flag7 = 0;
        }
        if(flag8!=0){
            sound8.stop();
            sound8.release();
            imgBut8.setImageResource(R.drawable.btn8off);
            flag8 = 0;
        }
        if(flag9!=0){
            sound9.stop();
            sound9.release();
            imgBut9.setImageResource(R.drawable.btn9off);
            flag9 = 0;
        }
        if(flag10!=0){
            sound10.stop();
            sound10.release();
            imgBut10.setImageResource(R.drawable.btn10off);
            flag10 = 0;
        }
        if(flag11!=0){
            sound11.stop();
            sound11.release();
            imgBut11.setImageResource(R.drawable.btn11off);
            flag11 = 0;
        }
        if(flag12!=0){
            sound12.stop();
            sound12.release();
            imgBut12.setImageResource(R.drawable.btn12off);
            flag12 = 0;
        }
    }

    /**
     * Toggles button 1 using flag1. First tap: flag1 is 0, so a player is created, started and
     * looped, and flag1 becomes 1. Second tap: flag1 is 1, so the else branch stops and releases
     * the player and resets flag1 to 0. A third tap builds a new player, since a released one
     * cannot be restarted.
     */
    private void ClickImgBut1(){
        ImageButton imgBut1 = findViewById(R.id.imgBut1);

        if (flag1==0){
            // MediaPlayer.create returns a player that is already prepared, so start can be called
            // without a separate prepare step.
            sound1 = MediaPlayer.create(this, R.raw.sound1);
            sound1.start();
            // Looping is turned on just after start here, while buttons 3 to 12 turn it on before
            // start. Either way the clip repeats until it is stopped.
            sound1.setLooping(true);
            imgBut1.setImageResource(R.drawable.btn1on);
            // This branch runs only when the flag is 0, so the increment always yields exactly 1
            // and the flag never goes above 1.
            flag1++;
        }
        else {
            sound1.stop();
            sound1.release();
            imgBut1.setImageResource(R.drawable.btn1off);
            flag1 = 0;
        }
    }

    /**
     * Same toggle as button 1, for button 2 with sound2 and the btn2 drawables.
     */
    private void ClickImgBut2(){
        ImageButton imgBut2 = findViewById(R.id.imgBut2);

        if(flag2==0){
            sound2 = MediaPlayer.create(this, R.raw.sound2);
            sound2.start();
            sound2.setLooping(true);
            imgBut2.setImageResource(R.drawable.btn2on);
            flag2++;
        }
        else {
            sound2.stop();
            sound2.release();
            imgBut2.setImageResource(R.drawable.btn2off);
            flag2 = 0;
        }
    }

    /**
     * Same toggle for button 3. Looping is set before start, so the clip is already marked to
     * repeat when playback begins.
     */
    private void ClickImgBut3(){
        ImageButton imgBut3 = findViewById(R.id.imgBut3);

        if(flag3==0){
            sound3 = MediaPlayer.create(this, R.raw.sound3);
            sound3.setLooping(true);
            sound3.start();
            imgBut3.setImageResource(R.drawable.btn3on);
            flag3++;
        }
        else {
            sound3.stop();
            sound3.release();
            imgBut3.setImageResource(R.drawable.btn3off);
            flag3 = 0;
        }
    }

    /**
     * Same toggle for button 4 with sound4 and the btn4 drawables.
     */
    private void ClickImgBut4(){
        ImageButton imgBut4 = findViewById(R.id.imgBut4);

        if(flag4==0){
            sound4 = MediaPlayer.create(this, R.raw.sound4);
            sound4.setLooping(true);
            sound4.start();
            imgBut4.setImageResource(R.drawable.btn4on);
            flag4++;
        }
        else {
            sound4.stop();
            sound4.release();
            imgBut4.setImageResource(R.drawable.btn4off);
            flag4 = 0;
        }
    }

    /**
     * Same toggle for button 5 with sound5 and the btn5 drawables.
     */
    private void ClickImgBut5(){
        ImageButton imgBut5 = findViewById(R.id.imgBut5);

        if(flag5==0){
            sound5 = MediaPlayer.create(this, R.raw.sound5);
            sound5.setLooping(true);
            sound5.start();
            imgBut5.setImageResource(R.drawable.btn5on);
            flag5++;
        }
        else {
            sound5.stop();
            sound5.release();
            imgBut5.setImageResource(R.drawable.btn5off);
            flag5 = 0;
        }
    }

    /**
     * Same toggle for button 6 with sound6 and the btn6 drawables.
     */
    private void ClickImgBut6(){
        ImageButton imgBut6 = findViewById(R.id.imgBut6);

        if(flag6==0){
            sound6 = MediaPlayer.create(this, R.raw.sound6);
            sound6.setLooping(true);
            sound6.start();
            imgBut6.setImageResource(R.drawable.btn6on);
            flag6++;
        }
        else {
            sound6.stop();
            sound6.release();
            imgBut6.setImageResource(R.drawable.btn6off);
            flag6 = 0;
        }
    }

    /**
     * Same toggle for button 7 with sound7 and the btn7 drawables.
     */
    private void ClickImgBut7(){
        ImageButton imgBut7 = findViewById(R.id.imgBut7);

        if(flag7==0){
            sound7 = MediaPlayer.create(this, R.raw.sound7);
            sound7.setLooping(true);
            sound7.start();
            imgBut7.setImageResource(R.drawable.btn7on);
            flag7++;
        }
        else {
            sound7.stop();
            sound7.release();
            imgBut7.setImageResource(R.drawable.btn7off);
            flag7 = 0;
        }
    }

    /**
     * Same toggle for button 8 with sound8 and the btn8 drawables.
     */
    private void ClickImgBut8(){
        ImageButton imgBut8 = findViewById(R.id.imgBut8);

        if(flag8==0){
            sound8 = MediaPlayer.create(this, R.raw.sound8);
            sound8.setLooping(true);
            sound8.start();
            imgBut8.setImageResource(R.drawable.btn8on);
            flag8++;
        }
        else {
            sound8.stop();
            sound8.release();
            imgBut8.setImageResource(R.drawable.btn8off);
            flag8 = 0;
        }
    }

    /**
     * Same toggle for button 9 with sound9 and the btn9 drawables.
     */
    private void ClickImgBut9(){
        ImageButton imgBut9 = findViewById(R.id.imgBut9);

        if(flag9==0){
            sound9 = MediaPlayer.create(this, R.raw.sound9);
            sound9.setLooping(true);
            sound9.start();
            imgBut9.setImageResource(R.drawable.btn9on);
            flag9++;
        }
        else {
            sound9.stop();
            sound9.release();
            imgBut9.setImageResource(R.drawable.btn9off);
            flag9 = 0;
        }
    }

    /**
     * Same toggle for button 10 with sound10 and the btn10 drawables.
     */
    private void ClickImgBut10(){
        ImageButton imgBut10 = findViewById(R.id.imgBut10);

        if(flag10==0){
            sound10 = MediaPlayer.create(this, R.raw.sound10);
            sound10.setLooping(true);
            sound10.start();
            imgBut10.setImageResource(R.drawable.btn10on);
            flag10++;
        }
        else {
            sound10.stop();
            sound10.release();
            imgBut10.setImageResource(R.drawable.btn10off);
            flag10 = 0;
        }
    }

    /**
     * Same toggle for button 11 with sound11 and the btn11 drawables.
     */
    private void ClickImgBut11(){
        ImageButton imgBut11 = findViewById(R.id.imgBut11);

        if(flag11==0){
            sound11 = MediaPlayer.create(this, R.raw.sound11);
            sound11.setLooping(true);
            sound11.start();
            imgBut11.setImageResource(R.drawable.btn11on);
            flag11++;
        }
        else {
            sound11.stop();
            sound11.release();
            imgBut11.setImageResource(R.drawable.btn11off);
            flag11 = 0;
        }
    }

    /**
     * Same toggle for button 12 with sound12 and the btn12 drawables.
     */
    private void ClickImgBut12(){
        ImageButton imgBut12 = findViewById(R.id.imgBut12);

        if(flag12==0){
            sound12 = MediaPlayer.create(this, R.raw.sound12);
            sound12.setLooping(true);
            sound12.start();
            imgBut12.setImageResource(R.drawable.btn12on);
            flag12++;
        }
        else {
            sound12.stop();
            sound12.release();
            imgBut12.setImageResource(R.drawable.btn12off);
            flag12 = 0;
        }
    }

    /**
     * Stops every playing clip as soon as the activity loses the foreground, and resets the
     * buttons to their "off" images. Sounds therefore do not keep looping while another screen is
     * shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ClickBtnStop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ClickBtnStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClickBtnStop();
    }
}
