// Stand-in for com.google.android.gms.common.api.Api (Google Play services base, a service of the
// device that can't run here): names one Play services API, such as LocationServices.API.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
