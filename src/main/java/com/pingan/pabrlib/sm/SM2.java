/*
 * Wraps the Bouncy Castle SM2 engine and signer to encrypt with a public key, decrypt with a
 * private key, sign and verify; static methods also generate key pairs as hex or Base64 strings.
 * An instance works from keys passed to init. init turns a 64-byte raw public key into a point by
 * prepending 0x04, turns the private key bytes into an unsigned scalar, and binds both to the
 * curve chosen by the test flag in SM2Param. Ciphertext leaves encrypt without its leading 0x04,
 * and decrypt restores that byte before calling the engine. Signatures come from the signer
 * DER-encoded and can be reshaped to a fixed-width R||S form; verification rebuilds the DER first.
 * Each instance creates one engine and one signer lazily, and every encrypt, decrypt, sign or
 * verify call reinitialises them.
 */
package com.pingan.pabrlib.sm;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.encoders.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.Security;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.test.TestRandomBigInteger;

import org.bouncycastle.crypto.generators.ECKeyPairGenerator;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import org.bouncycastle.crypto.signers.SM2Signer;

/**
 * SM2国密算法
 * 提供加解密和签名验签的包装
 * 默认的加密方式：
 * 公钥加密，私钥解密
 * 加密后： 转Base64或Hex编码
 * 密文格式： 不带头字节04
 * 加密分析：
 * bc包中的engine加解密处理的密文带头字节04，因此加密后密文头字节去掉，解密时头字节补上。
 * 签名分析：
 * 签名方式： 公钥验签，私钥签名
 * 签名格式
 * 1. sign/verifySign使用BC包中默认的DER编码格式
 * 2. sign0/verifySign0使用R和S分别按32字节对齐拼接的格式，即签名格式： 32B + 32B，便于不同语言或平台的兼容
 * 3. 支持16进制编码以及Base64编码
 */
