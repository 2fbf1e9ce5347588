/*
 * Moves a point from a start to an end position in time-based steps and reports each position to a
 * ScrollController.Callback. Each step advances by the share of the total distance that matches
 * the time since the previous step, and clamps at the end point; reaching it marks the animation
 * finished and notifies the OverlayRegistry listeners. finish and cancel both report the scroll
 * end, but they notify ViewRegistry and GlobalRegistry respectively.
 */
package app.map;

public final class ZoomAnimation extends AnimationBase {
   public int currentX;
   public int currentY;
   public int deltaX;
   public int deltaY;
   public final GeoPoint endPoint;
   public final ScrollListener listener;
   /**
    * Time of the previous step, first set in the constructor so that the first step measures from
    * construction.
    */
   public long lastTime;
   public final int distanceX;
   public final int distanceY;
   public final int duration;

   @Override
   public final void step() {
      // Worked numbers: distanceX 1000, duration 500 and 20 ms since the last step give progress
      // 0.04 and deltaX 40; with distanceX 40 and 10 ms the product is 0.8, truncated to 0, so
      // that step does not move on x.
      int duration = this.duration;
      long now = System.currentTimeMillis();
      int elapsed = (int)(now - this.lastTime);
      this.lastTime = now;
      float progress = (float)elapsed / (float)duration;
      this.deltaX = (int)((float)this.distanceX * progress);
      this.deltaY = (int)((float)this.distanceY * progress);
      int targetX = (int)this.endPoint.getX();
      int targetY = (int)this.endPoint.getY();
      // Once the animation is no longer running, the point jumps straight to the end.
      if (!this.running) {
         this.currentX = targetX;
         this.currentY = targetY;
         ((ScrollController.Callback)this.listener).onScroll(new GeoPoint(targetY, targetX, false));
      } else {
         int startX = this.currentX;
         int nextX;
         // Direction is picked each step from which side of the target the point is on, since the
         // stored distances are absolute; any move past the target is clamped to it.
         if (targetX > startX) {
            nextX = startX + this.deltaX;
            if (nextX >= targetX) {
               nextX = targetX;
            }
         } else {
            nextX = startX - this.deltaX;
            if (nextX <= targetX) {
               nextX = targetX;
            }
         }

         this.currentX = nextX;
         int nextY = this.currentY;
         if (targetY > nextY) {
            nextY += this.deltaY;
            if (nextY >= targetY) {
               nextY = targetY;
            }
         } else {
            nextY -= this.deltaY;
            if (nextY <= targetY) {
               nextY = targetY;
            }
         }

         this.currentY = nextY;
         ((ScrollController.Callback)this.listener).onScroll(new GeoPoint(nextY, nextX, false));
         if (this.currentX == targetX && this.currentY == targetY) {
            this.running = false;
            this.finished = true;
            OverlayRegistry registry = OverlayRegistry.instance;
            synchronized (registry) {
               for (OverlayRegistry.OverlayListener overlayListener : registry.listeners) {
                  if (overlayListener != null) {
                     overlayListener.onFinished();
                  }
               }
            }
         }
      }

   }

   @Override
   public final void finish() {
      ((ScrollController.Callback)this.listener).onScrollEnd();
      ViewRegistry.instance.notifyListeners();
   }

   @Override
   public final void cancel() {
      ((ScrollController.Callback)this.listener).onScrollEnd();
      GlobalRegistry.instance.notifyListeners();
   }

   public ZoomAnimation(int duration, GeoPoint start, GeoPoint end, ScrollController.Callback callback) {
      super(duration, 10);
      this.endPoint = end;
      this.currentX = (int)start.getX();
      this.currentY = (int)start.getY();
      this.listener = callback;
      this.distanceX = (int)Math.abs(end.getX() - start.getX());
      this.distanceY = (int)Math.abs(end.getY() - start.getY());
      this.lastTime = System.currentTimeMillis();
      this.duration = duration;
   }
}
