/*
 * Runs a scheduled job that rebuilds the programs of one TV channel from modules stored in
 * AppPrefs. onStartJob reads the channel id from the job extras and starts a ProgramSyncTask off
 * the main thread. It returns true, so the job stays active until the task's onPostExecute
 * schedules the next sync through ChannelScheduler and calls jobFinished. In the background the
 * task checks that ChannelStore knows the channel and filters the modules. syncPrograms then
 * either replaces the channel's programs or deletes them, depending on a check made on the channel
 * row. The syncTask field is shared with onStopJob, which cancels the task.
 */
package uz.i_tv.player.recommend_content;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.PersistableBundle;
import android.support.c.a.c;
import android.support.c.a.f;
import android.support.c.a.g;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uz.i_tv.player.recommend_content.data.ChannelStore;
import uz.i_tv.player.recommend_content.util.ProgramUriBuilder;
import uz.itv.core.utils.AppPrefs;
import uz.itv.core.model.Module;

public class SyncProgramsJobService extends JobService {
    /**
     * Set in onStartJob and cleared in finishSync; onStopJob cancels it only while it is non-null.
     */
    ProgramSyncTask syncTask;

    @Override
    public boolean onStartJob(final JobParameters params) {
        final long channelId = getChannelId(params);
        // -1 comes from getChannelId when the extras or the channel id key are missing; returning
        // false tells the system there is no work pending.
        if (channelId == -1L) {
            return false;
        }
        // The anonymous subclass overrides onPostExecute, so the finishing steps run on the main
        // thread after doInBackground returns.
        syncTask =
                new ProgramSyncTask(getApplicationContext()) {
                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        finishSync(aBoolean);
                    }

                    protected void finishSync(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // The next sync is scheduled after every completed run, whatever the
                        // result.
                        ChannelScheduler.INSTANCE.scheduleProgramSync(SyncProgramsJobService.this, channelId);
                        syncTask = null;
                        // The second argument of jobFinished asks for a retry, so a true result
                        // means no retry; runSync as shown only returns true.
                        jobFinished(params, !aBoolean);
                    }
                };
        syncTask.execute(channelId);
        // True keeps the job running until finishSync calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (syncTask != null) {
            // cancel(true) may interrupt the worker thread, and a cancelled AsyncTask never
            // reaches onPostExecute, so no reschedule or jobFinished follows from the task.
            syncTask.cancel(true);
        }
        // True asks the system to reschedule the stopped job.
        return true;
    }

    /*
     * Returns the channel ID from the {@link JobParameters}. */
    private long getChannelId(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        if (extras == null) {
            return -1L;
        }
        // A bundle without this key also yields -1, which makes onStartJob return false.
        return extras.getLong("android.media.tv.extra.CHANNEL_ID", -1L);
    }

    private void syncPrograms(long channelId, List<Module> programs) {
        if (programs == null) {
            return;
        }
        // A null list ends the method above; the copy is made before the provider work begins.
        List<Module> programsCopy = new ArrayList<>(programs);
        Uri channelUri = g.a(channelId);
        // try-with-resources closes the cursor; a null cursor or an empty result leaves the
        // channel's programs untouched.
        try (Cursor cursor = getContentResolver().query(channelUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                // A false result from c.a(cursor).c() takes the removal path, a true one the
                // replace path.
                if (!c.a(cursor).c()) {
                    removePrograms(channelId, programsCopy);
                } else {
                    insertPrograms(channelId, programsCopy);
                }
            }
        }
    }

    /**
     * Returns the inserted modules in list order; syncPrograms discards this list.
     */
    private List<Module> insertPrograms(long channelId, List<Module> programs) {
        List<Module> insertedPrograms = new ArrayList<>(programs.size());
        f program;
        deleteChannelPrograms(channelId);
        for (Module module : programs) {
            program = buildProgram(channelId, module);
            // One insert per module, in list order, after the channel's old rows are removed.
            getContentResolver().insert(g.c.a, program.a());
            insertedPrograms.add(module);
        }
        return insertedPrograms;
    }

    private void removePrograms(long channelId, List<Module> programs) {
        // An empty module list leaves both the channel's rows and the stored list as they are,
        // even on the removal path.
        if (programs.isEmpty()) {
            return;
        }
        // The channel's program rows are deleted, then the stored list for the channel is cleared.
        deleteChannelPrograms(channelId);
        ChannelStore.INSTANCE.clearPrograms(getApplicationContext(), channelId);
    }

    /**
     * Reads only the _ID column (index 0) of each preview program on the channel and deletes the
     * programs one by one by their own URI; a null cursor deletes nothing.
     */
    private void deleteChannelPrograms(long channelId) {
        Uri programsUri = TvContract.buildPreviewProgramsUriForChannel(channelId);
        try (Cursor cursor = getContentResolver().query(programsUri,
                new String[] {TvContract.PreviewPrograms._ID}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                getContentResolver().delete(
                        TvContract.buildPreviewProgramUri(cursor.getLong(0)), null, null);
            }
        }
    }

    /**
     * The image URI is parsed from the module's image URL and the launch URI comes from
     * ProgramUriBuilder. The chained calls on f.a_2 receive the channel id, 0, the name, the image
     * URI and the intent URI, in that order.
     */
    private f buildProgram(long channelId, Module module) {
        Uri imageUri = Uri.parse(module.getImage().getUrl());
        Uri intentUri = ProgramUriBuilder.buildUri(channelId, module);
        f.a_2 builder = new f.a_2();
        ((f.a_2) builder.a(channelId)
                .a(0)
                .a(module.getName())
                .b(imageUri))
                .a(intentUri);
        return builder.a();
    }

    /**
     * Runs runSync on a background thread for every channel id given to execute; onStartJob passes
     * exactly one.
     */
    class ProgramSyncTask extends AsyncTask<Long, Void, Boolean> {
        private final Context context;

        ProgramSyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(Long... params) {
            return runSync(params);
        }

        /**
         * Returns true both for an empty argument list and after the loop; channels that
         * ChannelStore cannot find are skipped.
         */
        protected Boolean runSync(Long... params) {
            List<Long> channelIds = Arrays.asList(params);
            if (channelIds.isEmpty()) {
                return true;
            }
            for (Long channelId : channelIds) {
                if (ChannelStore.INSTANCE.findChannel(context, channelId) != null) {
                    // A null list goes on to syncPrograms, which then returns without doing
                    // anything.
                    List<Module> programs = AppPrefs.getModules(context);
                    if (programs != null) {
                        // Only modules with ids 1, 2 and 3 are synced.
                        programs.removeIf(
                                program ->
                                        program.getId() != 1
                                                && program.getId() != 2
                                                && program.getId() != 3);
                    }
                    // For example, modules with ids 1, 4 and 3 leave 1 and 3 to sync.
                    syncPrograms(channelId, programs);
                }
            }
            return true;
        }
    }
}
