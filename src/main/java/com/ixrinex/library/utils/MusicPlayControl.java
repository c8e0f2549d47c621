/*
 * Drives media playback by broadcasting simulated media-button presses, and changes the music
 * stream volume through AudioManager. The single instance is built on the first getInstance call,
 * taking the AudioManager and a timestamp from that call's Context; later calls ignore their
 * Context. Each transport method sends an ordered ACTION_MEDIA_BUTTON broadcast carrying a
 * key-down event and then one carrying a key-up event for the same key code, which receivers read
 * as one press.
 */
package com.ixrinex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

public class MusicPlayControl {

    private static MusicPlayControl instance;
    /**
     * Uptime in ms captured once in init and reused as both the down time and the event time of
     * every KeyEvent sent; the <= 0 guards in the transport methods skip sending while it is
     * unset.
     */
    private long eventtime;
    private AudioManager audioManager;

    private MusicPlayControl(Context context) {
        eventtime = 0;
        init(context);
    }

    /**
     * Only the first call's context builds the instance; the second null check inside the
     * synchronized block stops two threads that both saw null from creating two instances.
     */
    public static MusicPlayControl getInstance(Context context) {
        if (instance == null) {
            synchronized (MusicPlayControl.class) {
                if (instance == null) {
                    instance = new MusicPlayControl(context);
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        // uptimeMillis counts ms since boot, so the value is positive and the later eventtime > 0
        // checks pass.
        eventtime = SystemClock.uptimeMillis();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playPauseMusic(Context context) {
        if (eventtime <= 0) {
            return;
        }
        // Toggle: if any app is playing music, PAUSE is sent, otherwise PLAY, so one call stops or
        // starts playback depending on the current state.
        if (audioManager.isMusicActive()) {
            Intent keyIntent2 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            KeyEvent keyEvent02 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE, 0); // 按下
            keyIntent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent02);
            // An ordered broadcast with no permission reaches receivers one at a time by priority,
            // and any of them may abort it so that later receivers do not see the press.
            context.sendOrderedBroadcast(keyIntent2, null);

            Intent keyIntent3 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            KeyEvent keyEvent03 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE, 0); // 抬起
            keyIntent3.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent03);
            context.sendOrderedBroadcast(keyIntent3, null);
        } else {
            Intent keyIntent2 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            KeyEvent keyEvent02 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY, 0); // 按下
            keyIntent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent02);
            context.sendOrderedBroadcast(keyIntent2, null);

            Intent keyIntent3 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            KeyEvent keyEvent03 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY, 0); // 抬起
            keyIntent3.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent03);
            context.sendOrderedBroadcast(keyIntent3, null);
        }
    }

    public void lastMusic(Context context) {
        if (eventtime <= 0) {
            return;
        }
        // PREVIOUS down and then up is sent whether or not music is playing.
        Intent keyIntent2 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        KeyEvent keyEvent02 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0); // 按下
        keyIntent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent02);
        context.sendOrderedBroadcast(keyIntent2, null);

        Intent keyIntent3 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        KeyEvent keyEvent03 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS, 0); // 抬起
        keyIntent3.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent03);
        context.sendOrderedBroadcast(keyIntent3, null);
    }

    public void nextMusic(Context context) {
        if (eventtime <= 0) {
            return;
        }
        // Same down/up pair as lastMusic, with KEYCODE_MEDIA_NEXT.
        Intent keyIntent2 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        KeyEvent keyEvent02 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT, 0); // 按下
        keyIntent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent02);
        context.sendOrderedBroadcast(keyIntent2, null);

        Intent keyIntent3 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        KeyEvent keyEvent03 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT, 0); // 抬起
        keyIntent3.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent03);
        context.sendOrderedBroadcast(keyIntent3, null);
    }

    public void closeMusic(Context context) {
        if (eventtime <= 0) {
            return;
        }
        // CLOSE is sent only when no music is active; while music plays the call does nothing.
        if (!audioManager.isMusicActive()) {
            Intent keyIntent2 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            KeyEvent keyEvent02 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE, 0); // 按下
            keyIntent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent02);
            context.sendOrderedBroadcast(keyIntent2, null);

            Intent keyIntent3 = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            KeyEvent keyEvent03 = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_CLOSE, 0); // 抬起
            keyIntent3.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent03);
            context.sendOrderedBroadcast(keyIntent3, null);
        }
    }

    public void volumeDown() {
        // Lowers the music stream by one step; FLAG_SHOW_UI shows the system volume panel.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    public void volumeUp() {
        // Raises the music stream by one step, with the volume panel shown.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }
}
