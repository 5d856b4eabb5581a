package blue.master.all;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void theScheduledAlarmPostsTheStatusOfTheHourAndDay() throws Exception {
        AppRun.freshProcess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host's sound for the default notification tone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));

        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        android.app.PendingIntent fire = shadowOf(alarms).getNextScheduledAlarm().operation;
        int hour = shadowOf(fire).getSavedIntent().getIntExtra("id", -1);
        fire.send();
        shadowOf(main.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("com.sample.notificationDemo.channelId", posted.getChannelId());
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
        StatusDatabase db = StatusDatabase.getInstance(main);
        db.open();
        List<StatusItem> statuses = db.getStatusesByCategory(hour);
        db.close();
        String expected = statuses.get(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).getText();
        assertEquals(expected, posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
