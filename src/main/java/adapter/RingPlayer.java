/*
 * Plays a looping alarm sound from an app asset on the alarm stream, with repeating vibration,
 * through a lazily created singleton. loadSound must run before play, because play reads the asset
 * descriptor that loadSound stores. play releases any earlier playback, starts the player, takes
 * transient audio focus and arms a ten-second timer that calls stop. The focus listener pauses,
 * resumes or stops playback as focus changes. mediaPlayer and vibrator are shared by all these
 * paths, and stop and pause set them to null so each path can tell what is still active.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RingPlayer {

    /**
     * With repeat index 0 the pattern waits 500 ms, vibrates 500 ms, and repeats until cancel is
     * called.
     */
    public static final long[] VIBRATE_PATTERN = {500, 500};
    public MediaPlayer mediaPlayer = null;
    public Vibrator vibrator = null;
    public AudioManager audioManager;
    public AssetFileDescriptor alarmFd = null;
    public TelephonyManager telephonyManager;

    // 获取单例
    public static RingPlayer instance;

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static RingPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (RingPlayer.class) {
                if (instance == null) {
                    instance = new RingPlayer(context);
                }
            }
        }
        return instance;
    }


    public RingPlayer(Context context) {
        initServices(context);
    }

    // 播放初始化
    public void play() {
        // Releases any previous player and vibration, so only one alarm plays at a time.
        stop();
        mediaPlayer = new MediaPlayer();
        // 设置数据源
        try {
            mediaPlayer.setDataSource(alarmFd.getFileDescriptor(), alarmFd.getStartOffset(), alarmFd.getLength());
            mediaPlayer.setLooping(true);
            // 播放完毕的监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stop();
                }
            });

            // 设置闹钟音量
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 10, 0);

            // 设置播放类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.d("FindPhoneAndCall", "Media Player onError:" + i);
                    stop();
                    // Returning false tells MediaPlayer the error was not handled, which also
                    // triggers the completion listener; that second stop finds mediaPlayer null
                    // and does nothing.
                    return false;
                }
            });
            // 准备、开始
            mediaPlayer.prepare();
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mediaPlayer.start();
            // 定时控制停止
            scheduleAutoStop();
        } catch (IllegalStateException e) {
            Log.e("FindPhoneAndCall", "Media Player IllegalStateException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("FindPhoneAndCall", "Media Player IOException");
            e.printStackTrace();
        }
        // Reached even when player setup threw one of the caught exceptions, so vibration can
        // start without sound.
        vibrator = (Vibrator) ProtocolBits.ScaleHelper.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_PATTERN, 0);  //震动马达持续振动
    }

    public void closeFd() {
        try {
            // After closing, play cannot use the descriptor until loadSound opens it again.
            alarmFd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public final void initServices(Context context) {
        // noinspection ResourceType
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // noinspection ResourceType
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void loadSound(Context context) {
        AssetManager manager = context.getAssets();
        try {
            alarmFd = manager.openFd("music/Alarm_Beep_03.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 结束定时器
    public final void shutdownTimer(ScheduledExecutorService service) {
        // Runs on the timer's thread; shutting the executor down afterwards lets that single
        // thread end.
        stop();
        service.shutdown();
    }

    //  监听
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int i) {
            Log.d("FindPhoneAndCall", "onAudioFocusChange:" + i);
            switch (i) {
                case AudioManager.AUDIOFOCUS_LOSS:                  // 失去焦点
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:        // 短暂失去焦点
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:                  // 获得焦点
                    resume();
                    break;
                case 0:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:            // 短暂获取焦点
                    // Focus changes reported as 0, or as transient gain, stop playback entirely;
                    // duck loss and unknown values are ignored.
                    stop();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:   // 可降低音量的短暂失去焦点
                default:
            }
        }
    };

    // 暂停
    public final void pause() {
        Log.d("FindPhoneAndCall", "pauseRingAndVib");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // Clearing the field makes resume obtain a fresh Vibrator.
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    // 重新播放
    public final void resume() {
        Log.d("FindPhoneAndCall", "replayRingAndVib");
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

        vibrator = (Vibrator) ProtocolBits.ScaleHelper.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_PATTERN, 0);  //震动马达持续振动
    }

    // 启动定时器
    public final void scheduleAutoStop() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        // Runs once after 10 seconds; every call creates a new executor.
        service.schedule(() -> shutdownTimer(service), 10, TimeUnit.SECONDS);
    }

    // 停止播放
    public final void stop() {
        Log.d("FindPhoneAndCall", "stopRingAndVib");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Focus is abandoned only when a player existed, matching the request made in play.
            audioManager.abandonAudioFocus(focusListener);
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
