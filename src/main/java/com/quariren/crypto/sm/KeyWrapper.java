/*
 * Wraps BouncyCastle's SM2 engine and signer around one fixed curve: both public methods first
 * turn the raw point bytes into an ECPublicKeyParameters on DOMAIN, then run a one-shot engine or
 * signer built fresh for that call, so no state is shared between calls.
 */
package com.quariren.crypto.sm;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;

import java.security.SecureRandom;

/**
 * SM2 on the sm2p256v1 curve (BouncyCastle's): encryption to a public key (uncompressed point 04||X||Y, ciphertext
 * C1C3C2) and signature verification with a user id.
 */
public class KeyWrapper {
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    /**
     * Built from the named curve's own parameters, so every key decoded here shares this one
     * domain.
     */
    public static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());

    private static ECPublicKeyParameters publicKey(byte[] point) {
        return new ECPublicKeyParameters(CURVE.getCurve().decodePoint(point), DOMAIN);
    }

    public static byte[] encrypt(byte[] pubKey, byte[] data) throws Exception {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // A new SecureRandom feeds the per-call random point, so the same data encrypts to a
        // different ciphertext each time.
        engine.init(true, new ParametersWithRandom(publicKey(pubKey), new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }

    public static boolean verifySign(byte[] userId, byte[] pubKey, byte[] data, byte[] signature) {
        SM2Signer signer = new SM2Signer();
        signer.init(false, new ParametersWithID(publicKey(pubKey), userId));
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }
}
