package no.dravanor.loyaltyapp.components.identity.auth;

import java.util.Date;

/**
 * The session of a logged-in member: the access token sent as "Bearer" on calls, the refresh
 * token that buys a new one, how the member logged in and the member's own details.
 */
public final class AuthToken {
    private final String accessToken;
    private final String refreshToken;
    private final AuthenticationType authenticationType;
    private final Member member;

    public AuthToken(String accessToken, String refreshToken, AuthenticationType authenticationType, Member member) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.authenticationType = authenticationType;
        this.member = member;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public AuthenticationType getAuthenticationType() {
        return authenticationType;
    }

    public Member getMember() {
        return member;
    }

    /**
     * The member the session belongs to. The msisdn is the full number with its country code and
     * no "+", e.g. "4791234567".
     */
    public static final class Member {
        private final int id;
        private final String name;
        private final Date birthday;
        private final String email;
        private final String msisdn;

        public Member(int id, String name, Date birthday, String email, String msisdn) {
            this.id = id;
            this.name = name;
            this.birthday = birthday;
            this.email = email;
            this.msisdn = msisdn;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Date getBirthday() {
            return birthday;
        }

        public String getEmail() {
            return email;
        }

        public String getMsisdn() {
            return msisdn;
        }
    }
}
