/*
 * Checks the notification that AlarmReceiver posts. One test fires the alarm MainActivity
 * scheduled and compares the posted big text with the status at index day-of-month minus one in
 * that hour's category, read back from StatusDatabase. The other inserts a two-row category
 * straight into status.db to show the index wraps, and uses a category with no rows to show an
 * empty text still posts. Setup registers media info, 500 ms long, for the default notification
 * sound URI so the player has data for it.
 */
package blue.master.all;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;

import org.junit.Before;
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
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host's sound for the default notification tone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void theScheduledAlarmPostsTheStatusOfTheHourAndDay() throws Exception {
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        android.app.PendingIntent fire = shadowOf(alarms).getNextScheduledAlarm().operation;
        // The alarm's "id" extra is the hour category the receiver will read.
        int hour = shadowOf(fire).getSavedIntent().getIntExtra("id", -1);
        fire.send();
        // Sending only queues the broadcast, and idling the looper delivers it to the receiver.
        shadowOf(main.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("com.sample.notificationDemo.channelId", posted.getChannelId());
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
        StatusDatabase db = StatusDatabase.getInstance(main);
        db.open();
        List<StatusItem> statuses = db.getStatusesByCategory(hour);
        db.close();
        // On the 5th of the month, for example, this is the category's fifth status, index 4.
        String expected = statuses.get(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1).getText();
        assertEquals(expected, posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aCategoryWithFewerStatusesThanTheDayWrapsAndAnEmptyOneStillPosts() throws Exception {
        // Opened through StatusDatabase before the raw connection below writes to the same
        // status.db file.
        StatusDatabase.getInstance(main).open();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("status.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("INSERT INTO status (status, cat_id) VALUES ('Short list one', 50), ('Short list two', 50)");
        db.close();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        new AlarmReceiver().onReceive(main, new Intent(main, AlarmReceiver.class).putExtra("id", 50));
        // With two statuses the day index wraps modulo 2: on the 4th, (4 - 1) % 2 = 1 gives "Short
        // list two".
        String expected = (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1) % 2 == 0 ? "Short list one" : "Short list two";
        assertEquals(expected, shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // Category 51 gets no rows here, yet notification 0 still posts, replacing the previous
        // one, with an empty big text.
        new AlarmReceiver().onReceive(main, new Intent(main, AlarmReceiver.class).putExtra("id", 51));
        assertEquals("", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }
}
