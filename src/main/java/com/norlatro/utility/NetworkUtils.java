/*
 * Reports whether any network known to the ConnectivityManager is connected, wrapped in a
 * NetworkState. Below API 23 it scans getAllNetworkInfo; from 23 it lists the Network objects and
 * asks for each one's NetworkInfo.
 */
package com.norlatro.utility;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.norlatro.model.NetworkState;

public final class NetworkUtils {

    private NetworkUtils(){
        throw new AssertionError("No instances please.");
    }

    public static NetworkState resolveNetworkState(ConnectivityManager connectivityManager) {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        ? NetworkState.create(resolveNetworkStatusLegacy(connectivityManager))
                : NetworkState.create(resolveNetworkStatusM(connectivityManager));

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private  static boolean resolveNetworkStatusLegacy(ConnectivityManager connectivityManager) {
        boolean hasConnectedNetwork = false;
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo())
            if ((hasConnectedNetwork = hasConnectedNetwork || networkInfo.isConnected())) {
                break;
            }
        return hasConnectedNetwork;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private  static boolean resolveNetworkStatusM(ConnectivityManager connectivityManager) {
        boolean hasConnectedNetwork = false;

        final Network[] networks = connectivityManager.getAllNetworks();
        if(networks != null) {
            NetworkInfo networkInfo;
            for (Network network : networks)
                if (( networkInfo = connectivityManager.getNetworkInfo(network)) != null && (hasConnectedNetwork = hasConnectedNetwork || networkInfo.isConnected())) {
                    break;
                }
        }
        return hasConnectedNetwork;
    }
}
