/*
 * Shows an ongoing notification with a custom layout whose play and close buttons control a
 * RadioPlayer. initAndNotify creates the channel, fills the layout, and wires the button and body
 * PendingIntents. It registers a ButtonBroadcastReceiver and posts the notification from the cover
 * image's load callback. Button taps return as ACTION_BUTTON broadcasts carrying a button id, and
 * the receiver routes them to onPlayClick or to closeAudio followed by cancel. setRadioIntentBean
 * has to be called before initAndNotify, because initAndNotify and the replay branch of
 * onPlayClick both read the bean. Play-state changes go out as AudioPlay events on the default
 * EventBus.
 */
package com.ixberix.qidian.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.RadioIntentBean;
import com.ixberix.qidian.eventbus.AudioPlay;
import com.ixberix.qidian.player.RadioPlayer;
import com.rmt.qidiannews.R;

import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.MyGlideUtils;

import org.greenrobot.eventbus.EventBus;

public class AudioNotification {
    private static final String TAG = "ProgressNotification";
    public static final String ACTION_BUTTON = "com.notification.intent.action.ButtonClick";
    public static final String INTENT_BUTTONID_TAG = "ButtonId";
    /**
     * Button ids travel in the broadcast extra and also serve as PendingIntent request codes. Both
     * button intents share one action and differ only in extras, so distinct request codes keep
     * FLAG_UPDATE_CURRENT from merging them into one PendingIntent.
     */
    private final int IV_PLAY = 1;
    private final int IV_PAUSE = 2;
    private final int IV_CLOSE = 3;

    /**
     * Request code for the body-tap PendingIntent; it differs from the button codes.
     */
    private final int REQUEST_CODE = 2817;

    private NotificationManager notificationManager;
    private Notification notification;
    public ButtonBroadcastReceiver receiver;
    private Context context;
    private Bitmap bitmap;
    private RemoteViews contentView;
    private RadioIntentBean radioIntentBean;
    private RadioPlayer mPlayer;
    /**
     * Tracks which icon the play button shows. It starts true, and onPlayClick flips it on each
     * tap.
     */
    public boolean isPlay = true;
    /**
     * Set to false by cancel; showPlay changes the icon only while this is true.
     */
    public boolean isShow = true;

    /**
     * Channel text last written to the layout, returned by getNow.
     */
    private String now;

    public AudioNotification(Context context, RadioPlayer player) {
        this.context = context;
        mPlayer = player;
    }

    public void setRadioIntentBean(RadioIntentBean bean) {
        radioIntentBean = bean;
    }

    /**
     * Replaced by the id passed to initAndNotify. Every later notify and cancel uses the stored
     * value.
     */
    private int notifyId = 200;

    public void initAndNotify(String picUrl, String name, String channel, Class clazz, int notifyId) {
        this.notifyId = notifyId;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26). IMPORTANCE_MIN keeps this one silent, and
        // older versions ignore the channel id given to the builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup("group_radio", "广播");
            notificationManager.createNotificationChannelGroup(group);

            NotificationChannel notificationChannel = new NotificationChannel("channel_radio", "起点广播", NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setGroup("group_radio");
            notificationManager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"channel_radio");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setPriority(Notification.PRIORITY_MAX);
        // Ongoing keeps the notification from being swiped away. Sound, vibration, lights and
        // defaults are switched off for versions where the channel settings do not apply.
        builder.setOngoing(true);
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setVibrate(new long[]{0});
        builder.setSound(null);
        builder.setLights(0, 0, 0);
        builder.setDefaults(0);
        contentView = new RemoteViews(context.getPackageName(), R.layout.audio_notice);
        contentView.setTextViewText(R.id.tv_name, channel);
        now = channel;
        contentView.setTextViewText(R.id.tv_title, name);

