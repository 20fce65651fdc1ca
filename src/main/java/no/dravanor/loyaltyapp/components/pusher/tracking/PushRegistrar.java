/*
 * Each PushService method builds an EventParams tagged platform=android and adds the token and any
 * ids. It then hands the params to DmpTracker.track, together with an event name and a Runnable
 * that flushes the same tracker. Both open methods use the event name notification:open; the data
 * variant differs only by attaching the parsed push data.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.pusher.PushService;

/**
 * Reports push notification events to the DMP tracker.
 */

public class PushRegistrar implements PushService {
    private DmpTracker tracker;

    public PushRegistrar(DmpTracker tracker){
        this.tracker = tracker;
    }

    /**
     * Fresh params on every call, so no two events share a map.
     */
    private EventParams createEvent(){
        EventParams event = new EventParams();
        event.put("platform", "android");
        return event;
    }

    private HashMap<String, Object> parseMap(String stringData){
        final Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        // Gson returns null for null or empty input and throws on malformed JSON; JSON numbers
        // typed as Object come back as Double, so {"a":1} becomes {a=1.0}.
        return gson.fromJson(stringData, type);
    }

    @Override
    public void registerMember(int memberId, String token){
        EventParams registerEvent = createEvent();
        registerEvent.put("member_id", memberId);
        registerEvent.put("token", token);

        tracker.track("register", registerEvent, RegisterFlusher.create(tracker));
    }

    @Override
    public void unregister(String token) {
        // A null token sends no event at all.
        if (token != null) {
            EventParams unregisterEvent = createEvent();
            unregisterEvent.put("token", token);

            tracker.track("unregister", unregisterEvent, UnregisterFlusher.create(tracker));
        }
    }

    @Override
    public void notificationOpened(String token, String messageId) {
        EventParams openEvent = createEvent();
        openEvent.put("token", token);
        openEvent.put("message_id", messageId);

        tracker.track("notification:open", openEvent, OpenFlusher.create(tracker));
    }

    @Override
    public void notificationOpenedWithData(String token, String messageId, String dataMap) {
        EventParams openDataEvent = createEvent();
        openDataEvent.put("token", token);
        openDataEvent.put("message_id", messageId);

        HashMap<String, Object> map = parseMap(dataMap);
        // push_data is left out when the input was null, empty or an empty JSON object.
        if (map != null && !map.isEmpty()) openDataEvent.put("push_data", map);

        tracker.track("notification:open", openDataEvent, OpenWithDataFlusher.create(tracker));
    }
}
