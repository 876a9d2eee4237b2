/*
 * Precompute record that pairs a PointSource with the point its map produced; ECMath stores it on
 * the curve and reuses it only when both fields match.
 */
package ec;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

public class EndomorphismPair implements PreCompInfo {

    public PointSource endomorphism;
    public ECPoint point;

    public PointSource getEndomorphism() {
        return this.endomorphism;
    }


    public ECPoint getPoint() {
        return this.point;
    }


    public void setEndomorphism(PointSource pointSource) {
        this.endomorphism = pointSource;
    }


    public void setPoint(ECPoint point) {
        this.point = point;
    }
}