        // The previous receiver is unregistered before a new one is made, so repeated calls do not
        // leave several receivers reacting to the same button broadcast.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered by cancel()
            }
        }
        receiver = new ButtonBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BUTTON);
        // The application keeps a reference to the current receiver; cancel sets it back to null.
        ProjectApplication.getInstance().setButtonBroadcastReceiver(receiver);
        context.registerReceiver(receiver, filter);
        Intent playLike = new Intent(ACTION_BUTTON);
        playLike.putExtra(INTENT_BUTTONID_TAG, IV_PLAY);
        PendingIntent intentPlayLike = PendingIntent.getBroadcast(context, IV_PLAY, playLike, PendingIntent.FLAG_UPDATE_CURRENT);

        contentView.setOnClickPendingIntent(R.id.iv_audio_play, intentPlayLike);

        Intent close = new Intent(ACTION_BUTTON);
        close.putExtra(INTENT_BUTTONID_TAG, IV_CLOSE);
        PendingIntent intentClose = PendingIntent.getBroadcast(context, IV_CLOSE, close, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.iv_audio_close, intentClose);

        builder.setContent(contentView);
        notification = builder.build();

        // A tap on the notification body opens clazz with the radio's path, channel, name and
        // picture URL as extras. The name comes from the name argument, not from the bean.
        // SINGLE_TOP lets an instance of clazz already on top receive the intent instead of a new
        // one being created.
        Intent notificationIntent = new Intent(context, clazz);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        LogUtil.d("path = "+radioIntentBean.getPath());
        notificationIntent.putExtra("path",radioIntentBean.getPath());
        notificationIntent.putExtra("channel",radioIntentBean.getChannel());
        LogUtil.d("radioName = "+radioIntentBean.getRadioName());
        notificationIntent.putExtra("radioName",name);
        notificationIntent.putExtra("radioPicurl",radioIntentBean.getRadioPicurl());
        PendingIntent pintent = PendingIntent.getActivity(context, REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pintent;
        // The notification is posted only from this callback, after the cover is set on the
        // layout. A null or recycled bitmap falls back to the default picture.
        MyGlideUtils.loadIv(ProjectApplication.getInstance(), picUrl, new SimpleTarget<Bitmap>() {


            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmap = resource;
                if (bitmap != null) {
                    if (bitmap.isRecycled())
                        contentView.setImageViewResource(R.id.iv_audio, R.mipmap.iv_audio_notice);
                    else
                        contentView.setImageViewBitmap(R.id.iv_audio, bitmap);
                } else {
                    contentView.setImageViewResource(R.id.iv_audio, R.mipmap.iv_audio_notice);
                }
                notificationManager.notify(AudioNotification.this.notifyId, notification);
            }
        });
    }

    public String getNow(){
        return now;
    }

    /**
     * Removes the notification, unregisters the receiver and clears it from the application, then
     * announces that playback stopped. notificationManager is set in initAndNotify, so this needs
     * initAndNotify to have run first.
     */
    public void cancel() {
        notificationManager.cancel(notifyId);
        context.unregisterReceiver(receiver);
        ProjectApplication.getInstance().setButtonBroadcastReceiver(null);
        isShow = false;
        EventBus.getDefault().post(new AudioPlay(false));
        LogUtil.d("cancel =" + isPlay);
    }

    /**
     * When pausing, swaps in the play icon and pauses the player. When resuming, a prepared player
     * just plays; otherwise the player is reset, given the bean's path and prepared
     * asynchronously. Re-posting with the same notifyId shows the changed icon.
     */
    private void onPlayClick() {
        if (isPlay) {
            isPlay = false;
            contentView.setImageViewResource(R.id.iv_audio_play, R.mipmap.iv_audio_play);
            EventBus.getDefault().post(new AudioPlay(false));
            mPlayer.pause();
        } else {
            isPlay = true;
            if (mPlayer.isPrepared()) {
                mPlayer.play();
            }else {
                mPlayer.reset();
                mPlayer.setPath(radioIntentBean.getPath());
                mPlayer.prepareAsync();
            }
            contentView.setImageViewResource(R.id.iv_audio_play, R.mipmap.iv_audio_pause);
        }
        EventBus.getDefault().post(new AudioPlay(isPlay));
        notificationManager.notify(notifyId, notification);
    }

    /**
     * Shows the pause icon while a player exists and the notification is still shown, then
     * re-posts the notification in either case.
     */
    public void showPlay() {
        if (mPlayer != null && isShow) {
            contentView.setImageViewResource(R.id.iv_audio_play, R.mipmap.iv_audio_pause);
        }
        notificationManager.notify(notifyId, notification);
    }

    public void pausePlayer() {
    }


    public void playPlayer() {
    }

    /**
     * Pauses only if the player is currently playing, so close does not pause an already paused
     * player.
     */
    private void closeAudio(){
        if (mPlayer.isPlaying()){
            mPlayer.pause();
        }
    }

    /**
     * An inner class so it can reach the enclosing notification's player and layout. An intent
     * without the id extra yields 0, which matches no case and is ignored.
     */
    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_BUTTON)) {
                //通过传递过来的ID判断按钮点击
                int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                switch (buttonId) {
                    case IV_PLAY:
                        onPlayClick();
                        break;
                    case IV_CLOSE:
                        LogUtil.d("click close");
                        closeAudio();
                        cancel();
                        break;
                }
            }
        }
    }
}
