package com.intellij.ide.d.B;

/**
 * Stand-in for a class outside this code that the obfuscated resolver
 * (app.lookup.MemberResolver) calls to build its key material. The static
 * a(long, long, Object) returns an instance holding the two longs combined by XOR;
 * a(long) returns that value XOR its argument. Deterministic, with no data of its own.
 */
public class y9 {

    private final long value;

    private y9(long value) {
        this.value = value;
    }

    /** Returns an instance derived from the two longs; the third argument is not used. */
    public static y9 a(long first, long second, Object context) {
        return new y9(first ^ second);
    }

    /** Returns the held value combined with the given key material. */
    public long a(long material) {
        return value ^ material;
    }
}
