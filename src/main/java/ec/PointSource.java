package ec;

import curve.PointMap;

/**
 * Supplies a point map and says whether that map is an endomorphism.
 */
public interface PointSource {

    PointMap getPoint();

    boolean isEndomorphic();
}
