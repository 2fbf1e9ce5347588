/*
 * Builds a scan-settings object from a JSON object with short keys: every field starts at a
 * default, and a key that is missing or cannot be read as the wanted type leaves that default.
 * Construction also changes state outside the object: it sets the StringUtils enabled flag from
 * loe and writes the offline URL, retry time and peak times into SharedUtil and PeakTimesHelper.
 */
package app.config2;

import app.location5.PeakTimesHelper;
import app.location5.SharedUtil;

import common.StringUtils;

import org.json.JSONObject;

public final class ScanConfig
{

    public boolean enabled;
    public long lastUpdate;
    public boolean locationAllowed;
    public int timeout;
    public int minWindow;
    public int maxRetry;
    public int minRssi;
    public int batchSize;
    public boolean logEnabled;
    public int queueLimit;
    public float decay;
    public int sampleCount;
    public float radius; 
    public int cageTime;
    public int wageTime;
    public boolean offlineLogEnabled;
    public int offlineRetryTime;

    public ScanConfig( JSONObject jsonobject )
    {
        enabled = true;
        lastUpdate = 0L;
        locationAllowed = false;
        timeout = 6;
        minWindow = 8;
        maxRetry = 10;
        minRssi = 5;
        batchSize = 100;
        logEnabled = false;
        queueLimit = 3;
        decay = 0.95F;
        sampleCount = 100;
        radius = 1000F;
        cageTime = 60;
        wageTime = 16;
        offlineLogEnabled = false;
        offlineRetryTime = 0;
        if( jsonobject != null )
        {
            enabled = jsonobject.optBoolean( "loe", true );
            // The StringUtils flag follows loe, so creating a ScanConfig changes that global
            // state.
            StringUtils.setEnabled( enabled );
            lastUpdate = jsonobject.optLong( "loct", 0L );
            locationAllowed = jsonobject.optBoolean( "loca", false );
            timeout = jsonobject.optInt( "lott", 6 );
            minWindow = jsonobject.optInt( "lomwn", 8 );
            try
            {
                String s = jsonobject.optString( "locpl", "" );
                if( !StringUtils.isEmpty( s ) )
                {
                    s.split( "," );
                }
            }
            catch( Exception exception ) { }
            maxRetry = jsonobject.optInt( "lomrt", 10 );
            minRssi = jsonobject.optInt( "lomnwrt", 5 );
            batchSize = jsonobject.optInt( "lomnpr", 100 );
            logEnabled = jsonobject.optBoolean( "lonfd", false );
            queueLimit = jsonobject.optInt( "louq", 3 );
            // sfe, cage and wage fall back to the field's current value, which is the default just
            // set above.
            sampleCount = jsonobject.optInt( "sfe", sampleCount );
            try
            {
                // decay and sradius are read as strings and parsed; a missing key or an unparsable
                // value throws inside the try and keeps the default, so "0.9" gives 0.9F but "abc"
                // leaves 0.95F.
                decay = Float.parseFloat( jsonobject.getString( "sdecay" ) );
            }
            catch( Exception exception1 ) { }
            try
            {
                radius = Float.parseFloat( jsonobject.getString( "sradius" ) );
            }
            catch( Exception exception2 ) { }
            cageTime = jsonobject.optInt( "cage", cageTime );
            wageTime = jsonobject.optInt( "wage", wageTime );
            offlineLogEnabled = jsonobject.optBoolean( "logoe", false );
            SharedUtil.OFFLINE_REPEAT_URL = jsonobject.optString( "offline_url", SharedUtil.OFFLINE_REPEAT_URL );
            offlineRetryTime = jsonobject.optInt( "odrt", offlineRetryTime );
            // offlineRetryTime is saved under offline_randomtime_key even when odrt is absent, in
            // which case 0 is stored; an absent opeaktime passes an empty string.
            PeakTimesHelper.saveValue( offlineRetryTime, "offline_randomtime_key" );
            PeakTimesHelper.updatePeakTimes( "offline_peaktime_key", jsonobject.optString( "opeaktime", "" ) );
            SharedUtil.OFFLINE_REPEAT_URL = jsonobject.optString( "offline_url", SharedUtil.OFFLINE_REPEAT_URL );
        } else
        {
            // A null JSON object keeps every default and still sets the StringUtils flag to
            // enabled.
            StringUtils.setEnabled( true );
        }
    }
}
