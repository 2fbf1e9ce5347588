/*
 * Keeps, per key, a signal level and an age, so an item seen again with an unchanged level keeps
 * its earlier age instead of looking fresh; subclasses supply the key, level, age, capacity and
 * expiry. The constructor restores entries from a file named by estimator name and channel. record
 * and recordAll update entries and raise the dirty flag; after start, cleanupTask runs every 60
 * seconds on the scheduler, expiring and trimming entries and rewriting the file.
 */
package estimator;

import app.location5.TextTransformer;
import logging.Logger2;
import app.sdkinfo.SdkInfo;
import threading.TaskQueue;
import app.thread.HandlerWrapper;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 信号数据时间估算器
 * 记录每条数据的信号质量与时间，并定时写入本地文件
 */
public abstract class AgeEstimator<T> {

  /** 延迟运行 */
  public final TaskQueue scheduler;
  public final String name;

  /** 内存数据 */
  public final ConcurrentHashMap<String, Sample> entries = new ConcurrentHashMap<>();

  /** 文件读写 */
  public File file;

  /**
   * Raised on changes; cleanupTask rewrites the file only while it is set, then clears it.
   */
  public boolean dirty;

  public AgeEstimator(String name, TaskQueue scheduler) {
    this.scheduler = scheduler;
    if (StringUtils.isEmpty(name)) {
      name = "unknow";
    }
    this.name = name;

    try {
      file = new File(StringUtils.cacheDir, name + '_' + SdkInfo.getChannel());
    } catch (Throwable e1) {
    }
    StringBuilder sb = new StringBuilder("restore from：\n");
    // 加载本地文件
    List<String> liness = StringUtils.readLines(file);
    for (String lines : liness) {
      try {
        final String line = TextTransformer.decode(lines);
        if (line != null) {
          sb.append(line).append("\n");
          // Lines hold key, level, age and an optional time; lines with fewer than three fields
          // are skipped, and with no time the sample gets the current time.
          String[] cfs = line.split(",");
          if (cfs.length < 3) {
            continue;
          }
          long ct;
          if (cfs.length >= 4) {
            ct = Long.parseLong(cfs[3]);
          } else {
            ct = System.currentTimeMillis();
          }
          entries.put(cfs[0], new Sample(Integer.parseInt(cfs[1]), Long.parseLong(cfs[2]), ct));
        }
      } catch (Exception e) {
        Logger2.logErrorWithThrowable(name, e);
      }
    }
    Logger2.logInfo(name, sb.toString());
  }

  public final Runnable cleanupTask = new Runnable() {
    @Override
    public void run() {
      // Before start the task neither does any work nor reschedules itself.
      if (!started) {
        return;
      }
      if (dirty) {
        synchronized (AgeEstimator.this) {
          try {
            // With capacity zero or below, no expiry or trimming runs, only the rewrite.
            if (capacity() > 0) {
              entries.size();
              // A maxAge of zero or less disables expiry; otherwise entries last seen longer ago
              // than maxAge are removed.
              if (maxAge() > 0) {
                long now = System.currentTimeMillis();
                for (Iterator<Map.Entry<String, Sample>> iterator = entries.entrySet().iterator(); iterator.hasNext();) {
                  Map.Entry<String, Sample> entry = iterator.next();
                  if (now - entries.get(entry.getKey()).time > maxAge()) {
                    iterator.remove();
                  }
                }
              }
              int osize = entries.size();
              // Keys are sorted newest first and those past capacity are removed, e.g. capacity 2
              // with times 5, 9, 7 keeps 9 and 7.
              if (osize > capacity()) {
                try {
                  List<String> list = new ArrayList<>(entries.keySet());
                  Collections.sort(list, new TimeComparator(AgeEstimator.this));
                  for (int i = capacity(); i < list.size(); i++) {
                    entries.remove(list.get(i));
                  }
                  int neosize = entries.size();
                  Logger2.logInfo(name, "del estimator surpass num:" + (osize - neosize));
                } catch (Exception e) {
                  Logger2.logErrorWithThrowable(name, e);
                }
              }
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Sample> entry : entries.entrySet()) {
              String line = entry.getKey() + "," + entry.getValue().level + "," + entry.getValue().age + "," + entry.getValue().time;
              sb.append(TextTransformer.encode(line)).append("\n");
            }
            String out = sb.toString();
            if (!StringUtils.isEmpty(out)) {
              StringUtils.writeFileContent(file, out);
            }
          } catch (Exception e) {
            Logger2.logErrorWithThrowable(name, e);
          }
        }
        dirty = false;
      }
      // The scheduler is cast to HandlerWrapper to repost the task 60 seconds later.
      if (scheduler != null) {
        ((HandlerWrapper) scheduler).postDelayed(cleanupTask, TimeUnit.MILLISECONDS.toMillis(60 * 1000));
      }
    }
  };

