package com.a.a.a;

// Skeleton, to be written (issue 6).
public abstract class g {
    public abstract boolean a(e detector);
}
