/*
 * Splits an elliptic-curve scalar into two parts with a lattice basis, and maps points through a
 * PointSource with the result cached on the curve. splitScalar calls roundedMultiply once for each
 * basis multiplier, then subtracts the rounded combination of the basis vectors from k.
 * getEndomorphismPoint keeps its result in the curve's precompute table, so repeat calls with the
 * same point and PointSource object skip the mapping.
 */
package ec;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompCallback;
import org.bouncycastle.math.ec.PreCompInfo;

import java.math.BigInteger;

public abstract class ECMath {

    /**
     * Computes |bigInteger2| * bigInteger / 2^i2 rounded to the nearest integer, with the sign of bigInteger2.
     */
    public static BigInteger roundedMultiply(BigInteger bigInteger, BigInteger bigInteger2, int i2) {
        // Rounding is done on the magnitude, so halves round away from zero for both signs;
        // isLowBit keeps the sign of bigInteger2 so it can be restored at the end.
        boolean isLowBit = bigInteger2.signum() < 0;
        BigInteger absMul = bigInteger.multiply(bigInteger2.abs());
        // Bit i2 - 1 is the highest bit shifted off, so it decides the rounding; i2 must be at
        // least 1, since testBit throws ArithmeticException for a negative index. Example with i2
        // 2: 13 (1101) gives 3, while 14 (1110) gives 4.
        boolean highBit = absMul.testBit(i2 - 1);
        BigInteger shiftBigInteger = absMul.shiftRight(i2);
        if (highBit) {
            shiftBigInteger = shiftBigInteger.add(ECConstants.ONE);
        }
        return isLowBit ? shiftBigInteger.negate() : shiftBigInteger;
    }

    /**
     * Splits the scalar k into two components using the lattice basis.
     */
    public static BigInteger[] splitScalar(LatticeBasis latticeBasis, BigInteger k) {
        int i2 = latticeBasis.getBits();

        BigInteger c1 = roundedMultiply(k, latticeBasis.getG1(), i2);

        BigInteger c2 = roundedMultiply(k, latticeBasis.getG2(), i2);

        BigInteger t1 = c1.multiply(latticeBasis.getV1X());
        BigInteger t2 = c2.multiply(latticeBasis.getV2X());
        // Example: k 10, c1 2, c2 1, v1 (3, 1), v2 (1, -2) gives 10 - (6 + 1) = 3 here and -(2 -
        // 2) = 0 below.
        BigInteger bigInteger1 = k.subtract(t1.add(t2));

        BigInteger m1 = c1.multiply(latticeBasis.getV1Y());
        BigInteger m2 = c2.multiply(latticeBasis.getV2Y());
        BigInteger bigInteger2 = m1.add(m2).negate();

        return new BigInteger[]{bigInteger1, bigInteger2};
    }


    /**
     * Returns the mapped point, cached on the curve under "bc_endo".
     */
    public static ECPoint getEndomorphismPoint(final PointSource pointSource, final ECPoint point) {
        EndomorphismPair pairFactory = (EndomorphismPair) point.getCurve().precompute(point, "bc_endo", new PreCompCallback() {

            @Override
            public PreCompInfo precompute(PreCompInfo existing) {
                EndomorphismPair pair = existing instanceof EndomorphismPair ? (EndomorphismPair) existing : null;
                // Reuse needs the same PointSource object by reference and a non-null point; any
                // other stored info, including another type, is replaced by a new pair.
                if (isReusable(pair, pointSource)) {
                    return pair;
                }
                ECPoint Api = pointSource.getPoint().map(point);

                EndomorphismPair result = new EndomorphismPair();
                result.setEndomorphism(pointSource);
                result.setPoint(Api);

                return result;
            }

            public final boolean isReusable(EndomorphismPair pair, PointSource pointSource) {
                return pair != null && pair.getEndomorphism() == pointSource && pair.getPoint() != null;
            }
        });
        return pairFactory.getPoint();
    }
}
