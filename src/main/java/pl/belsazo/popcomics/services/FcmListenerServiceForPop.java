/*
 * Receives Firebase Cloud Messaging pushes and turns each message's data payload into a system
 * notification that opens NotificationActivity, while new tokens are only logged.
 * onMessageReceived hands the message to broadcastIntent, which calls showNotification. That
 * method reads the "message" text and an optional numeric "notification_id", makes sure the
 * channel exists on API 26+, and posts the notification. A static counter shared across all
 * messages gives each PendingIntent its own request code.
 */
package pl.belsazo.popcomics.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import pl.belsazo.popcomics.NotificationActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.Utils;

import timber.log.Timber;

public class FcmListenerServiceForPop extends FirebaseMessagingService {
	private final String channelId = "notifs_pop";

	@Override
	public void onNewToken(@NonNull String s) {
		Timber.d("onNewToken()  -   token: %s", s);
	}

	@Override
	public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
		Timber.d("c()  -   remoteMessage: %s", remoteMessage);
		broadcastIntent(remoteMessage);
	}

	private void broadcastIntent(RemoteMessage remoteMessage) {
		showNotification(remoteMessage);
		
	}
	
	/**
	 * Static, so it persists across messages for the life of the process; showNotification
	 * advances it by two per call, giving request codes 1, 3, 5 and so on.
	 */
	private static int PENDING_INTENT_ID;
	
	private void showNotification(RemoteMessage remoteMessage) {
		Map<String, String> dataMap = remoteMessage.getData();
		Context context = getBaseContext();
		
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager == null) {
			return;
		}
		
		String message = dataMap.get("message");
		
		Intent intent = new Intent (context, NotificationActivity.class);

		String idStr = dataMap.get("notification_id");
		// Stays 0 when the key is absent or is not a valid long; a parse failure is logged and the
		// notification still goes out with id 0.
		long notificationId = 0;
		if (idStr != null) {
			try {
				notificationId = Long.parseLong(idStr);
			} catch (Exception e) {
				Utils.logException(e);
			}
		}

		Utils.log("notification_id" + idStr);
		
		// Only positive ids reach NotificationActivity as an extra.
		if (notificationId > 0) {
			intent.putExtra("notification_id", notificationId);
		}
		
		// On API 26+ the channel must exist before posting, because the builder names channelId;
		// re-creating a channel with the same id does not duplicate it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(mNotificationManager);
		}
		
		PENDING_INTENT_ID++;
		int requestCode = PENDING_INTENT_ID;
		PENDING_INTENT_ID++;
		
		PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
				.setSmallIcon(R.drawable.oval_94_bw_small)
				.setContentTitle("POP Comics")
				.setColor(Utils.colorFromString("#ffc107"))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setContentText(message);
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setAutoCancel(true);
		// The long id is cast to int and used as the notification id, so messages that share an id
		// replace each other's notification.
		mNotificationManager.notify((int) notificationId, mBuilder.build());
	}
	
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void createNotificationChannel(NotificationManager notificationManager) {
		NotificationChannel channel = new NotificationChannel(channelId, "POP Comics", NotificationManager.IMPORTANCE_DEFAULT);
		notificationManager.createNotificationChannel(channel);
	}
}
