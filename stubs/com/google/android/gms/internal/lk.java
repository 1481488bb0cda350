// Stand-in for the Google Play services internal lookup interface that ll implements.
package com.google.android.gms.internal;

public interface lk {
    String a(String str);
}
