package com.a.a.a;

import android.graphics.PointF;

// Skeleton, to be written (issue 6).
public class b {
    public PointF b() {
        return new PointF();
    }
}
