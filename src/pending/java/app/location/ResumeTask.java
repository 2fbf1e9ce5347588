/*
 * Runnable that reverses PauseTask: it restarts a paused collection session, resumes the tunnel
 * switch and reschedules the data collector. The collection and collector steps check their own
 * flags, so they are skipped when those parts are not paused.
 */
package app.location;

import app.gateway.RemoteConfigManager;
import app.gateway.RemoteConfigManager.ConfigSession;

import logging.Logger2;

import app.tunnel.TunnelSwitch;

import app.uploadconfig.ConfigHub;

import core.CoroutineLauncher;

import rtk.RtkConfigProvider;

import saving.UploadSaveManager;

import services.DataCollector;

import upload.UploadController;
import upload.UploadManager;

import util.StringUtils;

public final class ResumeTask implements Runnable {
   @Override
   public final void run() {
      RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
      ConfigSession session = remoteConfig.session;
      if (session != null) {
         app.collect.CollectionSaver sessionState = session.sessionState;
         if (sessionState != null) {
            synchronized(sessionState) {
               // Only a running session paused by PauseTask, marked by ready, is restarted:
               // location listening resumes and the upload manager's listener is re-registered
               // with the provider. Its controller is then unstopped with a check scheduled at 20.
               // Clearing ready lets the next pause act again.
               if (sessionState.running && sessionState.ready) {
                  app.collect.CollectionManager collectionManager = sessionState.manager;
                  collectionManager.startLocationListening();
                  UploadSaveManager uploadSaveManager = collectionManager.uploadSaveManager;
                  // A session without an upload save manager only resumes listening.
                  if (uploadSaveManager != null) {
                     UploadManager uploadManager = uploadSaveManager.uploadManager;
                     ((RtkConfigProvider)CoroutineLauncher.providerFactory.getProvider()).register(uploadManager.listener, uploadManager.env);
                     UploadController controller = uploadManager.controller;
                     controller.stopped = false;
                     controller.scheduleCheck(20L);
                  }

                  sessionState.ready = false;
                  Logger2.info("CollectionManagerProxy", "collection resume");
               }
            }
         }
      }

      synchronized(ConfigHub.lock) {
         TunnelSwitch.resume();
      }

      if (StringUtils.collector != null) {
         DataCollector dataCollector = StringUtils.collector;
         synchronized(dataCollector) {
            // Rescheduled with the same 2500 delay InitThread uses for the collector's first run.
            if (!dataCollector.running) {
               dataCollector.running = true;
               dataCollector.schedule(2500L);
            }
         }
      }

   }
}
