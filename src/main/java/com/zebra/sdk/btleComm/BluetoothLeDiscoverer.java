/*
 * Scans for Bluetooth LE advertisers and reports, once per device address, each one whose
 * advertised service UUIDs include a fixed UUID, wrapped in DiscoveredPrinterBluetoothLe, to the
 * DiscoveryHandler. findPrinters checks for an LE feature, an adapter and an enabled radio,
 * reports the first failing check as a discovery error, and otherwise cancels classic discovery
 * and starts a scan on a new instance. That scan stops itself after the static timeout through a
 * main-looper handler, which also calls discoveryFinished.
 */
package com.zebra.sdk.btleComm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.discovery.DiscoveryHandler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BluetoothLeDiscoverer {
    /**
     * Milliseconds, shared by all scans; it is read when a scan starts, so
     * setDiscoveryTimeoutInterval only affects scans started afterwards.
     */
    private static long discoveryTimeoutInterval = 30000;
    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;
    private DiscoveryHandler mDiscoveryHandler;
    /**
     * Addresses already reported by this instance; each findPrinters call builds a new instance,
     * so a device is reported again on the next run.
     */
    private Map<String, BluetoothDevice> foundDevices = new HashMap<String, BluetoothDevice>();
    private final UUID bleZebraPrinterUUID = UUID.fromString("0000fe79-c570-11e3-9507-0002a5d5c51b");
    private LeScanCallback mCallback = null;

    private BluetoothLeDiscoverer(Context context,
                                  DiscoveryHandler discoveryHandler) {
        mContext = context;
        mDiscoveryHandler = discoveryHandler;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    private void doBluetoothLeDisco() {
        if (mBluetoothAdapter != null) {

            mCallback = new LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    if (!foundDevices.containsKey(device.getAddress())
                            && hasAllowedUuid(scanRecord)) {
                        mDiscoveryHandler
                                .foundPrinter(new DiscoveredPrinterBluetoothLe(
                                        device.getAddress(), device.getName(), mContext));
                        foundDevices.put(device.getAddress(), device);
                    }
                }
            };

            final Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopBluetoothLeDiscovery();
                }
            }, discoveryTimeoutInterval);

            mBluetoothAdapter.startLeScan(mCallback);
        }
    }

    public static void findPrinters(Context context,
                                    DiscoveryHandler discoveryHandler) throws ConnectionException {
        String discoveryError = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (!context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE))
            discoveryError = "No bluetooth low energy radio found";
        else if (bluetoothAdapter == null)
            discoveryError = "No bluetooth radio found";
        else if (!bluetoothAdapter.isEnabled())
            discoveryError = "Bluetooth radio is currently disabled";

        if (discoveryError == null) {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }

            BluetoothLeDiscoverer blDiscoverer = new BluetoothLeDiscoverer(
                    context.getApplicationContext(), discoveryHandler);
            blDiscoverer.doBluetoothLeDisco();
        } else {
            // On failure only discoveryError is called; no scan starts and discoveryFinished is
            // not sent.
            discoveryHandler.discoveryError(discoveryError);
        }
    }

    private boolean hasAllowedUuid(byte[] scanRecord) {
        return parseUuids(scanRecord).contains(bleZebraPrinterUUID);
    }

    /**
     * Walks advertising data structures, each a length byte, a type byte and length-1 data bytes,
     * and collects service UUIDs from the 16-bit and 128-bit list types.
     */
    private static ArrayList<UUID> parseUuids(byte[] advertisedData) {
        ArrayList<UUID> uuids = new ArrayList<>();

        ByteBuffer buffer = ByteBuffer.wrap(advertisedData).order(
                ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() > 2) {
            byte length = buffer.get();
            // A zero length marks the end of the significant data; whatever follows is padding.
            if (length == 0)
                break;

            byte type = buffer.get();
            switch (type) {
                case 0x02: // Partial list of 16-bit UUIDs
                case 0x03: // Complete list of 16-bit UUIDs
                    // length still counts the type byte, so the loop leaves 1 behind: a length of
                    // 5 yields two 16-bit values (5, 3, 1).
                    while (length >= 2 && buffer.remaining() >= 2) {
                        // Each 16-bit value goes into the fixed base: bytes 79 fe read
                        // little-endian give the short 0xfe79, which %08x prints unsigned as
                        // 0000fe79, giving the same UUID that hasAllowedUuid looks for.
                        uuids.add(UUID.fromString(String.format(
                                "%08x-c570-11e3-9507-0002a5d5c51b",
                                buffer.getShort())));
                        length -= 2;
                    }
                    break;

                case 0x06: // Partial list of 128-bit UUIDs
                case 0x07: // Complete list of 128-bit UUIDs
                    while (length >= 16 && buffer.remaining() >= 16) {
                        // The 128-bit UUID is stored little-endian, so its low half comes first.
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        uuids.add(new UUID(msb, lsb));
                        length -= 16;
                    }
                    break;

                default:
                    // Skips the data of an unhandled type, which is length minus the type byte
                    // already read; a structure reaching past the buffer ends parsing with the
                    // UUIDs collected so far.
                    int next = buffer.position() + length - 1;
                    if (length < 1 || next > buffer.limit())
                        return uuids;
                    buffer.position(next);
                    break;
            }
        }
        return uuids;
    }

    public static void setDiscoveryTimeoutInterval(long discoveryIntervalMS) {
        discoveryTimeoutInterval = discoveryIntervalMS;
    }

    private void stopBluetoothLeDiscovery() {
        // Clearing the callback makes a repeated stop skip stopLeScan.
        if (mBluetoothAdapter != null && mCallback != null) {
            mBluetoothAdapter.stopLeScan(mCallback);
            mCallback = null;
        }

        if (mDiscoveryHandler != null) {
            mDiscoveryHandler.discoveryFinished();
        }
    }
}
