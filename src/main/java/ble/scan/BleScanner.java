/*
 * Scans for iBeacon advertisements with Android's BLE scanner and turns recent scan results into
 * device records. startIBeaconScan checks permissions, BLE hardware and an enabled adapter, starts
 * an IBeaconScanThread when none is running, and begins a low-latency scan whose callback forwards
 * each ScanResult as a message to the callback's handler while running is set. stopIBeaconScan
 * stops the scan, quits that handler's looper and clears the stored request. getDevices reads the
 * per-address result lists in the callback's seenDevices map, reduces each list to one RSSI, and
 * passes the chosen result through buildDevice and fillDevice, keeping only iBeacons. The
 * callback's running flag and handler are shared by start, stop, the restart task and
 * onScanResult, and start and stop change them under the callback's monitor.
 */
package ble.scan;

import bluetooth.device.BleDevice;
import bluetooth.device.BluetoothDevice2;
import bluetooth.device.IBeaconDevice;

import beacon.BeaconReporter;
import beacon.IBeaconRequest;
import beacon.IBeaconScanner;

import logging.Logger2;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;

import location.SdkContext;
import location.SdkServices;
import config.ServiceLocator;
import threading.AppContext;

import platform.compat.PermissionUtils;
import platform.compat.SystemServiceHelper;
import platform.compat.UuidFormatter;
import app.tasks.MacAddress;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class BleScanner
    implements IBeaconScanner
{

    /**
     * Filled lazily by isBluetoothEnabled from the default adapter; since checkReady only returns
     * true after isBluetoothEnabled found a non-null enabled adapter, startIBeaconScan can call
     * getBluetoothLeScanner on it without its own null check.
     */
    public BluetoothAdapter adapter;
    public BluetoothLeScanner leScanner;
    /**
     * True while the broadcast receiver counts as registered; unregisterReceiver2 unregisters only
     * when it is set and then clears it, so repeated stops do not unregister twice.
     */
    public boolean scanning;
    public IBeaconRequest ibeaconListener;
    public BeaconReporter listener;
    /**
     * Selects the getDevices strategy: exactly "mix" uses the newest result plus a one-second RSSI
     * average, and any other value averages over the whole caller window.
     */
    public String scanMode;
    public final ConcurrentHashMap scanResults;
    public final HandlerWrapper callback;
    /**
     * Holds BluetoothDevice2 entries; fillDevice marks a device bonded when its numeric MAC equals
     * the mac of any entry here.
     */
    public final CopyOnWriteArrayList listeners;
    public final BeaconScanCallback scanCallback;
    public final BroadcastReceiver receiver;

    public BleScanner()
    {
        scanMode = "mix";
        scanResults = new ConcurrentHashMap();
        listeners = new CopyOnWriteArrayList();
        IntentFilter intentfilter = new IntentFilter();
        scanCallback = new BeaconScanCallback();
        receiver = new BroadcastReceiver() {

            @Override
            public final void onReceive( Context context, Intent intent )
            {
                BleScanner scanner = BleScanner.this;
                // Hands the intent to a FoundDeviceTask posted on the handler wrapper rather than
                // handling it inside onReceive; the post is skipped when callback is null.
                synchronized( scanner )
                {
                    HandlerWrapper hwrapper = scanner.callback;
                    if( hwrapper != null )
                    {
                        hwrapper.post( new FoundDeviceTask( scanner, intent ) );
                    }
                }
            }

        };
        // Overrides the "mix" default with ble_str from the indoorconfig JSON; a missing object or
        // key yields "mix" again, and any other string switches getDevices to the window-averaging
        // path.
        scanMode = ServiceLocator.ConfigAccessor.config.getJson( "indoorconfig", new JSONObject() ).optString( "ble_str", "mix" );
        intentfilter.addAction( "android.bluetooth.device.action.FOUND" );
        intentfilter.addAction( "android.bluetooth.adapter.action.DISCOVERY_STARTED" );
        intentfilter.addAction( "android.bluetooth.adapter.action.DISCOVERY_FINISHED" );
        // Handler wrapper over the shared SDK scheduler; the receiver's FoundDeviceTask posts run
        // through it.
        callback = SdkServices.handlerFactory.createHandlerWrapper( SdkContext.scheduler );
    }

    @Override
    public final boolean isReady()
    {
        return checkReady();
    }

    @Override
    public final boolean setListener( BeaconReporter beaconreporter, AppContext appcontext )
    {
        listener = beaconreporter;
        return true;
    }

    @Override
    public final boolean hasPermission()
    {
        return hasScanPermission();
    }

    /**
     * Reduces each address's scan history in seenDevices to one device, treating i as a window in
     * milliseconds (i * 1,000,000 ns is compared with ages from elapsedRealtimeNanos). Only
     * results that build into an IBeaconDevice are returned, and a null from buildDevice is
     * dropped by the instanceof test.
     */
    @Override
    public final List<BluetoothDevice2> getDevices( int i )
    {
        boolean mixMode = scanMode.equals( "mix" );
        BeaconScanCallback beaconscancallback = scanCallback;
        ConcurrentHashMap seen = beaconscancallback.seenDevices;
        if( mixMode )
        {
            long now = SystemClock.elapsedRealtimeNanos();
            ArrayList<BluetoothDevice2> devices = new ArrayList<>();
            try
            {
                for( Iterator iterator = ((AbstractMap) seen).keySet().iterator(); iterator.hasNext(); )
                {
                    String address = (String)iterator.next();
                    List results = (List)seen.get( address );
                    if( results != null && results.size() > 0 )
                    {
                        // Mix mode treats the last list entry as the newest result, and an address
                        // whose newest result is older than the window is skipped entirely. With i
                        // = 3000, a result 3.5 s old is skipped and one 2 s old is kept.
                        ScanResult scanresult = (ScanResult)results.get( results.size() - 1 );
                        long age = now - scanresult.getTimestampNanos();
                        if( age > (long)i * 1000000L )
                        {
                            continue;
                        }
                        BleDevice bledevice;
                        // When the newest result is older than one second but inside the window,
                        // its single RSSI is used without averaging.
                        if( age > 1000000000L )
                        {
                            bledevice = buildDevice( scanresult.getRssi(), scanresult );
                        } else
                        {
                            // average the RSSI of the results from the last second
                            int rssiSum = 0;
                            ScanResult newestRecent = null;
                            int count = 0;
                            // Walking backwards makes newestRecent the last-positioned entry
                            // within one second, and that entry is the result the device is built
                            // from.
                            for( int k = results.size() - 1; k >= 0; k-- )
                            {
                                ScanResult result = (ScanResult)results.get( k );
                                if( now - result.getTimestampNanos() <= 1000000000L )
                                {
                                    if( newestRecent == null )
                                    {
                                        newestRecent = result;
                                    }
                                    rssiSum += result.getRssi();
                                    count++;
                                }
                            }
                            if( count <= 0 )
                            {
                                continue;
                            }
                            // Example: RSSIs -60, -62 and -65 within the last second sum to -187,
                            // and -187 / 3 = -62.33, which rounds to -62.
                            bledevice = buildDevice( Math.round( (float)rssiSum * 1.0F / (float)count ), newestRecent );
                        }
                        if( bledevice instanceof IBeaconDevice )
                        {
                            devices.add( bledevice );
                        }
                    }
                }
            }
            catch( Exception exception ) { }
            return devices;
        }
        long now = SystemClock.elapsedRealtimeNanos();
        ArrayList<BluetoothDevice2> devices = new ArrayList<>();
        try
        {
            for( Iterator iterator2 = ((AbstractMap) seen).keySet().iterator(); iterator2.hasNext(); )
            {
                String address = (String)iterator2.next();
                List results = (List)seen.get( address );
                if( results != null && results.size() > 0 )
                {
                    Iterator iterator3 = results.iterator();
                    int count = 0;
                    int rssiSum = 0;
                    while( iterator3.hasNext() )
                    {
                        ScanResult result = (ScanResult)iterator3.next();
                        // Non-mix mode averages every result strictly younger than the window,
                        // across the whole list, without the one-second step.
                        if( now - result.getTimestampNanos() < (long)i * 1000000L )
                        {
                            rssiSum += result.getRssi();
                            count++;
                        }
                    }
                    if( count > 0 )
                    {
                        // The device is built from the list's first entry with the averaged RSSI,
                        // so identity and beacon fields come from that entry while signal strength
                        // covers the whole window.
                        BleDevice device = buildDevice( Math.round( (float)rssiSum * 1.0F / (float)count ), (ScanResult)results.get( 0 ) );
                        if( device instanceof IBeaconDevice )
                        {
                            devices.add( device );
                        }
                    }
                }
            }
        }
        catch( Exception exception1 )
        {
            // Here exceptions are logged, and the partial list built so far is still returned.
            Logger2.warn( "sysblueprd", exception1 );
        }
        return devices;
    }

    @Override
    public final boolean startIBeaconScan( IBeaconRequest ibeaconrequest, AppContext appcontext )
    {
        try
        {
            Logger2.info( "sysblueprd", "req ibeacon" );
            // Fails with a log line when permissions, the adapter or BLE hardware are missing; the
            // request is only stored after these checks pass.
            if( !checkReady() || !hasBleFeature() )
            {
                Logger2.info( "sysblueprd", "iBeacon not ready" );
                return false;
            }
            ibeaconListener = ibeaconrequest;
            // The LE scanner is obtained once and reused; if the adapter returns null the method
            // falls through and returns false.
            if( leScanner == null )
            {
                leScanner = adapter.getBluetoothLeScanner();
            }
            if( leScanner != null )
            {
                BeaconScanCallback beaconscancallback = scanCallback;
                int i = BeaconScanCallback.MESSAGE_ID;
                // Checking and setting running under the callback's monitor, which stopIBeaconScan
                // also takes, lets repeated starts launch at most one IBeaconScanThread.
                synchronized( beaconscancallback )
                {
                    if( !beaconscancallback.running )
                    {
                        beaconscancallback.running = true;
                        (new IBeaconScanThread( beaconscancallback )).start();
                    }
                }
                // Null filters deliver every advertisement, and scan mode 2 is
                // ScanSettings.SCAN_MODE_LOW_LATENCY. Passing the same callback instance is what
                // lets stopScan cancel this scan later.
                leScanner.startScan( null, (new ScanSettings.Builder()).setScanMode( 2 ).build(), scanCallback );
                return true;
            }
        }
        catch( Exception exception )
        {
            Logger2.warn( "sysblueprd", exception );
        }
        return false;
    }

    @Override
    public final boolean stopScan( BeaconReporter beaconreporter )
    {
        try
        {
            // Only the broadcast receiver is unregistered; the LE scan started by startIBeaconScan
            // keeps running until stopIBeaconScan.
            unregisterReceiver2( false );
            return true;
        }
        catch( Exception exception )
        {
            Logger2.warn( "sysblueprd", exception );
            return false;
        }
    }

    @Override
    public final boolean isBluetoothEnabled()
    {
        boolean flag = false;
        try
        {
            // The default adapter is fetched on first use and cached; any Throwable, including one
            // from the platform call, yields false.
            if( adapter == null )
            {
                adapter = BluetoothAdapter.getDefaultAdapter();
            }
            BluetoothAdapter bluetoothadapter = adapter;
            if( bluetoothadapter != null && bluetoothadapter.isEnabled() )
            {
                flag = true;
            }
        }
        catch( Throwable throwable ) { }
        return flag;
    }

    @Override
    public final boolean stopIBeaconScan( IBeaconRequest ibeaconrequest )
    {
        try
        {
            Logger2.info( "sysblueprd", "remove ibeacon" );
            if( !checkReady() || !hasBleFeature() )
            {
                Logger2.info( "sysblueprd", "iBeacon not ready" );
                return false;
            }
            BluetoothLeScanner bluetoothlescanner = leScanner;
            if( bluetoothlescanner != null )
            {
                bluetoothlescanner.stopScan( scanCallback );
            }
            BeaconScanCallback beaconscancallback = scanCallback;
            int i = BeaconScanCallback.MESSAGE_ID;
            synchronized( beaconscancallback )
            {
                if( beaconscancallback.running )
                {
                    beaconscancallback.running = false;
                    Handler handler = beaconscancallback.handler;
                    if( handler != null )
                    {
                        handler.removeCallbacksAndMessages( null );
                        beaconscancallback.handler.getLooper().quit();
                        beaconscancallback.handler = null;
                    }
                }
            }
            ibeaconListener = null;
            return true;
        }
        catch( Exception exception )
        {
            Logger2.warn( "sysblueprd", exception );
            return false;
        }
    }

    /**
     * Checks in order: scan permission, fine-location permission, then an enabled adapter. The
     * first two failures log their reason, while a disabled or absent adapter returns false
     * without a log; the adapter is cached as a side effect.
     */
    public final boolean checkReady()
    {
        String reason;
        if( !hasScanPermission() )
        {
            reason = "no scan permission";
        } else
        {
            if( PermissionUtils.hasPermission( "android.permission.ACCESS_FINE_LOCATION" ) )
            {
                return isBluetoothEnabled();
            }
            reason = "no loc permission";
        }
        Logger2.info( "sysblueprd", reason );
        return false;
    }

    public static boolean hasScanPermission()
    {
        // API level 31 and above needs only BLUETOOTH_SCAN; older levels need both BLUETOOTH and
        // BLUETOOTH_ADMIN.
        if( Build.VERSION.SDK_INT >= 31 )
        {
            if( !PermissionUtils.hasPermission( "android.permission.BLUETOOTH_SCAN" ) )
            {
                return false;
            }
        } else
        {
            if( !PermissionUtils.hasPermission( "android.permission.BLUETOOTH" ) )
            {
                return false;
            }
            if( !PermissionUtils.hasPermission( "android.permission.BLUETOOTH_ADMIN" ) )
            {
                return false;
            }
        }
        return true;
    }

    public final void unregisterReceiver2( boolean flag )
    {
        try
        {
            if( scanning )
            {
                SdkContext.appContext.unregisterReceiver( receiver );
                scanning = false;
            }
        }
        catch( Exception exception )
        {
            Logger2.warn( "sysblueprd", exception );
        }
    }

    public static boolean hasBleFeature()
    {
        try
        {
            // Any failure reading the package manager counts as no BLE support.
            return SystemServiceHelper.getPackageManager2().hasSystemFeature( "android.hardware.bluetooth_le" );
        }
        catch( Exception exception )
        {
            Logger2.warn( "sysblueprd", exception );
            return false;
        }
    }

    public final BleDevice buildDevice( int rssi, ScanResult scanresult )
    {
        try
        {
            ScanRecord scanrecord = scanresult.getScanRecord();
            BluetoothDevice bluetoothdevice = scanresult.getDevice();
            byte hexDigits[] = UuidFormatter.HEX_DIGITS;
            // iBeacon frame: manufacturer id 76 with 0x02 0x15 prefix and 23 bytes of data
            byte beaconData[] = null;
            // Manufacturer data is searched only when a scan record exists and its raw bytes are
            // null or not exactly 30 long; otherwise beaconData stays null and a plain BleDevice
            // results.
            if( scanrecord != null && ( scanrecord.getBytes() == null || scanrecord.getBytes().length != 30 ) )
            {
                SparseArray sparsearray = scanrecord.getManufacturerSpecificData();
                if( sparsearray != null && sparsearray.size() != 0 )
                {
                    int j = sparsearray.size();
                    for( int l = 0; l < j; l++ )
                    {
                        int key = sparsearray.keyAt( l );
                        byte data[] = (byte[])sparsearray.get( key );
                        // The first entry passing all four tests is used and the loop stops; a
                        // record without one leaves the result a plain BleDevice.
                        if( key == 76 && data != null && data.length == 23 && data[0] == 2 && data[1] == 21 )
                        {
                            beaconData = data;
                            break;
                        }
                    }
                }
            }
            BleDevice bledevice;
            // IBeaconDevice is stored in a BleDevice variable, so it is a subtype of BleDevice,
            // which fillDevice's instanceof order depends on.
            if( beaconData == null )
            {
                bledevice = new BleDevice();
            } else
            {
                bledevice = new IBeaconDevice();
            }
            fillDevice( bluetoothdevice, bledevice, rssi, scanresult, beaconData );
            return bledevice;
        }
        catch( Exception exception )
        {
            Logger2.warn( "sysblueprd", exception );
            // On any exception null is returned, which getDevices drops.
            return null;
        }
    }

    public final void fillDevice( BluetoothDevice bluetoothdevice, BluetoothDevice2 bluetoothdevice2, int measuredRssi, ScanResult scanresult, byte beaconData[] )
    {
        if( bluetoothdevice == null )
        {
            return;
        }
        try
        {
            // Tick time is in milliseconds on the elapsed-since-boot clock: the scan timestamp
            // divided by 1,000,000, or the current elapsedRealtime when there is no result or its
            // timestamp is zero.
            bluetoothdevice2.systemTickTime = scanresult == null || scanresult.getTimestampNanos() == 0L ? SystemClock.elapsedRealtime() : scanresult.getTimestampNanos() / 1000000L;
            // A zero RSSI argument leaves the existing rssi in place; for a plain BleDevice it is
            // then filled from the scan result below.
            if( measuredRssi != 0 )
            {
                bluetoothdevice2.rssi = measuredRssi;
            }
            bluetoothdevice2.mac = MacAddress.toLong( bluetoothdevice.getAddress() );
            boolean connected = false;
            // IBeaconDevice is tested before BleDevice because it is a subtype; reversing the
            // checks would send beacons down the plain BLE branch.
            if( bluetoothdevice2 instanceof IBeaconDevice )
            {
                bluetoothdevice2.type = 10;
                if( scanresult != null && scanresult.getScanRecord() != null && !TextUtils.isEmpty( scanresult.getScanRecord().getDeviceName() ) )
                {
                    bluetoothdevice2.name = scanresult.getScanRecord().getDeviceName();
                }
                // Beacon fields come from fixed offsets: uuid via UuidFormatter from the frame,
                // major and minor as big-endian 16-bit values from bytes 18-19 and 20-21 (bytes
                // 0x01, 0x02 give 258), and txPower from byte 22 with its sign kept, so 0xC5
                // becomes -59.
                if( beaconData != null )
                {
                    ((IBeaconDevice)bluetoothdevice2).uuid = UuidFormatter.toUuidString( beaconData );
                    ((IBeaconDevice)bluetoothdevice2).major = ((beaconData[18] & 0xff) << 8) + (beaconData[19] & 0xff);
                    ((IBeaconDevice)bluetoothdevice2).minor = ((beaconData[20] & 0xff) << 8) + (beaconData[21] & 0xff);
                    ((IBeaconDevice)bluetoothdevice2).txPower = beaconData[22];
                }
                // Distance is only computed when txPower and rssi both lie in -127..126; otherwise
                // distance keeps its previous value.
                if( ((IBeaconDevice)bluetoothdevice2).txPower >= -127 && ((IBeaconDevice)bluetoothdevice2).txPower <= 126 && bluetoothdevice2.rssi >= -127 && bluetoothdevice2.rssi <= 126 )
                {
                    IBeaconDevice ibeacondevice = (IBeaconDevice)bluetoothdevice2;
                    int rssi = bluetoothdevice2.rssi;
                    int txPower = ((IBeaconDevice)bluetoothdevice2).txPower;
                    byte hexDigits[] = UuidFormatter.HEX_DIGITS;
                    // distance estimate from the ratio of RSSI to measured power
                    double distance;
                    // Zero rssi or txPower gives distance -1 instead of a ratio.
                    if( rssi == 0 || txPower == 0 )
                    {
                        distance = -1D;
                    } else
                    {
                        double ratio = (1.0D * (double)rssi) / (double)txPower;
                        if( ratio < 1.0D )
                        {
                            distance = Math.pow( ratio, 10D );
                        } else
                        {
                            // Example: rssi -59 and txPower -59 give ratio 1.0 and distance
                            // 0.89976 + 0.111 = 1.01076, while rssi -70 gives ratio 1.186 and
                            // about 3.47. A ratio below 1, such as 0.9, uses ratio^10 and gives
                            // about 0.35.
                            distance = Math.pow( ratio, 7.7095D ) * 0.89976D + 0.111D;
                        }
                    }
                    ibeacondevice.distance = distance;
                }
            } else
            if( bluetoothdevice2 instanceof BleDevice )
            {
                if( scanresult != null )
                {
                    // A zero rssi here means the caller passed 0, so the result's own RSSI is
                    // used.
                    if( bluetoothdevice2.rssi == 0 )
                    {
                        bluetoothdevice2.rssi = scanresult.getRssi();
                    }
                    // ScanResult.getTxPower exists from API 26, so older devices keep the previous
                    // txPower.
                    if( Build.VERSION.SDK_INT >= 26 )
                    {
                        ((BleDevice)bluetoothdevice2).txPower = scanresult.getTxPower();
                    }
                    if( scanresult.getScanRecord() != null )
                    {
                        scanresult.getScanRecord().getBytes();
                    }
                }
            } else
            {
                // Reached only for BluetoothDevice2 objects that are neither BleDevice nor
                // IBeaconDevice. Reading name and class needs BLUETOOTH_CONNECT on API 31+ or
                // BLUETOOTH before; without it only tick time, RSSI and MAC are set.
                if( Build.VERSION.SDK_INT >= 31 ? !PermissionUtils.hasPermission( "android.permission.BLUETOOTH_CONNECT" ) : !PermissionUtils.hasPermission( "android.permission.BLUETOOTH" ) )
                {
                    return;
                }
                int l = bluetoothdevice.getType();
                bluetoothdevice2.name = bluetoothdevice.getName();
                bluetoothdevice2.type = l;
                BluetoothClass bluetoothclass = bluetoothdevice.getBluetoothClass();
                if( bluetoothclass != null )
                {
                    bluetoothdevice2.mainDeviceType = bluetoothclass.getMajorDeviceClass();
                    bluetoothdevice2.subDeviceType = bluetoothclass.getDeviceClass();
                }
                try
                {
                    // isConnected is hidden, so it is called through reflection
                    Method method = BluetoothDevice.class.getDeclaredMethod( "isConnected", new Class[0] );
                    if( method != null )
                    {
                        method.setAccessible( true );
                        Object obj = method.invoke( bluetoothdevice, new Object[0] );
                        if( obj instanceof Boolean )
                        {
                            connected = ((Boolean)obj).booleanValue();
                        }
                    }
                }
                catch( Exception exception )
                {
                    Logger2.debug( "sysblueprd", exception );
                }
                // connected stays false when the hidden method is missing, throws or returns a
                // non-Boolean.
                bluetoothdevice2.connected = connected;
                // The first listeners entry with an equal MAC marks the device bonded and ends the
                // method; bonded is not cleared here, so a non-matching device keeps whatever
                // value it had.
                Iterator iterator = listeners.iterator();
                while( iterator.hasNext() )
                {
                    BluetoothDevice2 known = (BluetoothDevice2)iterator.next();
                    if( bluetoothdevice2.mac == known.mac )
                    {
                        bluetoothdevice2.bonded = true;
                        return;
                    }
                }
            }
        }
        catch( Exception exception1 )
        {
            Logger2.warn( "sysblueprd", exception1 );
        }
    }

    /**
     * ScanCallback that forwards results to its handler and holds the per-address result map; as
     * an inner class it reads the outer scanner's leScanner and readiness checks.
     */
    public final class BeaconScanCallback extends ScanCallback
    {

        public static final int MESSAGE_ID = 0;
        /**
         * Handler whose looper thread receives forwarded results; stopIBeaconScan quits its looper
         * and sets it to null, so the other users copy it into a local before use.
         */
        public Handler handler;
        public long lastScanTime;
        public long lastRestart;
        /**
         * Keyed by device address string, with a List of ScanResult per key, as getDevices reads
         * it.
         */
        public final ConcurrentHashMap seenDevices;
        public final BleScanner scanner = BleScanner.this;
        /**
         * Volatile because onScanResult and restartTask read it without locking, while start and
         * stop write it under the callback's monitor.
         */
        public volatile boolean running;

        public BeaconScanCallback()
        {
            lastScanTime = 0L;
            lastRestart = 0L;
            seenDevices = new ConcurrentHashMap();
            running = false;
        }

        // restarts the scan when lastScanTime is more than 5 s old, then checks again after 10 s
        public final Runnable restartTask = new Runnable() {

            @Override
            public final void run()
            {
                try
                {
                    if( running )
                    {
                        // Uses wall-clock milliseconds, so lastScanTime must be written with
                        // System.currentTimeMillis for the 5 s test to hold.
                        long l = System.currentTimeMillis();
                        if( l - lastScanTime > 5000L && leScanner != null && checkReady() && hasBleFeature() )
                        {
                            // Stopping first lets the same callback be started again; starting a
                            // callback that is already registered would fail.
                            leScanner.stopScan( scanCallback );
                            leScanner.startScan( null, ( new ScanSettings.Builder() ).setScanMode( 2 ).build(), scanCallback );
                        }
                        Handler h = handler;
                        if( h != null )
                        {
                            // Rescheduling happens only after the restart step, so an exception
                            // before this line ends the cycle, and a null handler after
                            // stopIBeaconScan ends it too.
                            h.postDelayed( this, 10000L );
                        }
                    }
                }
                catch( Exception exception ) { }
            }

        };

        @Override
        public final void onScanResult( int i, ScanResult scanresult )
        {
            // The callbackType argument is ignored; each result is sent as a message with what 1
            // and the ScanResult as obj.
            if( running )
            {
                try
                {
                    Handler h = handler;
                    // Sending is skipped when the handler is gone or its looper thread has died,
                    // so results arriving after a stop are dropped.
                    if( h != null && h.getLooper().getThread().isAlive() )
                    {
                        h.obtainMessage( 1, scanresult ).sendToTarget();
                    }
                }
                catch( Exception exception )
                {
                    Logger2.error( exception );
                }
            }
        }
    }


}
