/*
 * Lazily created singleton that keeps the latest NMEA GGA and RMC sentences, with a static enable
 * flag. start stores the context and schedules a config task; when it loads, enabled takes the
 * "enable" field of the nmea_gga JSON and keeps its current value when the field is absent. The
 * nested listener overwrites the stored sentences as matching ones arrive, and nmeaToDegrees
 * converts NMEA coordinates to decimal degrees.
 */
package app.iod;

import appcontext.AppContext;

import config.ConfigTask;
import config.ServiceLocator;

import app.location3.NmeaListener;

import org.json.JSONObject;

import utils.StringUtils;

public final class NmeaManager {

  public AppContext ctx;
   public static final Object lock=new Object();
   public static volatile NmeaManager instance=null;
   /**
    * Double-checked locking: the volatile field lets callers skip the lock once the instance
    * exists, and the second check inside the lock stops two threads from creating two instances.
    */
   public static NmeaManager getInstance(){
       if(instance==null){
           synchronized (lock){
           if(instance==null){
               instance=new NmeaManager();
           }
           }
       }
       return instance;
   }

   public boolean started=false;
   public void start(AppContext ctx){
       this.ctx=ctx;
       ServiceLocator.ConfigAccessor.instance.schedule(new ConfigTask("nmea_gga") {
           @Override
           public void load() {
             JSONObject cfg=  ServiceLocator.ConfigAccessor.instance.getJson("nmea_gga",new JSONObject());
             if(cfg!=null){
                 NmeaManager.enabled=cfg.optBoolean("enable",NmeaManager.enabled);
             }
           }

           @Override
           public void cancel() {

           }
       },ctx);
   }

   public static boolean enabled=false;

    public final NmeaSentenceListener sentencelistener=new NmeaSentenceListener();
    public final class NmeaSentenceListener implements NmeaListener {
       public String ggaSentence="";
       public String rmcSentence="";
public long timestamp;
        @Override
        public void onNmeaReceived(long timestamp, String nmeaSentence) {
            // Null or empty sentences are ignored; timestamp follows only GGA sentences, so it can
            // be older than the stored RMC sentence.
            if(StringUtils.isEmpty(nmeaSentence)){
                return;
            }
            if(nmeaSentence.contains("GGA")){
                ggaSentence=nmeaSentence;
                this.timestamp=timestamp;
            }
            if(nmeaSentence.contains("RMC")){
                rmcSentence=nmeaSentence;
            }
        }
   }

    /**
     * The int cast applies before the division, so 3130.5 gives degrees 31 and minutes 30.5 / 60 ≈
     * 0.5083, returning 31.5083; direction "S" or "W" makes it -31.5083.
     */
    public static double nmeaToDegrees(String direction, double coordinate) {
        // 提取度部分
        int degrees = (int) coordinate / 100;
        // 计算分部分
        double minutes = (coordinate - (degrees * 100)) / 60.0;
        // 计算度
        double decimalDegrees = degrees + minutes;
        // 根据方向调整正负值
        if ("S".equals(direction) || "W".equals(direction)) {
            decimalDegrees = -decimalDegrees;
        }
        return decimalDegrees;
}

}
