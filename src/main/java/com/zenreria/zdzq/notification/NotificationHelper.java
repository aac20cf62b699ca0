/*
 * A singleton that registers two notification channels and builds notifications stamped with the
 * app name, current time and launcher icons. The holder class creates the instance on the first
 * getInstance call, which runs initChannels once. createSystemBuilder uses the "system" channel,
 * which is registered with high importance and badges shown.
 */
package com.zenreria.zdzq.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.App;

public class NotificationHelper {

    private NotificationHelper(){
        initChannels();
    }

    private void initChannels() {
        // Channels only exist from Android O (API 26); below it, registration is skipped and the
        // channel id given to builders is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // "other" has minimum importance and no badge, and no builder method here uses it.
        createChannel("other", "其他消息",
                NotificationManagerCompat.IMPORTANCE_MIN, false);
        createChannel("system", "系统通知",
                NotificationManagerCompat.IMPORTANCE_HIGH, true);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id, String name, int importance, boolean badge) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(badge);
        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // With no manager available, the channel is skipped without error.
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    private static class InstanceHolder {
        /**
         * The JVM initializes the holder class once, on its first use, so the constructor and
         * channel registration run a single time, even with concurrent callers.
         */
        private static final NotificationHelper instance = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 创建通知构建器，默认时间，标题，小图标，大图标
     */
    public NotificationCompat.Builder createBuilder(String channelId) {
        Context context = App.getContext();
        // The builder is returned unbuilt so that callers can add text, flags and defaults before
        // calling build.
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    }

    public NotificationCompat.Builder createSystemBuilder() {
        // The id must equal the "system" channel registered in initChannels.
        return createBuilder("system");
    }

}
