/*
 * Supplies a point map and an endomorphic flag; ECMath compares sources by identity when it reuses
 * cached images.
 */
package ec;

import org.bouncycastle.math.ec.ECPointMap;

public interface PointSource {

    ECPointMap getPoint();

    boolean isEndomorphic();
}
