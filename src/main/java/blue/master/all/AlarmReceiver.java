/*
 * Posts a status notification each time this receiver gets a broadcast. onReceive reads the
 * category id from the intent and keeps the context for the helper methods. It then plays the
 * default notification sound and builds a notification whose big text is one status from that
 * category, chosen by the day of the month. Tapping the notification opens MainActivity over its
 * parent back stack.
 */
package blue.master.all;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.goldmine.hindigundagardi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Set at the start of each onReceive; getAppName and getStatusText read it, so they only work
     * after a broadcast has arrived.
     */
    Context context;
    int notificationId;
    private List<StatusItem> statuses = new ArrayList<>();
    public String getAppName(){
        return context.getResources().getString(R.string.app_name);
    }
    public int getDayOfMonth(){
        Calendar now = Calendar.getInstance();
        return  now.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Reads the category's statuses fresh from StatusDatabase on each call and closes the database
     * before picking one.
     */
    public String getStatusText(){
        StatusDatabase db = StatusDatabase.getInstance(context);
        db.open();
        statuses = db.getStatusesByCategory(notificationId);
        // Day 1 takes the first item; a category with fewer items than the day wraps round, and
        // one with none gives no text.
        db.close();
        if (statuses.isEmpty()) {
            return "";
        }
        // Example: on day 15 with 12 statuses the index is (15 - 1) % 12 = 2, the third status.
        return  statuses.get((getDayOfMonth() - 1) % statuses.size()).getText();

    }
    @Override
    public void onReceive(Context context,Intent intent) {


            // An intent without the "id" extra queries category 0.
            notificationId = intent.getIntExtra("id", 0);

            Intent alarmIntent = new Intent(context, MainActivity.class);
            // Must be stored before the builder below runs, because the builder calls getAppName
            // and getStatusText.
            this.context = context;

            TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
            taskBuilder.addParentStack(MainActivity.class);
            taskBuilder.addNextIntent(alarmIntent);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts
            // and refreshes its intent each time.
            PendingIntent pendingIntent =
                    taskBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), soundUri);
            r.play();
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher_foreground);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "com.sample.notificationDemo.channelId")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(this.context, R.color.Notification))
                    .setContentTitle("Share Your Favotite Status Now !!")
                    .setContentText(getAppName())
                    .setLargeIcon(icon)
                    .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(getStatusText()))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            NotificationManager notificationManager =
                    (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);

            // From Android O a notification needs an existing channel; creating one again with the
            // same id leaves the existing channel in place, so this can run on every broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("com.sample.notificationDemo.channelId", "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // A fixed id of 0 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, notification);

    }
}
