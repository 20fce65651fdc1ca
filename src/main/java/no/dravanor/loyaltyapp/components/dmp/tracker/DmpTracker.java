/*
 * Two kinds of thread share the queue: callers of track and flush, and OkHttp's callback thread,
 * which requeues failed batches; each touches the queue only while holding its monitor. flush
 * takes a snapshot and empties the queue before sending, so events tracked during a post wait for
 * the next flush. The constructor builds the device attributes, properties store and tracker
 * preferences once, all backed by the same private preferences file.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.device.DeviceAttributes;
import no.dravanor.loyaltyapp.components.dmp.tracker.device.DeviceAttributesFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.device.DeviceInfoFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.properties.JsonConverterFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.properties.PropertiesStore;
import no.dravanor.loyaltyapp.components.dmp.tracker.properties.PropertiesStoreFactory;
import no.dravanor.loyaltyapp.components.dmp.tracker.properties.TrackerPreferences;
import no.dravanor.loyaltyapp.components.dmp.tracker.properties.TrackerPreferencesFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Records app events for the DMP. Each event is stored with the installation id, the device
 * attributes and the stored properties of the moment it is tracked, and waits in a queue until
 * flush() posts the queue as JSON ({"events": [...]}) to the base URL + "dmp/events". Events a
 * post could not deliver go back to the queue for the next flush. One instance per process.
 */
public class DmpTracker {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Set by the first getInstance call; the builder passed to any later call is ignored.
     */
    private static DmpTracker instance;

    private final Gson gson = new Gson();
    /**
     * Pending records, oldest first, guarded by the list's own monitor.
     */
    private final List<HashMap<String, Object>> queue = new ArrayList<>();
    private final OkHttpClient client;
    private final String endpoint;
    private final DeviceAttributes deviceAttributes;
    private final PropertiesStore propertiesStore;
    private final TrackerPreferences trackerPreferences;

    private DmpTracker(Context context, DmpTrackerBuilder builder) {
        SharedPreferences preferences = context.getSharedPreferences("dmp_tracker", Context.MODE_PRIVATE);
        this.client = builder.okHttpClient;
        // The base URL is joined without a separator, so it must end with a slash: a base "x/"
        // gives "x/dmp/events".
        this.endpoint = builder.baseUrl + "dmp/events";
        this.deviceAttributes = DeviceAttributesFactory.create(DeviceInfoFactory.create(() -> context)).get();
        this.propertiesStore = PropertiesStoreFactory.create(() -> preferences, JsonConverterFactory.create(() -> gson)).get();
        this.trackerPreferences = TrackerPreferencesFactory.create(() -> preferences).get();
    }

    public static synchronized DmpTracker getInstance(Context context, DmpTrackerBuilder builder) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to an activity.
            instance = new DmpTracker(context.getApplicationContext(), builder);
        }
        return instance;
    }

    public void track(String event) {
        track(event, new EventParams());
    }

    public void track(String event, EventParams params) {
        HashMap<String, Object> record = new HashMap<>();
        record.put("event", event);
        record.put("time", System.currentTimeMillis());
        record.put("installation_id", trackerPreferences.getInstallationId());
        record.put("device", deviceAttributes.toMap());
        // The copy makes a record keep the properties as they were when it was tracked, whatever
        // the store does later.
        record.put("properties", new HashMap<>(propertiesStore.getProperties()));
        // params.values is stored by reference, so later changes to the same EventParams show up
        // in the queued record.
        record.put("params", params.values);
        synchronized (queue) {
            queue.add(record);
        }
    }

    /**
     * Runs afterQueued once the event is in the queue (the push events pass a flush there).
     */
    public void track(String event, EventParams params, Runnable afterQueued) {
        track(event, params);
        // afterQueued runs on the caller's thread after the queue lock is released.
        afterQueued.run();
    }

    public void flush() {
        final List<HashMap<String, Object>> events;
        synchronized (queue) {
            // An empty queue sends nothing.
            if (queue.isEmpty()) {
                return;
            }
            events = new ArrayList<>(queue);
            queue.clear();
        }
        String json = gson.toJson(Collections.singletonMap("events", events));
        Request request = new Request.Builder().url(endpoint).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requeue(events);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed at once; only the status
                // decides whether the batch is requeued.
                response.close();
                if (!response.isSuccessful()) {
                    requeue(events);
                }
            }
        });
    }

    private void requeue(List<HashMap<String, Object>> events) {
        synchronized (queue) {
            // Failed events go back to the front, ahead of any tracked in the meantime, so the
            // queue stays oldest first. A batch that keeps failing stays queued and is sent again
            // on every flush.
            queue.addAll(0, events);
        }
    }
}
