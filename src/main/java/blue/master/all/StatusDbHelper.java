package blue.master.all;

import android.content.Context;

/**
 * Opens the bundled status.db at version 1 through the base helper.
 */
public class StatusDbHelper extends b.c.a.a_2 {

    public StatusDbHelper(Context context) {
        super(context, "status.db", null, 1);
    }

}
