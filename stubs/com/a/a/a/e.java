package com.a.a.a;

// Skeleton, to be written (issue 6).
public class e {
    public float b() {
        return 0f;
    }
}
