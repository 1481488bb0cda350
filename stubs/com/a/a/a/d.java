package com.a.a.a;

// Skeleton, to be written (issue 6).
public abstract class d {
    public abstract boolean a(b detector);
}
