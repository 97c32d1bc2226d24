// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier, an AAR no public Maven
// registry serves as a jar): only the members this app calls.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** Says what this machine has: no advertising ID service, so this always throws, naming why. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != 0) {
            throw new IOException("Google Play services is not installed");
        }
        throw new IOException("no advertising ID service is reachable on this machine");
    }

    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
