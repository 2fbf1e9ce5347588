/*
 * Runnable that halts background activity in one pass. It stops the location provider, shuts down
 * an active collection session, pauses the tunnel switch and sends message 2 to the phone status
 * reporter. It then cancels the data collector's task and dispatches the cmdappexit command.
 * ResumeTask undoes the collection, tunnel and collector steps using the same ready and running
 * flags.
 */
package app.location;

import app.gateway.RemoteConfigManager;
import app.gateway.RemoteConfigManager.ConfigSession;

import app.location6.MessageWrapper;

import app.monitor.PhoneStatusReporter;

import logging.Logger2;

import app.tunnel.TunnelSwitch;

import app.uploadconfig.ConfigHub;

import location.command.CommandDispatcher;

import location.discern.VALocationDiscern;

import services.DataCollector;

import util.StringUtils;

public final class PauseTask implements Runnable {
   public final LocationManager2 manager;

   public PauseTask(LocationManager2 lm) {
      this.manager = lm;
   }

   @Override
   public final void run() {
      this.manager.locProvider.stop();
      VALocationDiscern.InstanceHolder.INSTANCE.guard.getClass();
      RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
      ConfigSession session = remoteConfig.session;
      if (session != null) {
         app.collect.CollectionSaver sessionState = session.sessionState;
         if (sessionState != null) {
            synchronized(sessionState) {
               // Only a running, not-yet-paused session is shut down; setting ready marks it
               // paused, so ResumeTask knows to restart it and a second pause does nothing here.
               if (sessionState.running && !sessionState.ready) {
                  sessionState.manager.shutdown();
                  sessionState.ready = true;
                  Logger2.info("CollectionManagerProxy", "collection pause");
               }
            }
         }
      }

      synchronized(ConfigHub.lock) {
         TunnelSwitch.pause();
      }

      MessageWrapper taskSched = this.manager.taskHandler;
      PhoneStatusReporter reporter = (PhoneStatusReporter)taskSched.delegate;
      reporter.handler.sendEmptyMessage(2);
      if (StringUtils.collector != null) {
         DataCollector dataCollector = StringUtils.collector;
         synchronized(dataCollector) {
            // Cancelling under the collector's lock and clearing running lets ResumeTask
            // reschedule it later.
            if (dataCollector.running) {
               dataCollector.running = false;
               dataCollector.scheduler.cancel(dataCollector.task);
            }
         }
      }

      CommandDispatcher.handleCommand("cmdappexit", 1, 0);
   }
}
