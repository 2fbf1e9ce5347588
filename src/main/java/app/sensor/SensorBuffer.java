/*
 * Turns six-channel samples into 40 ms time-weighted averages for a WindowListener. addSample
 * appends to a bounded list using pooled Sample objects. It then closes each window ending before
 * the newest sample by integrating the linearly interpolated signal over overlapping sample pairs.
 * Consumed samples go back to the pool.
 */
package app.sensor;

import java.util.LinkedList;

public final class SensorBuffer {

   public final LinkedList<Sample> samples = new LinkedList<>();
   public final SamplePool pool = new SamplePool();
   public long windowEnd = -1L;
   public final float[] accum = new float[6];
   public final WindowListener listener;

   public SensorBuffer(WindowListener listener) {
      this.listener = listener;
   }

   public final void addSample(long time, float[] values) {
      LinkedList<Sample> samples = this.samples;
      // a gap longer than 200 ms starts over
      if(samples.size() > 0 && time - samples.getLast().time > 200000000L) {
         samples.clear();
         this.windowEnd = -1L;
      }

      // Caps the list near 500 entries; if the dropped head leaves the new first sample past the
      // pending boundary, the boundary moves to after that sample.
      if(samples.size() > 500L) {
         samples.removeFirst();
         if(samples.getFirst().time > this.windowEnd) {
            this.alignBoundary(samples.getFirst().time);
         }
      }

      SamplePool pool = this.pool;
      // Reuses a pooled Sample when one is free; the pool holds at most ten.
      Sample sample = (Sample)pool.free.poll();
      if(sample == null) {
         sample = new Sample();
      }

      sample.time = time;
      int length = values.length;
      float[] target = sample.values;
      if(length <= target.length) {
         System.arraycopy(values, 0, target, 0, values.length);
      }

      samples.add(sample);
      if(this.windowEnd < 0L) {
         this.alignBoundary(time);
      }

      // A window closes only once a later sample exists, so the signal at its end can be
      // interpolated.
      while(samples.size() >= 2) {
         long lastTime = samples.getLast().time;
         long end = this.windowEnd;
         if(lastTime <= end) {
            break;
         }

         // average every channel over the 40 ms window ending at "end"
         long start = end - 40000000L;
         float[] accum = this.accum;
         for(int i = 0; i < 6; ++i) {
            accum[i] = 0.0F;
         }

         int lastIndex = -1;
         long covered = 0L;
         for(int i = 1; i < samples.size(); ++i) {
            Sample prev = samples.get(i - 1);
            Sample next = samples.get(i);
            long nextTime = next.time;
            long prevTime = prev.time;
            long span = nextTime - prevTime;
            // Only pairs with increasing time that overlap [start, end] contribute; the overlap is
            // the clipped part of the pair's interval.
            if(span > 0L && nextTime > start && prevTime < end) {
               long from = Math.max(prevTime, start);
               long overlap = Math.min(next.time, end) - from;
               covered += overlap;
               for(int k = 0; k < 6; ++k) {
                  float nextValue = next.values[k];
                  float prevValue = prev.values[k];
                  double duration = overlap;
                  // Adds the value at the midpoint of the overlap times the overlap's length,
                  // which equals the exact integral of the straight line. For example, 0 at 0 ms
                  // and 4 at 40 ms over a 0-40 ms window adds 2 x 40 ms; dividing by covered then
                  // gives 2.
                  accum[k] = (float)(((0.5 * duration + from - prev.time) * ((nextValue - prevValue) / span) + prevValue) * duration + accum[k]);
               }

               lastIndex = i;
            }
         }

         WindowListener listener = this.listener;
         // Dividing by covered rather than 40 ms averages only the covered part; with no coverage
         // nothing is emitted.
         if(listener != null && covered != 0L) {
            for(int i = 0; i < 6; ++i) {
               accum[i] /= (float)covered;
            }

            listener.onWindow(end, accum);
         }

         // Drops the samples ahead of the last contributing pair's earlier sample, which stays to
         // start the next window.
         for(int i = 0; i < lastIndex - 1; ++i) {
            if(samples.size() > 0) {
               Sample old = samples.removeFirst();
               if(old != null) {
                  LinkedList free = pool.free;
                  if(free.size() < 10) {
                     free.offer(old);
                  }
               }
            }
         }

         this.windowEnd += 40000000L;
      }
   }

   // next 40 ms boundary after the given time
   public final void alignBoundary(long time) {
      this.windowEnd = time % 40000000L == 0L ? time + 40000000L : (long)Math.ceil(time / 4E07) * 40000000L;
   }

   public abstract interface WindowListener {
      void onWindow(long time, float[] values);
   }

   public static final class Sample {
      public long time;
      public final float[] values = new float[6];
   }

   public static final class SamplePool {
      public final LinkedList free = new LinkedList();

      public SamplePool() {
      }

      {
         float[] tmp = new float[6];

         for(int i = 0; i < 10; ++i) {
            Sample obj = new Sample();
            obj.time = 0L;
            float[] values = obj.values;
            if(6 <= values.length) {
               System.arraycopy(tmp, 0, values, 0, 6);
            }

            LinkedList free = this.free;
            if(free.size() < 10) {
               free.offer(obj);
            }
         }

      }
   }
}
