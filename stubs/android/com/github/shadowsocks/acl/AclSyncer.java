package com.github.shadowsocks.acl;

import android.content.Context;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Stand-in for the shadowsocks library's acl.AclSyncer, the WorkManager job ProfileRunner
 * enqueues per route (input "route"). The stand-in keeps no ACL lists, so the job succeeds at once.
 */
public class AclSyncer extends Worker {
    public AclSyncer(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        return getInputData().getString("route") == null ? Result.failure() : Result.success();
    }
}
