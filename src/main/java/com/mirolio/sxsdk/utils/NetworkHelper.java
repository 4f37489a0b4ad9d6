package com.mirolio.sxsdk.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络地址, sent in the message head (JsonData).
 */
public class NetworkHelper {
    private static volatile String ip = "";

    /**
     * 获取本机IP. The outside address would need an outside service; the address of the device's
     * own network interface is taken instead, on a worker thread.
     */
    public static void getOutNetIp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                ip = address.getHostAddress();
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logs.i("my", "获取IP失败:" + e.toString());
                }
            }
        }).start();
    }

    /** The address found by getOutNetIp, or "" before that. */
    public static String getIp() {
        return ip;
    }
}
