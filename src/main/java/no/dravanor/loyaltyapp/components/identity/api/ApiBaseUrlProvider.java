package no.dravanor.loyaltyapp.components.identity.api;

/**
 * The base URL of one loyalty club's API: the backend's base URL followed by the club, e.g.
 * "https://api.example/api/demo/".
 */
public final class ApiBaseUrlProvider {
    private final String baseUrl;
    private final String loyaltyClub;

    public ApiBaseUrlProvider(String baseUrl, String loyaltyClub) {
        this.baseUrl = baseUrl;
        this.loyaltyClub = loyaltyClub;
    }

    /**
     * Ends in '/', as Retrofit needs of a base URL.
     */
    public String toUrl() {
        return (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + loyaltyClub + "/";
    }
}
