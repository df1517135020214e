/*
 * Takes the id from a tapped notification, hands it to the app and always finishes itself. When
 * the lifecycle handler counts more starts than stops, the id is stored on the App singleton.
 * Otherwise, or when there is no handler, MainActivity is launched with the id as an extra.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;

public class NotificationActivity extends BasePoPActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // The value is -1 when the extra is missing, and it is passed on unchanged.
        long notifId = i.getLongExtra("notification_id", -1);

        MyLifecycleHandler handler = App.get().mLifecycleListener;
        if (handler!=null){
            if (handler.started > handler.stopped) {
                setNotifId(notifId);
            }else{
                startMainActivityWithNotifId(notifId);
            }
        }else{
            startMainActivityWithNotifId(notifId);
        }
        finish();
    }

    private void startMainActivityWithNotifId(long notifId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("notification_id", notifId);
        startActivity(intent);
    }

    private void setNotifId(long notifId) {
        App.get().mNotifId = notifId;
    }
}
