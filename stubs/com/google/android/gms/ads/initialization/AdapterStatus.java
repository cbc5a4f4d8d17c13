// Stand-in for Google's ads SDK: the state of one ad adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
