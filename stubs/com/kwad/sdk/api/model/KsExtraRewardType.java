// Stand-in for the Kuaishou (KS) ad SDK (not served here): the extra-reward type marker.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
