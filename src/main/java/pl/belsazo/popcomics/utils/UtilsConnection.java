package pl.belsazo.popcomics.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import pl.belsazo.popcomics.fresco.ApiBuilder;

/**
 * Connection checks. isOnline asks the system for a connected network; isOnlineReally probes
 * the API server and keeps the time and result of the last probe.
 */
public class UtilsConnection {

    private static final int PROBE_TIMEOUT_MS = 3000;

    /**
     * When the last probe started, in ms since the epoch; 0 before the first one.
     */
    public static volatile long mLastChecked;
    /**
     * Result of the last probe; taken as online until a probe says otherwise.
     */
    public static volatile boolean mLastConnectionStatus = true;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Blocking: opens a TCP connection to the API server. Run it off the main thread.
     */
    public static boolean isOnlineReally() {
        mLastChecked = System.currentTimeMillis();
        boolean online;
        try {
            URL url = new URL(ApiBuilder.getBaseUrl());
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(url.getHost(), port), PROBE_TIMEOUT_MS);
            }
            online = true;
        } catch (Exception e) {
            online = false;
        }
        mLastConnectionStatus = online;
        return online;
    }
}
