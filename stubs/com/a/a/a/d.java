// Small replacement of a gesture library that no registry serves, written from its callers:
// the listener of the move detector b.
package com.a.a.a;

public abstract class d {
    public abstract boolean a(b detector);
}
