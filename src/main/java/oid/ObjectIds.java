package oid;

import asn1.ObjectIdentifier;

/**
 * Object identifiers derived from the 1.2.643.7 arc.
 */
public interface ObjectIds {

    ObjectIdentifier rootOid = new ObjectIdentifier("1.2.643.7");

    /**
     * Every constant extends its parent, so changing an upper arc moves every OID below it. For
     * example, hashOid is algorithmOid followed by 1.2.2.
     */
    ObjectIdentifier algorithmOid = rootOid.branch("1");


    ObjectIdentifier hashOid = algorithmOid.branch("1.2.2");


    ObjectIdentifier signOid = algorithmOid.branch("1.2.3");

    ObjectIdentifier cipherOid = algorithmOid.branch("1.4.1");

    ObjectIdentifier keyAgreeOid = algorithmOid.branch("1.4.2");


    ObjectIdentifier curveOid = algorithmOid.branch("1.1.1");

    ObjectIdentifier paramOid = algorithmOid.branch("1.1.2");

    ObjectIdentifier encodingOid = algorithmOid.branch("1.3.2");

    ObjectIdentifier digestOid = algorithmOid.branch("1.3.3");


    ObjectIdentifier pkiOid = algorithmOid.branch("1.6");


    /**
     * Branches under pkiOid, not directly under algorithmOid.
     */
    ObjectIdentifier certOid = pkiOid.branch("1");

    ObjectIdentifier extensionOid = pkiOid.branch("2");

    ObjectIdentifier signatureOid = algorithmOid.branch("2.1.1");

    ObjectIdentifier keyUsageOid = signatureOid.branch("1");

    ObjectIdentifier policyOid = algorithmOid.branch("2.1.2");

    ObjectIdentifier nameOid = policyOid.branch("1");

    ObjectIdentifier attributeOid = policyOid.branch("2");

    ObjectIdentifier sealOid = policyOid.branch("3");

    ObjectIdentifier timestampOid = algorithmOid.branch("2.5.1.1");
}
