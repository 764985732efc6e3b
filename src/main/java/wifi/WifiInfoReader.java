/*
 * Reads the current Wi-Fi name and gateway address once per readFrom call and holds them for the
 * getters; readFrom returns this so a read can be chained.
 */
package wifi;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * The Wi-Fi the phone is on: its SSID (without quotes) and the gateway's IP address.
 */
public class WifiInfoReader {

    /**
     * Both start empty and keep their earlier value when a read finds nothing.
     */
    private String ssid = "";
    private String gateIp = "";

    public WifiInfoReader readFrom(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null && info.getSSID() != null) {
                ssid = info.getSSID().replace("\"", "");
            }
            DhcpInfo dhcp = wifi.getDhcpInfo();
            if (dhcp != null) {
                int ip = dhcp.gateway;
                // The gateway int holds the address low byte first: 0x0101A8C0 gives 192.168.1.1.
                gateIp = String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
            }
        }
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public String getGateIp() {
        return gateIp;
    }

    @Override
    public String toString() {
        return "WifiInfoReader{ssid='" + ssid + "', gateIp='" + gateIp + "'}";
    }
}