  /**
   * level and age change only when differs reports a change; time is the last sighting and drives
   * expiry and trimming.
   */
  public final class Sample {

    /** 信号质量 */
    public int level;

    /** 原始记录时间 */
    public long age;

    /** 最后记录时间 */
    public long time;

    public Sample(int level, long age, long time) {
      this.level = level;
      this.age = age;
      this.time = time;
    }
  }

  public abstract int capacity();

  public abstract long maxAge();

  public abstract String keyOf(T t);

  public abstract int levelOf(T t);

  public abstract long ageOf(T t);

  public abstract void setAge(T t, long age, boolean isNewData);

  public boolean started = false;

  public final void start() {
    // Removing pending callbacks first keeps a single cleanup loop; later calls only leave started
    // true.
    if (!started) {
      if (scheduler != null) {
        ((HandlerWrapper) scheduler).removeCallbacks(cleanupTask);
        ((HandlerWrapper) scheduler).postDelayed(cleanupTask, TimeUnit.MILLISECONDS.toMillis(60 * 1000));
      }
      Logger2.logInfo(name, "start");
    }
    started = true;
  }

  /**
   * True means the new item counts as changed, so record resets its age to now.
   */
  public abstract boolean differs(int level, Object t);

  public final void record(long now, Object t) {
    if (t != null && ageOf((T) t) >= 0) {
      String key = keyOf((T) t);
      final Sample estimate = entries.get(key);
      if (estimate == null) {
        setAge((T) t, now, true);
        entries.put(key, new Sample(levelOf((T) t), ageOf((T) t), now));
        dirty = true;
      } else {
        estimate.time = now;
        // 同一量不做修改
        boolean diff = differs(estimate.level, t);
        // Unchanged level: the item takes the stored age and only time moves, without marking
        // dirty.
        if (!diff) {
          setAge((T) t, estimate.age, false);
          return;
        }
        // 之前记录的属性和当前的差异如果不一致则覆盖
        setAge((T) t, now, true);
        estimate.level = levelOf((T) t);
        estimate.age = ageOf((T) t);
        dirty = true;
      }
    }
  }

  public final synchronized void recordAll(List<T> list) {
    long now = System.currentTimeMillis();
    if (list == null) {
      return;
    }
    for (T t : list) {
      record(now, t);
    }
    if (entries.size() >= list.size()) {
      dirty = true;
    }

    final int size = entries.size();
    // Above twice capacity, or with capacity zero or less, the map is cleared and refilled from
    // this list with now as time, e.g. capacity 100 resets at 201 entries.
    if (size > capacity() * 2 || capacity() <= 0) {
      // 超过阈值或未设上限时重置数据
      entries.clear();
      for (T t : list) {
        entries.put(keyOf(t), new Sample(levelOf(t), ageOf(t), now));
      }
      if (capacity() > 0) {
        Logger2.logWarn(name, "estimator reset:" + size);
      }
    }
  }

}
