/*
 * Holds two 2-element basis vectors, two rounding multipliers and a shift width in final fields,
 * which ECMath.splitScalar reads through the getters.
 */
package ec;

import java.math.BigInteger;

public class LatticeBasis {

    public final BigInteger v1x;
    public final BigInteger v1y;
    public final BigInteger v2x;
    public final BigInteger v2y;
    public final BigInteger g1;
    public final BigInteger g2;
    /**
     * Shift width passed to roundedMultiply, where it must be at least 1; the constructor does not
     * check it.
     */
    public final int bits;

    /**
     * Both vectors are checked before any field is set, so a bad vector throws before any
     * assignment; index 0 becomes the x part and index 1 the y part, while g1, g2 and bits are
     * stored unchecked.
     */
    public LatticeBasis(BigInteger[] v1bigIntegers,
                        BigInteger[] v2bigIntegers,
                        BigInteger g1bigInteger,
                        BigInteger g2bigInteger,
                        int bits) {
        checkVector(v1bigIntegers, "v1");
        checkVector(v2bigIntegers, "v2");
        this.v1x = v1bigIntegers[0];
        this.v1y = v1bigIntegers[1];
        this.v2x = v2bigIntegers[0];
        this.v2y = v2bigIntegers[1];
        this.g1 = g1bigInteger;
        this.g2 = g2bigInteger;
        this.bits = bits;
    }

    /**
     * Example: a one-element array named "v1" fails with the message 'v1' must consist of exactly
     * 2 (non-null) values.
     */
    public static void checkVector(BigInteger[] bigIntegers, String name) {
        if (bigIntegers == null || bigIntegers.length != 2 || bigIntegers[0] == null || bigIntegers[1] == null) {
            throw new IllegalArgumentException("'" + name + "' must consist of exactly 2 (non-null) values");
        }
    }

    public int getBits() {
        return this.bits;
    }

    public BigInteger getG1() {
        return this.g1;
    }

    public BigInteger getG2() {
        return this.g2;
    }

    public BigInteger getV1X() {
        return this.v1x;
    }

    public BigInteger getV1Y() {
        return this.v1y;
    }

    public BigInteger getV2X() {
        return this.v2x;
    }

    public BigInteger getV2Y() {
        return this.v2y;
    }
}
