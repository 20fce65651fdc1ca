// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID, not served by
// Maven Central): the device's push token, made on first request and kept in this process until
// deleteInstanceId, after which the next request makes a new one.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        final String current = token;
        return Tasks.forResult(() -> current);
    }

    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