public class SM2 {
    static {
        // Adds the provider only when none named BC is registered, so loading this class never
        // registers it twice.
        if (null == Security.getProvider("BC")) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    //未压缩标志位
    private final static byte NOT_COMPRESS_FLAG = (byte) 0x04;

    /**
     * 128 hex characters, which is 64 bytes: the prefix-free length that init expands with a
     * leading 0x04.
     */
    public static String PUB_KEY = "E26C565CF0ABDA8BC3A4944AD522AED9B5B12166397212E2546CE019B279D42FA357A73DE7CE98463A0F43002B59511DBBD358CB5A979A8010E361C364BB4314";

    /**
     * Used only when the test flag is set. encrypt feeds ENCRYPT_INIT_RANDOM and sign feeds
     * SIGN_INIT_RANDOM through TestRandomBigInteger, so repeated runs give identical output. No
     * other constant here is read by this class.
     */
    public static class TestData {
        public static final String ENCRYPT_PRIVATE_KEY_HEX = "164523f65e69681c247c503f60015bd15dfc080aca8c5ea51b20c61f3d98eb6d";
        public static final String ENCRYPT_PUBLIC_KEY_HEX = "04435b39cca8f3b508c1488afc67be491a0f7ba07e581a0e4849a5cf70628a7e0a75ddba78f15feecb4c7895e2c1cdf5fe01debb2cdbadf45399ccf77bba076a42";
        public static final String ENCRYPT_PLAIN_TEXT = "encryption standard";
        public static final String ENCRYPT_KEYPAIR_RANDOM = "1644775A9D131730A375949746F0829834F7BA0FABEA5A9E34EDA3019E99C9E0";
        public static final String ENCRYPT_INIT_RANDOM = "4C62EEFD6ECFC2B95B92FD6C3D9575148AFA17425546D49018E5388D49DD7B4F";

        public static final String SIGN_ID = "ALICE123@YAHOO.COM";
        public static final String SIGN_PRIVATE_KEY_HEX = "128547fb1cd90e98052c50b4ae708e5628e233390a84c008764fe5e0f4dda844";
        public static final String SIGN_PUBLIC_KEY_HEX = "040ae4c7798aa0f119471bee11825be46202bb79e2a5844495e97c04ff4df2548a7c0240f88f1cd4e16352a73c17b7f16f07353e53a176d684a9fe0c6bb798e857";
        public static final String SIGN_MESSAGE = "message digest";
        public static final String SIGN_KEYPAIR_RANDOM = "128F2B03ACA4B2A80C106E6727CAE6DD7AFFF73F47272211F97DBCC2CA9CC2FF";
        public static final String SIGN_INIT_RANDOM = "6CB28D99385C175C94F94E934817663FC176D925DD72B727260DBAAE1FB2F96F";

    }

    /**
     * 构造默认曲线:国标推荐曲线
     * @param publicKey 公钥
     * @param privateKey 私钥
     */
    public SM2(byte[] publicKey, byte[] privateKey) {
        // The isTest field is still false here, so this constructor always builds the production
        // curve. For the test curve, use the no-arg constructor, call setTestFlag(true), then call
        // init.
        init(publicKey, privateKey);

    }

    /**
     * 构造默认曲线:国标推荐曲线
     * 默认出入的公私钥都是16进制格式的字符串，32字节或64字节
     * @param publicKey 公钥
     * @param privateKey 私钥
     *
     */
    public SM2(String publicKey, String privateKey) {
        // Both strings pass through SmUtil.decode before the byte-array constructor applies its
        // length rules.
        this(SmUtil.decode(publicKey), SmUtil.decode(privateKey));
    }

    /**
     * Leaves both keys unset and CURVE_LEN at 0. init must run before any crypto call, or the key
     * getters throw NullPointerException.
     */
    public SM2() {}

    /**
     * One curve's parameters as BigIntegers, plus the Bouncy Castle curve and domain objects built
     * from them. Every instance field is fixed in the constructor.
     */
    public static class SM2Param {
        /** 测试曲线参数 */
        public static final String[] ecc_param_test = {
                "8542D69E4C044F18E8B92435BF6FF7DE457283915C45517D722EDB8B08F1DFC3", // p
                "787968B4FA32C3FD2417842E73BBFEFF2F3C848B6831D7E0EC65228B3937E498", // a
                "63E4C6D3B23B0C849CF84241484BFE48F61D59A5B16BA06E6E12D1DA27C5249A", // b
                "8542D69E4C044F18E8B92435BF6FF7DD297720630485628D5AE74EE7C32E79B7", // n
                "421DEBD61B62EAB6746434EBC3CC315E32220B3BADD50BDC4C4E6C147FEDD43D", // gx
                "0680512BCBB42C07D47349D2153B70C4E5D7FDFCBFA36EA1A85841B9E46E09A2" // gy
        };

        /**
         * 国标推荐曲线参数
         */
        public static String[] ecc_param = new String[]{
                "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", // p是一个256位的大素数
                "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", // a是曲线方程参数
                "28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93", // b是曲线方程参数
                "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", // n 是基点G的阶
                "32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", // gx 基点G的x坐标
                "BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0" // gy 基点g的y坐标

        };

        /**
         * Parsed as base-16 from the table chosen by isTest, in the order p, a, b, n, gx, gy that
         * the array comments give.
         */
        public final BigInteger ecc_p;
        public final BigInteger ecc_a;
        public final BigInteger ecc_b;
        public final BigInteger ecc_n;
        public final BigInteger ecc_gx;
        public final BigInteger ecc_gy;

        public final ECCurve ecc_curve;
        public final ECDomainParameters ecc_bc_spec;

        public SM2Param(boolean isTest) {
            // true selects ecc_param_test and false selects ecc_param. The same index is read into
            // the same field in both branches.
            if (isTest) {
                ecc_p = new BigInteger(SM2Param.ecc_param_test[0], 16);
                ecc_a = new BigInteger(SM2Param.ecc_param_test[1], 16);
                ecc_b = new BigInteger(SM2Param.ecc_param_test[2], 16);
                ecc_n = new BigInteger(SM2Param.ecc_param_test[3], 16);
                ecc_gx = new BigInteger(SM2Param.ecc_param_test[4], 16);
                ecc_gy = new BigInteger(SM2Param.ecc_param_test[5], 16);
            } else {
                ecc_p = new BigInteger(SM2Param.ecc_param[0], 16);
                ecc_a = new BigInteger(SM2Param.ecc_param[1], 16);
                ecc_b = new BigInteger(SM2Param.ecc_param[2], 16);
                ecc_n = new BigInteger(SM2Param.ecc_param[3], 16);
                ecc_gx = new BigInteger(SM2Param.ecc_param[4], 16);
                ecc_gy = new BigInteger(SM2Param.ecc_param[5], 16);
            }

            // Builds the prime-field curve from p, a and b, with order n and cofactor 1. The
            // domain pairs it with base point (gx, gy), and key generation, init and
            // getCurveLength all use it.
            ecc_curve = new ECCurve.Fp(this.ecc_p, this.ecc_a, this.ecc_b, this.ecc_n, ECConstants.ONE);
            ecc_bc_spec = new ECDomainParameters(ecc_curve, ecc_curve.createPoint(ecc_gx, ecc_gy), ecc_n);
        }
    }

    /**
     * Public choice of ciphertext layout, which setMode maps onto SM2Engine.Mode. In SM2, C1 is
     * the ephemeral point, C2 the encrypted data and C3 the hash.
     */
    public enum EncodeMode {
        C1C3C2,
        C1C2C3,
    }

    /**
     * Read only when getEnginer first creates the engine, so setMode must be called before the
     * first encrypt or decrypt to affect this instance.
     */
    private SM2Engine.Mode mode = SM2Engine.Mode.C1C3C2; // 加密编码模式 默认
    /**
     * Created once and reused. encrypt and decrypt each re-init it, switching it between
     * public-key and private-key use.
     */
    private SM2Engine engine;
    private SM2Param ecParam;
    private ECPrivateKeyParameters privateKeyParams;
    private ECPublicKeyParameters publicKeyParams;
    /**
     * Shared by the sign and verify paths. Each call re-inits it for its own direction before
     * update.
     */
    private SM2Signer signer;

    /**
     * init reads this to pick the curve; encrypt and sign read it to choose fixed or secure
     * randomness.
     */
    private boolean isTest = false;
    /**
     * Byte width of the field, set by init through getCurveLength; for the 256-bit p this is 32.
     * fixToCurveLengthBytes sizes R and S to it.
     */
    private int CURVE_LEN = 0;

    /**
     * Builds fresh curve parameters and draws a pair from a new SecureRandom. isTest changes only
     * the curve here, not the randomness.
     */
    private static AsymmetricCipherKeyPair genCipherKeyPair(boolean isTest) {
        SM2Param param = new SM2Param(isTest);
        ECKeyGenerationParameters keyGenParams = new ECKeyGenerationParameters(param.ecc_bc_spec, new SecureRandom());

        ECKeyPairGenerator keyGen = new ECKeyPairGenerator();
        keyGen.init(keyGenParams);

        return keyGen.generateKeyPair();
    }

    /**
     * 生成16进制格式的公私钥，公钥去掉压缩标志位04
     * @param isTest 测试或生产
     * @return String[0]： 公钥， String[1]： 私钥
     */
    public static String[] generateKeyPair(boolean isTest) {

        AsymmetricCipherKeyPair keypaire = genCipherKeyPair(isTest);

        ECPrivateKeyParameters priKey = (ECPrivateKeyParameters) keypaire.getPrivate();
        ECPublicKeyParameters pubKey = (ECPublicKeyParameters) keypaire.getPublic();
        BigInteger pribi = priKey.getD();
        // 公钥为一坐标
        ECPoint pubi = pubKey.getQ();
        // toByteArray is signed big-endian. A scalar whose top bit is set gains a leading zero
        // byte, giving 33 bytes for a 256-bit value.
        byte[] privateBytes = pribi.toByteArray();
        // The uncompressed encoding is 0x04, then 32-byte X, then 32-byte Y: 65 bytes in all.
        byte[] pub = pubi.getEncoded(false); // 不压缩

        // 私钥去掉toByteArray产生的符号字节，公钥未压缩，去掉头字节04
        if (privateBytes.length == 33) {
            // Drops that sign byte to keep 32 bytes. A scalar with leading zero bytes comes out
            // shorter and is left as it is.
            byte[] k = new byte[32];
            System.arraycopy(privateBytes, 1, k, 0, 32);
            privateBytes = k;
        }

        if(pub.length == 65) {
            // Removes the 0x04 prefix, leaving the 64-byte X||Y form that init prefixes again.
            byte[] k = new byte[64];
            System.arraycopy(pub, 1, k, 0, k.length);
            pub = k;
        }

        String privateKey = Hex.toHexString(privateBytes).toUpperCase();
        String publicKey = Hex.toHexString(pub).toUpperCase();

        // Element 0 is the public key and element 1 the private key.
        String[] retKeys = {publicKey, privateKey};

        return retKeys;
    }

    /**
     * 生成16进制格式的公私钥，该方式不支持压缩标志
     * @return String[0]: 公钥， String[1]： 私钥
     */
    public static String[] generateKeyPair() {
        // Uses the production curve.
        return generateKeyPair(false);
    }

    /**
     * 生成Base64格式的公私钥，公钥为去掉压缩标志位04后的64字节
     * @return String[0]: 公钥， String[1]： 私钥
     */
    public static String[] generateKeyPairBase64() {
        // Same extraction and trimming as generateKeyPair(false), with Base64 instead of hex
        // output. A change to either trimming step applies to both methods.
        AsymmetricCipherKeyPair keypaire = genCipherKeyPair(false);

        ECPrivateKeyParameters priKey = (ECPrivateKeyParameters) keypaire.getPrivate();
        ECPublicKeyParameters pubKey = (ECPublicKeyParameters) keypaire.getPublic();
        BigInteger pribi = priKey.getD();
        // 公钥为一坐标
        ECPoint pubi = pubKey.getQ();
        byte[] privateBytes = pribi.toByteArray();
        byte[] pub = pubi.getEncoded(false); // 不压缩

        // 私钥去掉toByteArray产生的符号字节，公钥未压缩，去掉头字节04
        if (privateBytes.length == 33) {
            byte[] k = new byte[32];
            System.arraycopy(privateBytes, 1, k, 0, 32);
            privateBytes = k;
        }

        if(pub.length == 65) {
            byte[] k = new byte[64];
            System.arraycopy(pub, 1, k, 0, k.length);
            pub = k;
        }

        String privateKey = Base64.toBase64String(privateBytes);
        String publicKey = Base64.toBase64String(pub);

        String[] retKeys = {publicKey, privateKey};

        return retKeys;
    }

    /**
     * 获取椭圆曲线长度
     *
     * @param ecDomain 椭圆曲线组
     * @return 椭圆曲线长度（单位为字节）
     */
    public static int getCurveLength(ECDomainParameters ecDomain) {
        // Rounds the field size in bits up to whole bytes, for example (256 + 7) / 8 = 32.
        return (ecDomain.getCurve().getFieldSize() + 7) / 8;
    }

    /**
     * Creates the engine with the current mode on first use and returns the cached one afterwards.
     */
    private SM2Engine getEnginer() {
        if (null == this.engine) {
            engine = new SM2Engine(this.mode);
        }

        return engine;
    }

    /**
     * Throws with a message instead of returning null, so decrypt and sign fail at once when init
     * got no private key.
     */
    private ECPrivateKeyParameters getPrivateKeyCipherParams() {
        if (null == privateKeyParams)
            throw new NullPointerException("no private key");
        return privateKeyParams;
    }

    /**
     * Encrypt and verify fail here when init got no public key.
     */
    private ECPublicKeyParameters getPublicKeyCipherParams() {
        if (null == publicKeyParams)
            throw new NullPointerException("no public key");

        return publicKeyParams;
    }

    /**
     * One signer per instance, created on first sign or verify.
     */
    private SM2Signer getSigner() {

        if (null == signer) {
            signer = new SM2Signer();
        }

        return signer;
    }

    /**
     * 签名DER编码解码
     * @param decodeSign DER编码
     * @return 解码数据
     */
    public byte[] decodeDERSign(byte[] decodeSign) {

        // Expects a DER SEQUENCE holding R then S as INTEGERs, as SM2Signer produces. Any other
        // structure makes getInstance or the casts throw.
        ASN1Sequence sequence = ASN1Sequence.getInstance(decodeSign);

        // toByteArray can give 33 bytes when the top bit is set, or fewer than 32 bytes when
        // leading bytes are zero. fixToCurveLengthBytes handles both cases.
        byte[] R = ((ASN1Integer) sequence.getObjectAt(0)).getValue().toByteArray();
        byte[] S = ((ASN1Integer) sequence.getObjectAt(1)).getValue().toByteArray();

        // 补位不够的字节
        byte[] c1 = fixToCurveLengthBytes(R);
        byte[] c2 = fixToCurveLengthBytes(S);

        // The result is R||S with each part CURVE_LEN bytes, 64 bytes in all for a 32-byte field.
        // encodeSignToDER reverses this.
        byte[] result = new byte[c1.length + c2.length];
        System.arraycopy(c1, 0, result, 0, c1.length);
        System.arraycopy(c2, 0, result, c1.length, c2.length);
        return result;
    }

    /**
     * 解密
     * @param sourceData 原始密文
     * @return 解密后的明文
     * @throws CryptoException 加解密错误
     */
    public byte[] decrypt(byte[] sourceData) throws CryptoException {
        // An unprefixed ciphertext of an empty message is 64 bytes of C1 plus 32 bytes of C3,
        // which is 96. Input of that size or shorter returns null instead of throwing.
        if (null == sourceData || sourceData.length <= 96)
            return null;

        SM2Engine engine2 = this.getEnginer();

        // Re-initialised for decryption on every call, replacing whatever setup the previous call
        // left on the shared engine.
        engine2.init(false, this.getPrivateKeyCipherParams());
        byte[] data;
        // Input not starting with 0x04 is taken as the prefix-free form that encrypt returns. The
        // prefix goes back because the engine decodes C1 as a full encoded point.
        if (sourceData[0] != NOT_COMPRESS_FLAG) {
            // 补上头字节04
            data = new byte[sourceData.length + 1];
            data[0] = NOT_COMPRESS_FLAG;
            System.arraycopy(sourceData, 0, data, 1, sourceData.length);

            data = engine2.processBlock(data, 0, data.length);
        } else {
            try {

                // A leading 0x04 is ambiguous: the input may be prefixed, or prefix-free with an X
                // coordinate that starts with that byte. The first try treats it as prefixed. Only
                // an IllegalArgumentException leads to the prefixed retry; a CryptoException from
                // the hash check propagates.
                data = engine2.processBlock(sourceData, 0, sourceData.length);

            } catch (IllegalArgumentException e) {
                data = new byte[sourceData.length + 1];
                data[0] = NOT_COMPRESS_FLAG;
                System.arraycopy(sourceData, 0, data, 1, sourceData.length);

                data = engine2.processBlock(data, 0, data.length);
            }
        }

        return data;
    }

    /**
     * 解密
     * @param sourceData Base64密文
     * @return 解密后的明文
     * @throws CryptoException 加解密错误
     * @throws UnsupportedEncodingException 不支持的编码
     */
    public String decryptBase64(String sourceData) throws CryptoException, UnsupportedEncodingException{

        // Base64-decodes, decrypts and reads the plaintext as UTF-8. When decrypt returns null,
        // the String constructor throws NullPointerException.
        return new String(this.decrypt(Base64.decode(sourceData)), "UTF-8");
    }

    /**
     * 解密
     * @param sourceData 十六进制密文
     * @return 解密后的明文
     * @throws CryptoException 加解密错误
     * @throws UnsupportedEncodingException 不支持的编码
     */
    public String decryptHex(String sourceData) throws CryptoException, UnsupportedEncodingException {

        // The bytes from SmUtil.hexStrToByteAndAdd0x04 go through the same prefix handling in
        // decrypt as the Base64 path.
        return new String(this.decrypt(SmUtil.hexStrToByteAndAdd0x04(sourceData)), "UTF-8");
    }

    /**
     * 将R S拼接的签名转换成DER编码
     * @param sign 待转的签名
     * @return 转码后的结果
     * @throws IOException 编码异常
     */
    public byte[] encodeSignToDER(byte[] sign) throws IOException {

        // Reads R and S as unsigned values from two fixed 32-byte halves, not CURVE_LEN bytes. A
        // signature shorter than 64 bytes makes extractBytes throw.
        BigInteger r = new BigInteger(1, extractBytes(sign, 0, 32));
        BigInteger s = new BigInteger(1, extractBytes(sign, 32, 32));

        // ASN1Integer handles sign bytes itself, so the output is the SEQUENCE of two INTEGERs
        // that the signer verifies.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(r));
        v.add(new ASN1Integer(s));
        DERSequence seq = new DERSequence(v);
        return seq.getEncoded("DER");
    }

    /**
     * 加密
     * @param sourceData 待加密的数据
     * @return 加密后的数据
     */
    public byte[] encrypt(byte[] sourceData) throws CryptoException {
        SM2Engine engine2 = this.getEnginer();

        // With the test flag set, the fixed random value makes repeated encryption of the same
        // data give identical ciphertext.
        if(this.isTest) {
            // 测试时使用固定的随机数
            ParametersWithRandom parameters = new ParametersWithRandom(this.getPublicKeyCipherParams(), new TestRandomBigInteger(TestData.ENCRYPT_INIT_RANDOM, 16));
            engine2.init(true, parameters);
        } else {
            // The single-argument ParametersWithRandom supplies a default SecureRandom, so each
            // call gives different ciphertext.
            engine2.init(true, new ParametersWithRandom(this.getPublicKeyCipherParams()));
        }

        byte[] retData = engine2.processBlock(sourceData, 0, sourceData.length);
        // Both modes output 65 bytes of C1 plus 32 bytes of C3 plus the plaintext, so 5 bytes of
        // data give 102 bytes. Only output of exactly that length starting with 0x04 loses its
        // first byte, leaving 101.
        if (retData != null && retData.length == (97 + sourceData.length) && retData[0] == NOT_COMPRESS_FLAG) {
            retData = extractBytes(retData, 1, retData.length - 1);
        }

        return retData;
    }

    /**
     * 加密
     * @param sourceData 明文
     * @return Base64编码的加密数据
     * @throws CryptoException 加解密异常
     */
    public String encryptBase64(String sourceData) throws CryptoException {

        // Base64 of encrypt's output, so the text carries the prefix-free ciphertext.
        return Base64.toBase64String(this.encrypt(sourceData.getBytes()));
    }

    /**
     * 加密
     * @param sourceData 明文
     * @return 十六进制编码的加密数据
     * @throws CryptoException 加解密异常
     */
    public String encryptHex(String sourceData) throws CryptoException {

        // Upper-case hex of the prefix-free ciphertext.
        return Hex.toHexString(this.encrypt(sourceData.getBytes())).toUpperCase();
    }

    /**
     * Copies length bytes from start. System.arraycopy throws IndexOutOfBoundsException when the
     * source is too short, and verifySign turns that into false.
     */
    private byte[] extractBytes(byte[] sourceData, int start, int length) {

        byte[] ret = new byte[length];

        System.arraycopy(sourceData, start, ret, 0, length);

        return ret;
    }

    /**
     * Sizes a big-endian integer to CURVE_LEN bytes. Longer input keeps its last bytes, so a
     * 33-byte value loses its sign byte. Shorter input is zero-padded on the left, so a 31-byte R
     * becomes 0x00 followed by those 31 bytes.
     */
    private byte[] fixToCurveLengthBytes(byte[] src) {
        if (src.length == CURVE_LEN) {
            return src;
        }

        byte[] result = new byte[CURVE_LEN];
        if (src.length > CURVE_LEN) {
            System.arraycopy(src, src.length - result.length, result, 0, result.length);
        } else {
            System.arraycopy(src, 0, result, result.length - src.length, src.length);
        }

        return result;
    }

    /**
     * Builds the curve from isTest, so setTestFlag must come first. Each key is set only while its
     * field is still null, so a later init keeps keys already set, and a null argument leaves that
     * key unset.
     */
    public void init(byte[] publicKey, byte[] privateKey) {
        this.ecParam = new SM2Param(this.isTest);

        CURVE_LEN = getCurveLength(ecParam.ecc_bc_spec);
        // 64字节的公钥补上头字节04
        if (null != publicKey && 64 == publicKey.length) {
            byte[] fullKey = new byte[65];
            fullKey[0] = NOT_COMPRESS_FLAG;
            System.arraycopy(publicKey, 0, fullKey, 1, 64);
            publicKey = fullKey;
        }

        if (null != publicKey && null == this.publicKeyParams) {
            // decodePoint rejects bytes that are not a valid encoding of a point on the chosen
            // curve by throwing.
            ECPoint point = ecParam.ecc_curve.decodePoint(publicKey);
            this.publicKeyParams = new ECPublicKeyParameters(point, ecParam.ecc_bc_spec);
        }

        if (null != privateKey && null == this.privateKeyParams) {
            // Signum 1 reads the bytes as unsigned, so a key whose top bit is set stays positive.
            BigInteger bi = new BigInteger(1, privateKey);
            this.privateKeyParams = new ECPrivateKeyParameters(bi, ecParam.ecc_bc_spec);
        }

    }

    /**
     * 编码模式
     * @param mode 加密编码模式
     */
    public void setMode(EncodeMode mode) {

        // Any mode other than C1C2C3 gives C1C3C2, and a null mode throws NullPointerException in
        // the switch.
        switch (mode) {
            case C1C2C3:
                this.mode = SM2Engine.Mode.C1C2C3;
                break;
            default:
                this.mode = SM2Engine.Mode.C1C3C2;
                break;
        }

    }

    /**
     * 是否设置测试条件
     * @param test 是否为测试
     */
    public void setTestFlag(boolean test) {
        // Changes the curve only at the next init, but changes the randomness at every later
        // encrypt and sign.
        this.isTest = test;
    }

    /**
     * 签名，结果为DER编码
     * @param sourceData 待签名的数据
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 签名后的数据
     */
    public byte[] sign(byte[] sourceData, byte[] userId) throws CryptoException {

        // true keeps the signer's DER output.
        return this.sign(sourceData, userId, true);
    }

    /**
     * 签名，结果为DER编码
     * @param sourceData 待签名的数据
     * @return 签名后的数据
     */
    public byte[] sign(byte[] sourceData) throws CryptoException {

        // A null ID makes the signer use its built-in default ID.
        return this.sign(sourceData, null);
    }

    /**
     * R和S拼接格式的签名
     * @param sourceData 待签名的数据
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 签名后的数据
     */
    public byte[] sign0(byte[] sourceData, byte[] userId) throws CryptoException {

        // false converts the DER signature to fixed-width R||S.
        return this.sign(sourceData, userId, false);
    }

    /**
     * R和S拼接格式的签名
     * @param sourceData 待签名的数据
     * @return 签名后数据
     */
    public byte[] sign0(byte[] sourceData) throws CryptoException {

        // Signs with the default ID.
        return this.sign0(sourceData, null);
    }

    /**
     * Base64签名
     * @param sourceData 待签名的数据
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 签名结果的Base64编码
     * @throws CryptoException 签名异常
     */
    public String signBase64(String sourceData, String userId) throws CryptoException {
        // A null message returns an empty string rather than failing. A null userId selects the
        // default ID instead of signing with an empty one.
        if (null == sourceData)
            return "";
        byte[] signData;
        byte[] sourceBytes = sourceData.getBytes();
        if (null == userId) {
            signData = this.sign(sourceBytes);
        } else {
            byte[] userBytes = userId.getBytes();
            signData = this.sign(sourceBytes, userBytes);
        }
        return Base64.toBase64String(signData);
    }

    /**
     * Hex签名
     * @param sourceData 待签名的数据
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 签名结果的Hex编码
     * @throws CryptoException 签名异常
     */
    public String signHex(String sourceData, String userId) throws CryptoException {
        // Same flow as signBase64, with upper-case hex output.
        if (null == sourceData)
            return "";
        byte[] signData;
        byte[] sourceBytes = sourceData.getBytes();
        if (null == userId) {
            signData = this.sign(sourceBytes);
        } else {
            byte[] userBytes = userId.getBytes();
            signData = this.sign(sourceBytes, userBytes);
        }
        return Hex.toHexString(signData).toUpperCase();
    }

    /**
     * R和S拼接格式签名结果的Base64编码
     * @param sourceData 待签名的数据
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 签名结果的Base64编码
     * @throws CryptoException 签名异常
     */
    public String sign0Base64(String sourceData, String userId) throws CryptoException {
        // Same null handling as signBase64, but the output is the R||S form.
        if (null == sourceData)
            return "";
        byte[] signData;
        byte[] sourceBytes = sourceData.getBytes();
        if (null == userId) {
            signData = this.sign0(sourceBytes);
        } else {
            byte[] userBytes = userId.getBytes();
            signData = this.sign0(sourceBytes, userBytes);
        }
        return Base64.toBase64String(signData);
    }

    /**
     * R和S拼接格式签名结果的Hex编码
     * @param sourceData 待签名的数据
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 签名结果的Hex编码
     * @throws CryptoException 签名异常
     */
    public String sign0Hex(String sourceData, String userId) throws CryptoException {
        // R||S form with upper-case hex output.
        if (null == sourceData)
            return "";
        byte[] signData;
        byte[] sourceBytes = sourceData.getBytes();
        if (null == userId) {
            signData = this.sign0(sourceBytes);
        } else {
            byte[] userBytes = userId.getBytes();
            signData = this.sign0(sourceBytes, userBytes);
        }
        return Hex.toHexString(signData).toUpperCase();
    }

    public byte[] sign(byte[] sourceData, byte[] userId, boolean isNormalSign) throws CryptoException {
        ECPrivateKeyParameters privateKeyParameters = this.getPrivateKeyCipherParams();

        SM2Signer signer2 = this.getSigner();

        CipherParameters param = null;
        ParametersWithID pwi;

        // Fixed randomness in test mode makes the signature the same on every run.
        if (this.isTest) {
            // 测试时使用固定的随机数
            if (userId != null) {
                pwi = new ParametersWithID(new ParametersWithRandom(privateKeyParameters,
                        new TestRandomBigInteger(TestData.SIGN_INIT_RANDOM, 16)), userId);
            } else {
                param = new ParametersWithRandom(privateKeyParameters,
                        new TestRandomBigInteger(TestData.SIGN_INIT_RANDOM, 16));
                pwi = null;
            }
        } else {
            if (userId != null) {
                pwi = new ParametersWithID(new ParametersWithRandom(privateKeyParameters, new SecureRandom()), userId);
            } else {
                param = new ParametersWithRandom(privateKeyParameters, new SecureRandom());
                pwi = null;
            }
        }

        signer2.init(true, null != userId ? pwi : param);
        // A null sourceData throws NullPointerException here.
        signer2.update(sourceData, 0, sourceData.length);

        // The signer returns DER, whose length varies with leading zeros in R and S; sign0
        // reformats it to a fixed width.
        byte[] bcSign = signer2.generateSignature();
        if (this.isTest) {
            // 测试时解析签名的r和s
            decodeSignature(bcSign);
        }

        // 非DER格式时，将签名转为R和S各32字节拼接的格式
        bcSign = !isNormalSign ? decodeDERSign(bcSign) : bcSign;
        return bcSign;
    }

    /**
     * 验签，签名为DER编码
     * @param text 明文
     * @param sign 签名
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @return 验签结果
     */
    public boolean verifySign(byte[] text, byte[] sign, byte[] userId) {
        // true treats the signature as DER.
        return this.verifySign(text, sign, userId, true);
    }

    /**
     * 验签，签名为DER编码
     * @param text 明文
     * @param sign 签名
     * @return 验签结果
     */
    public boolean verifySign(byte[] text, byte[] sign) {
        // Verifies with the default ID, which matches sign without an ID.
        return this.verifySign(text, sign, null);
    }

    /**
     * 针对sign0签名结果（R和S拼接格式）的验签方式
     * @param text 明文
     * @param sign 签名
     * @param userId 用户
     * @return 验签结果
     */
    public boolean verifySign0(byte[] text, byte[] sign, byte[] userId) {
        // false rebuilds DER from R||S before verifying.
        return this.verifySign(text, sign, userId, false);
    }

    /**
     * 针对sign0签名结果（R和S拼接格式）的验签方式
     * @param text 明文
     * @param sign 签名
     * @return 验签结果
     */
    public boolean verifySign0(byte[] text, byte[] sign) {
        // Default ID, R||S signature.
        return this.verifySign0(text, sign, null);
    }

    /**
     * There is no null check, so a null text or sign throws instead of returning false. The
     * signature must be DER Base64, as signBase64 returns.
     */
    public boolean verifySignBase64(String text, String sign, String userId) {
        byte[] sourceBytes = text.getBytes();
        byte[] signBytes = Base64.decode(sign);
        if (null == userId) {
            return this.verifySign(sourceBytes, signBytes);
        } else {
            return this.verifySign(sourceBytes, signBytes, userId.getBytes());
        }
    }

    /**
     * Hex form of a DER signature, decoded by SmUtil.hexStrToByte.
     */
    public boolean verifySignHex(String text, String sign, String userId) {
        byte[] sourceBytes = text.getBytes();
        byte[] signBytes = SmUtil.hexStrToByte(sign);
        if (null == userId) {
            return this.verifySign(sourceBytes, signBytes);
        } else {
            return this.verifySign(sourceBytes, signBytes, userId.getBytes());
        }
    }

    /**
     * Base64 form of an R||S signature from sign0Base64.
     */
    public boolean verifySign0Base64(String text, String sign, String userId) {
        byte[] sourceBytes = text.getBytes();
        byte[] signBytes = Base64.decode(sign);
        if (null == userId) {
            return this.verifySign0(sourceBytes, signBytes);
        } else {
            return this.verifySign0(sourceBytes, signBytes, userId.getBytes());
        }
    }

    /**
     * Hex form of an R||S signature from sign0Hex.
     */
    public boolean verifySign0Hex(String text, String sign, String userId) {
        byte[] sourceBytes = text.getBytes();
        byte[] signBytes = SmUtil.hexStrToByte(sign);
        if (null == userId) {
            return this.verifySign0(sourceBytes, signBytes);
        } else {
            return this.verifySign0(sourceBytes, signBytes, userId.getBytes());
        }
    }

    /**
     * 验签
     * @param text 明文
     * @param sign 签名
     * @param userId 签名相关的用户ID，为null表示为默认ID
     * @param isNormalSign 签名是否为DER编码，否则为R和S拼接格式
     * @return 验签结果
     */
    public boolean verifySign(byte[] text, byte[] sign, byte[] userId, boolean isNormalSign) {
        SM2Signer signer2 = this.getSigner();

        CipherParameters params = null;
        ParametersWithID pwi;

        if (userId != null) {
            pwi = new ParametersWithID(this.getPublicKeyCipherParams(), userId);
        } else {
            params = this.getPublicKeyCipherParams();
            pwi = null;
        }

        // Puts the shared signer into verify mode, and the next sign call re-inits it. The ID must
        // match the one used for signing, or verification fails.
        signer2.init(false, null != userId ? pwi : params);
        signer2.update(text, 0, text.length);

        // A DER signature goes straight to the signer. An R||S signature is rebuilt as DER first,
        // and any exception there, such as input under 64 bytes, returns false.
        if (isNormalSign) {
            return signer2.verifySignature(sign);
        } else {
            try {
                byte[] bcSign = this.encodeSignToDER(sign);
                return signer2.verifySignature(bcSign);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 解析签名结果，获取BigInteger信息
     * @param sigBytes 签名值
     * @return BigInteger的r，s数据
     */
    private static BigInteger[] decodeSignature(byte[] sigBytes) {
        // Splits a DER sequence into an array holding R and then S.
        ASN1Sequence seq = ASN1Sequence.getInstance(sigBytes);

        return new BigInteger[] { decodeValue(seq.getObjectAt(0)), decodeValue(seq.getObjectAt(1)) };
    }

    private static BigInteger decodeValue(ASN1Encodable obj) {
        // getInstance accepts an ASN1Integer or something it can convert to one, and throws on
        // anything else.
        return ASN1Integer.getInstance(obj).getValue();
    }
}
