/*
 * Tree of ASN.1 object identifiers in which each constant appends a dotted suffix to its parent
 * through branch, so algorithmOid is 1.2.643.7.1 and hashOid is 1.2.643.7.1.1.2.2.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers derived from the 1.2.643.7 arc.
 */
public interface ObjectIds {

    /**
     * Interface fields are implicitly public static final and are initialized in order, so each
     * parent must be declared above its branches.
     */
    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.2.643.7");

    ASN1ObjectIdentifier algorithmOid = rootOid.branch("1");


    ASN1ObjectIdentifier hashOid = algorithmOid.branch("1.2.2");


    ASN1ObjectIdentifier signOid = algorithmOid.branch("1.2.3");

    ASN1ObjectIdentifier cipherOid = algorithmOid.branch("1.4.1");

    ASN1ObjectIdentifier keyAgreeOid = algorithmOid.branch("1.4.2");


    ASN1ObjectIdentifier curveOid = algorithmOid.branch("1.1.1");

    ASN1ObjectIdentifier paramOid = algorithmOid.branch("1.1.2");

    ASN1ObjectIdentifier encodingOid = algorithmOid.branch("1.3.2");

    ASN1ObjectIdentifier digestOid = algorithmOid.branch("1.3.3");


    /**
     * pkiOid is 1.2.643.7.1.1.6, which makes certOid 1.2.643.7.1.1.6.1 and extensionOid
     * 1.2.643.7.1.1.6.2.
     */
    ASN1ObjectIdentifier pkiOid = algorithmOid.branch("1.6");


    ASN1ObjectIdentifier certOid = pkiOid.branch("1");

    ASN1ObjectIdentifier extensionOid = pkiOid.branch("2");

    ASN1ObjectIdentifier signatureOid = algorithmOid.branch("2.1.1");

    ASN1ObjectIdentifier keyUsageOid = signatureOid.branch("1");

    /**
     * policyOid is 1.2.643.7.1.2.1.2; nameOid, attributeOid and sealOid append 1, 2 and 3 to it.
     */
    ASN1ObjectIdentifier policyOid = algorithmOid.branch("2.1.2");

    ASN1ObjectIdentifier nameOid = policyOid.branch("1");

    ASN1ObjectIdentifier attributeOid = policyOid.branch("2");

    ASN1ObjectIdentifier sealOid = policyOid.branch("3");

    ASN1ObjectIdentifier timestampOid = algorithmOid.branch("2.5.1.1");
}
