// Stand-in for Google Play services' Api key (not served by any registry): names an API and the type of
// its options for GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public final class Api<O> {
}
