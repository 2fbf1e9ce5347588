/*
 * Runnable that only stops the manager's location provider; nothing here restarts it.
 */
package app.location;

public final class RefreshTask implements Runnable {
   public final LocationManager2 manager;

   public RefreshTask(LocationManager2 lm) {
      this.manager = lm;
   }

   @Override
   public final void run() {
      this.manager.locProvider.stop();
   }
}
