/*
 * Implements lk so that a(String) returns null for any input string.
 */
package com.google.android.gms.internal;

@in
public final class ll implements lk {
    @Override
    public String a(String str) {
        return null;
    }
}
