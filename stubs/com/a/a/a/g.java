// Small replacement of a gesture library that no registry serves, written from its callers:
// the listener of the rotation detector e.
package com.a.a.a;

public abstract class g {
    public abstract boolean a(e detector);
}
