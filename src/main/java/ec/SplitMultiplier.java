/*
 * PointSource and ScalarSplitter that maps points with an x-scaling map and splits scalars through
 * ECMath using the basis in its SplitParams.
 */
package ec;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.ScaleXPointMap;

import java.math.BigInteger;

public class SplitMultiplier implements ScalarSplitter {

    public final ECPointMap pointMap;

    public final SplitParams params;

    public SplitMultiplier(ECCurve curve, SplitParams splitParams) {
        this.params = splitParams;
        // The map multiplies a point's x coordinate by the value of getOrder, turned into a field
        // element of the given curve.
        this.pointMap = new ScaleXPointMap(curve.fromBigInteger(splitParams.getOrder()));
    }

    @Override
    public ECPointMap getPoint() {
        return this.pointMap;
    }

    @Override
    public boolean isEndomorphic() {
        return true;
    }

    @Override
    public BigInteger[] splitScalar(BigInteger k) {
        return ECMath.splitScalar(this.params.getBasis(), k);
    }
}
