package ec;

import curve.CurvePoint;
import curve.PrecomputedInfo;

/**
 * Holds a mapped point together with the source that produced it. The pair is reused only for that
 * same source instance.
 */
public class EndomorphismPair implements PrecomputedInfo {

    public PointSource endomorphism;
    public CurvePoint point;

    public PointSource getEndomorphism() {
        return this.endomorphism;
    }


    public CurvePoint getPoint() {
        return this.point;
    }


    public void setEndomorphism(PointSource pointSource) {
        this.endomorphism = pointSource;
    }


    public void setPoint(CurvePoint point) {
        this.point = point;
    }
}
