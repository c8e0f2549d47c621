/*
 * Checks that MusicPlayControl turns the watch's play/pause command into media key broadcasts,
 * chosen by whether music is playing. pressKey sets AudioManager's music-active flag through
 * Robolectric's shadow, makes the call and returns the intents broadcast so far. key checks that
 * an intent is a media button action and extracts its KeyEvent.
 */
package com.ixrinex.library.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch's play/pause command becomes a media key press: PLAY when idle, PAUSE while music plays. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayControlTest {

    private List<Intent> pressKey(boolean musicActive) {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(musicActive);
        MusicPlayControl.getInstance(app).playPauseMusic(app);
        return shadowOf(app).getBroadcastIntents();
    }

    private static KeyEvent key(Intent intent) {
        assertEquals(Intent.ACTION_MEDIA_BUTTON, intent.getAction());
        return intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
    }

    @Test
    public void idlePhoneGetsPlayDownAndUp() {
        List<Intent> sent = pressKey(false);
        // Two broadcasts are expected, the key going down and then up; the PLAY code is checked on
        // the first only.
        assertEquals(2, sent.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, key(sent.get(0)).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, key(sent.get(0)).getAction());
        assertEquals(KeyEvent.ACTION_UP, key(sent.get(1)).getAction());
    }

    @Test
    public void playingMusicGetsPause() {
        List<Intent> sent = pressKey(true);
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, key(sent.get(0)).getKeyCode());
        // Both the down and the up broadcast carry PAUSE.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, key(sent.get(1)).getKeyCode());
    }
}
