/*
 * Runs on its own thread to flush locally stored data, holding a file lock for the whole pass. It
 * first loads SLA rows from t_sla, deletes those over seven days old and sends the rest. Then,
 * only if remote config exists and is enabled, it loads stored crash records, prunes invalid,
 * expired and exhausted ones, and deletes crashes recorded by another process. It hands at most 20
 * of the remaining crashes to the crash store for upload.
 */
package crash.upload;

import android.database.Cursor;
import android.os.Looper;
import android.text.TextUtils;

import bean.CrashDetailBean;
import logging.Logger2;
import strategy.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class LocalCrashUploader extends Thread
{

    public final CrashModuleManager crashModule;

    public LocalCrashUploader(CrashModuleManager crashModuleManager)
    {
        crashModule = crashModuleManager;
    }

    @Override
    public final void run()
    {
        CrashModuleManager crashModuleManager = crashModule;
        // When the lock can't be taken, the whole pass is skipped, crash uploads included.
        if (!CrashUtils.lockFile(crashModuleManager.context, "local_crash_lock"))
        {
            Logger2.log(1, "Failed to lock file for uploading local crash.");
            return;
        }
        String[] columns = {"_id", "_tm", "_dt"};
        Cursor cursor = CrashDatabase.getInstance().query("t_sla", columns, null, "_tm", "30");
        ArrayList<SlaRecordStore.SlaRecord> slaRecords = null;
        // A null cursor or an empty result leaves slaRecords null, which falls through to the
        // "null" log below.
        if (cursor != null)
        {
            if (cursor.getCount() > 0)
            {
                slaRecords = new ArrayList<>();
                // A read failure keeps the records read so far, and the cursor is closed either
                // way.
                try
                {
                    while (cursor.moveToNext())
                    {
                        SlaRecordStore.SlaRecord record = new SlaRecordStore.SlaRecord();
                        record.id = cursor.getString(cursor.getColumnIndex("_id"));
                        record.time = cursor.getLong(cursor.getColumnIndex("_tm"));
                        record.data = cursor.getString(cursor.getColumnIndex("_dt"));
                        Logger2.log(1, record.toString());
                        slaRecords.add(record);
                    }
                }
                catch (Throwable throwable)
                {
                    Logger2.logError(3, throwable);
                }
                finally
                {
                    cursor.close();
                }
            }
            else
            {
                cursor.close();
            }
        }
        if (slaRecords != null && !slaRecords.isEmpty())
        {
            Logger2.log(1, "sla load local data list size:%s", slaRecords.size());
            Iterator<SlaRecordStore.SlaRecord> iterator = slaRecords.iterator();
            ArrayList<SlaRecordStore.SlaRecord> expiredSlaRecords = new ArrayList<>();
            while (iterator.hasNext())
            {
                // The cutoff counts from the start of today, not from now. For example, with day
                // start D, a record at D minus 8 days is below D - 604800000 (7 × 86400000 ms) and
                // is dropped.
                SlaRecordStore.SlaRecord record = iterator.next();
                // records older than seven days are dropped
                if (record.time < CrashUtils.getDayStartTime() - 604800000L)
                {
                    Logger2.log(1, "sla local data is expired:%s", record.data);
                    expiredSlaRecords.add(record);
                    iterator.remove();
                }
            }
            // Expired rows are deleted from storage, while the rest stay in slaRecords to be sent.
            SlaRecordStore.deleteRecords(expiredSlaRecords);
            // On the main thread the send is posted to the TaskDispatcher rather than run inline,
            // which keeps it off that thread.
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                TaskDispatcher.getInstance().post(new SlaSendTask(slaRecords));
            }
            else
            {
                SlaRecordStore.sendRecords(slaRecords);
            }
        }
        else
        {
            Logger2.log(1, "sla local data is null");
        }
        int status = CrashListener.status;
        RemoteConfig remoteConfig = CrashConfig.getInstance().getRemoteConfig();
        ArrayList<CrashDetailBean> crashList = null;
        // Without synced remote config, or when it is disabled, crashList stays null and the pass
        // only logs before unlocking.
        if (remoteConfig == null)
        {
            Logger2.log(2, "have not synced remote!");
        }
        else if (!remoteConfig.enabled)
        {
            Logger2.log(2, "Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
            Logger2.log(5, "[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
        }
        else
        {
            long currentTimeMillis = System.currentTimeMillis();
            long dayStart = CrashUtils.getDayStartTime();
            ArrayList<CrashRecord> records = CrashListener.loadCrashRecords();
            Logger2.log(1, "Size of crash list loaded from DB: %s", records.size());
            if (records.size() > 0)
            {
                ArrayList<CrashRecord> removedRecords = new ArrayList<>();
                ArrayList<CrashRecord> expiredRecords = new ArrayList<>();
                // Invalid records are taken out first, so the age loop only sees valid ones;
                // removedRecords collects everything that will be deleted.
                removedRecords.addAll(CrashListener.findInvalidRecords(records));
                records.removeAll(removedRecords);
                Iterator<CrashRecord> iterator = records.iterator();
                // Each record gets one of these outcomes. If older than seven days from day start,
                // it goes to expiredRecords but stays in records. If uploaded within the last 24
                // hours, it is dropped from this pass but kept in the DB. If uploaded and pending,
                // or not uploaded with fewer than 3 attempts or under a day old, it stays.
                // Anything else is removed and deleted. For example, a record that was never
                // uploaded, with 3 attempts and 2 days old, reaches the bottom and is deleted.
                while (iterator.hasNext())
                {
                    CrashRecord crashrecord = iterator.next();
                    long time = crashrecord.time;
                    if (time < dayStart - 604800000L)
                    {
                        expiredRecords.add(crashrecord);
                    }
                    else if (crashrecord.uploaded)
                    {
                        // uploaded within the last day: skip without deleting
                        if (time >= currentTimeMillis - 86400000L)
                        {
                            iterator.remove();
                            continue;
                        }
                        if (crashrecord.pending)
                        {
                            continue;
                        }
                    }
                    else if (crashrecord.uploadCount < 3L || time >= currentTimeMillis - 86400000L)
                    {
                        continue;
                    }
                    iterator.remove();
                    removedRecords.add(crashrecord);
                }
                // Expired crashes are reported as "expired" SLA events, only for types with a name
                // in eventTypeNames. They are not added to removedRecords, so they are not deleted
                // here.
                ArrayList<CrashDetailBean> expiredDetails = CrashListener.loadCrashDetails(expiredRecords);
                if (expiredDetails != null && !expiredDetails.isEmpty())
                {
                    ArrayList<SlaRecordStore.SlaEvent> events = new ArrayList<>();
                    for (CrashDetailBean detail : expiredDetails)
                    {
                        String eventType = CrashListener.eventTypeNames.get(detail.type);
                        if (!TextUtils.isEmpty(eventType))
                        {
                            Logger2.log(1, "find expired data,crashId:%s eventType:%s", detail.crashId, eventType);
                            events.add(new SlaRecordStore.SlaEvent(detail.crashId, eventType, detail.crashTime, false, 0L, "expired", null));
                        }
                    }
                    SlaRecordStore.SlaStoreHolder.INSTANCE.reportEvents(events);
                }
                if (removedRecords.size() > 0)
                {
                    CrashListener.deleteRecords(removedRecords);
                }
                // Details are loaded after the deletion above. Crashes whose processName differs
                // from this process are moved out of the upload list and deleted from t_cr.
                ArrayList<CrashDetailBean> otherProcessCrashes = new ArrayList<>();
                crashList = CrashListener.loadCrashDetails(records);
                if (crashList != null && crashList.size() > 0)
                {
                    String processName = AppInfo.get().processName;
                    Iterator<CrashDetailBean> detailIterator = crashList.iterator();
                    while (detailIterator.hasNext())
                    {
                        CrashDetailBean detail = detailIterator.next();
                        if (!processName.equals(detail.processName))
                        {
                            detailIterator.remove();
                            otherProcessCrashes.add(detail);
                        }
                    }
                }
                if (otherProcessCrashes.size() > 0)
                {
                    try
                    {
                        if (otherProcessCrashes.size() != 0)
                        {
                            // Builds a where clause where each id adds " or _id = N", and
                            // substring(4) strips the leading " or ". For example, ids 5 and 7
                            // give "_id = 5 or _id = 7".
                            StringBuilder builder = new StringBuilder();
                            for (CrashDetailBean detail : otherProcessCrashes)
                            {
                                builder.append(" or _id = ");
                                builder.append(detail.id);
                            }
                            String clauses = builder.toString();
                            String where = clauses.length() > 0 ? clauses.substring(4) : clauses;
                            builder.setLength(0);
                            int deleted = CrashDatabase.getInstance().delete("t_cr", where);
                            Logger2.log(1, "deleted %s data %d", "t_cr", deleted);
                        }
                    }
                    catch (Throwable throwable)
                    {
                        // The stack trace is printed only when logError returns false.
                        if (!Logger2.logError(2, throwable))
                        {
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        }
        if (crashList != null && crashList.size() > 0)
        {
            Logger2.log(1, "Size of crash list: %s", crashList.size());
            int size = crashList.size();
            ArrayList<CrashDetailBean> uploadList;
            // With more than 20 crashes, the list is sorted and the last 20 are taken from index
            // size-1 downward. For example, 25 items give indexes 24 down to 5, and 0 to 4 are not
            // uploaded in this pass.
            if (size > 20L)
            {
                // only the last 20 after sorting are uploaded
                uploadList = new ArrayList<>();
                Collections.sort(crashList);
                for (int i = 0; i < 20L; i++)
                {
                    uploadList.add(crashList.get(size - 1 - i));
                }
            }
            else
            {
                uploadList = crashList;
            }
            crashModuleManager.crashStore.uploadCrashes(uploadList, 0L, false, false, false);
        }
        else
        {
            Logger2.log(1, "no crash need to be uploaded at this start");
        }
        // The file is unlocked only after the uploads are handed off. The early return at the lock
        // check never reaches here because no lock was taken.
        CrashUtils.unlockFile(crashModuleManager.context, "local_crash_lock");
    }

}
