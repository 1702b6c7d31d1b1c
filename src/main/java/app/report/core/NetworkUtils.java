/*
 * Two separate VPN checks: one scans local network interface names, the other asks
 * ConnectivityManager whether the active network carries VPN transport.
 */
package app.report.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class NetworkUtils {

    /**
     * Returns false when no interfaces are reported or when listing them throws.
     */
    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                Iterator<NetworkInterface> iterator = Collections.list(interfaces).iterator();
                String name = "";
                while (iterator.hasNext()) {
                    NetworkInterface networkInterface = iterator.next();
                    if (networkInterface.isUp()) {
                        name = networkInterface.getName();
                    }
                    // A substring match on the interface name, so names such as "tun0" or "ppp0"
                    // count.
                    if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                        return true;
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean hasVpnTransport(Context context) {
        // Below API 23 (M), or with no ConnectivityManager, active network or capabilities, the
        // result is false; these queries need the ACCESS_NETWORK_STATE permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                Network network = connectivityManager.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    }
                }
            }
        }
        return false;
    }

}
