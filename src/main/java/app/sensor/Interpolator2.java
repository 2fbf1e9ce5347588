/*
 * Resamples irregular six-channel samples onto a 40 ms grid by linear interpolation, handing each
 * grid point to a Sink. addSample fills prev before the pending boundary and next at or past it.
 * Once both hold data, it emits the boundaries between them and shifts next into prev. A frame
 * time of zero means the slot is empty.
 */
package app.sensor;

public final class Interpolator2 {

   public final Frame prev;
   public final Frame next;
   public final Sink owner;
   /**
    * Shared output buffer: each onInterpolated call gets this same array, which is overwritten on
    * the next emission.
    */
   public final float[] values = new float[6];
   /**
    * Stays -1 until the first sample aligns it; after that it is the next boundary still to emit,
    * in the samples' time unit.
    */
   public long windowEnd = -1L;

   public static final class Frame {

      public long time;
      public final float[] values = new float[6];

      public final void copyFrom(Frame other) {
         if(other != null) {
            this.time = other.time;
            float[] source = other.values;
            int length = source.length;
            float[] target = this.values;
            if(length <= target.length) {
               System.arraycopy(source, 0, target, 0, source.length);
            }
         } else {
            this.time = 0L;
         }
      }
   }

   public interface Sink {
      void onInterpolated(long time, float[] values);
   }

   public Interpolator2(Sink sink) {
      this.owner = sink;
      this.prev = new Frame();
      this.next = new Frame();
   }

   // next 40 ms boundary after the given time
   public final void alignBoundary(long time) {
      long BOUNDARY = 40000000L;
      if(time % BOUNDARY == 0L) {
         this.windowEnd = time + BOUNDARY;
      } else {
         // For example, time 100,000,000 gives ceil(2.5) = 3, so the boundary is 120,000,000.
         this.windowEnd = (long)Math.ceil(time / 4E07) * BOUNDARY;
      }
   }

   public final void addSample(long time, float[] values) {
      if(this.windowEnd < 0L) {
         this.alignBoundary(time);
      }

      long end = this.windowEnd;
      Frame prev = this.prev;
      Frame next = this.next;
      if(time < end) {
         prev.time = time;
         int length = values.length;
         float[] target = prev.values;
         // Arrays longer than six are not copied, so the frame keeps its old values.
         if(length <= target.length) {
            System.arraycopy(values, 0, target, 0, values.length);
         }
      } else {
         next.time = time;
         int length = values.length;
         float[] target = next.values;
         if(length <= target.length) {
            System.arraycopy(values, 0, target, 0, values.length);
         }
      }

      // A jump over 200 ms is not bridged: next becomes the new prev and the grid restarts from
      // this sample.
      if(next.time > 0L && prev.time > 0L && next.time - prev.time > 200000000L) {
         prev.copyFrom(next);
         next.copyFrom((Frame)null);
         this.alignBoundary(time);
      }

      if(next.time > 0L && prev.time > 0L) {
         long span = next.time - prev.time;

         // emit linearly interpolated values at every 40 ms boundary up to the newer frame
         for(long t = this.windowEnd; t <= next.time; t += 40000000L) {
            for(int i = 0; i < 6; ++i) {
               float start = prev.values[i];
               // For example, prev at 100 ms with value 0 and next at 140 ms with value 4 give 2
               // at t = 120 ms.
               this.values[i] = (next.values[i] - start) * (float)((double)(t - prev.time) / span) + start;
            }

            Sink owner = this.owner;
            if(owner != null) {
               owner.onInterpolated(t, this.values);
            }

            this.windowEnd = t;
         }

         prev.copyFrom(next);
         next.copyFrom((Frame)null);
         this.windowEnd += 40000000L;
      }
   }
}
