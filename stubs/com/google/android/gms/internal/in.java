// Stand-in for the Google Play services internal marker annotation that ll carries.
package com.google.android.gms.internal;

public @interface in {
}
