// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services base, a
// service of the device that can't run here): a client of the APIs added to it. Connecting is
// asynchronous on a device; nothing here waits for it, so connect() and disconnect() have
// nothing to do.
package com.google.android.gms.common.api;

import android.content.Context;

public abstract class GoogleApiClient {

    public abstract void connect();

    public abstract void disconnect();

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient() {
                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }
            };
        }
    }
}
