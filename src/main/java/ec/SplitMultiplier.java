package ec;

import curve.EllipticCurve;
import curve.PointMap;
import curve.ScalingPointMap;

import java.math.BigInteger;

public class SplitMultiplier implements ScalarSplitter {

    public final PointMap pointMap;

    public final SplitParams params;

    /**
     * The map is built once, from the order in splitParams converted to a curve field element.
     */
    public SplitMultiplier(EllipticCurve curve, SplitParams splitParams) {
        this.params = splitParams;
        this.pointMap = new ScalingPointMap(curve.fromBigInteger(splitParams.getOrder()));
    }

    @Override
    public PointMap getPoint() {
        return this.pointMap;
    }

    @Override
    public boolean isEndomorphic() {
        // Always true, so callers treat every instance as an endomorphism.
        return true;
    }

    @Override
    public BigInteger[] splitScalar(BigInteger k) {
        return ECMath.splitScalar(this.params.getBasis(), k);
    }
}
