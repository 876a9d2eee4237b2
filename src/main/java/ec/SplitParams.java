/*
 * Holds the order, cofactor and lattice basis used by SplitMultiplier; the cofactor is stored but
 * has no getter.
 */
package ec;

import java.math.BigInteger;

public class SplitParams {
    public final BigInteger order;
    public final LatticeBasis basis;
    public final BigInteger cofactor;

    /**
     * Arguments come as order, then cofactor, then basis, unlike the field order above.
     */
    public SplitParams(BigInteger bigInteger, BigInteger bigInteger2, LatticeBasis latticeBasis) {
        this.order = bigInteger;
        this.cofactor = bigInteger2;
        this.basis = latticeBasis;
    }

    public BigInteger getOrder() {
        return this.order;
    }

    public LatticeBasis getBasis() {
        return this.basis;
    }
}
