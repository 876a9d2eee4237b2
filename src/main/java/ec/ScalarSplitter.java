package ec;

import java.math.BigInteger;

/**
 * A point source that can also break a scalar into two parts.
 */
public interface ScalarSplitter extends PointSource {

    /**
     * Splits the scalar k into two components.
     */
    BigInteger[] splitScalar(BigInteger k);
}
