package no.dravanor.loyaltyapp.components.pusher;

/**
 * Where push registrations and opened push messages are reported.
 */
public interface PushService {

    void registerMember(int memberId, String token);

    void unregister(String token);

    void notificationOpened(String token, String messageId);

    void notificationOpenedWithData(String token, String messageId, String dataMap);
}
