/*
 * Each method reads one device or app fact and falls back to a fixed value instead of throwing:
 * empty text for the id and the signature, a loopback IP and a placeholder MAC. getDeviceId and
 * getPackageName use ProductManager's app context, so that context must be set first; the rest use
 * the context they are given, or none.
 */
package com.quariren.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.quariren.net.ProductManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * What the device and the app say about themselves in the request heads: device id, IP and MAC address, package
 * name and the signing certificate's digest.
 */
public class DeviceUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(ProductManager.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null, and callers always get a string.
        return id == null ? "" : id;
    }

    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // The first non-loopback IPv4 address in interface order wins; the 4-byte
                    // length check excludes IPv6.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    public static String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                StringBuilder text = new StringBuilder();
                // Upper-case pairs joined by colons, so six bytes give 17 characters such as
                // 0A:1B:2C:3D:4E:5F.
                for (byte b : mac) text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b));
                return text.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when wlan0 is absent, has no hardware address or the lookup fails.
        return "02:00:00:00:00:00";
    }

    public static String getPackageName() {
        return ProductManager.getAppContext().getPackageName();
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /** The digest (e.g. "SHA1") of the package's first signing certificate, as upper-case hex pairs joined by ':'. */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context, String packageName, String algorithm) {
        try {
            byte[] cert = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            StringBuilder text = new StringBuilder();
            // For SHA1 the 20-byte digest gives 20 pairs, 59 characters; an unknown algorithm name
            // ends in the empty-string fallback.
            for (byte b : MessageDigest.getInstance(algorithm).digest(cert)) text.append(text.length() > 0 ? ":" : "").append(String.format("%02X", b));
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
