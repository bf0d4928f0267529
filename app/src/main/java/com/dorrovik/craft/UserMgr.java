package com.dorrovik.craft;

import com.zendalor.NativeManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

public class UserMgr {
    private static final String KEY_USER_ID = "UserMgr.id";

    /**
     * This player's id: made once and kept in the game's local storage, so that every later call
     * and every later start gives the same id.
     */
    public static String getId() {
        String id = NativeManager.GetLocalStorage(KEY_USER_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            NativeManager.SetLocalStorage(KEY_USER_ID, id);
        }
        return id;
    }

    /**
     * The hardware address of the first network interface that has one, as aa:bb:cc:dd:ee:ff, or
     * "" when none has one.
     */
    public static String getMac() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address != null && address.length > 0) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        if (mac.length() > 0) {
                            mac.append(':');
                        }
                        mac.append(String.format("%02x", b & 0xFF));
                    }
                    return mac.toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
