/*
 * Runs SM4 over a whole byte array at once: a key setter fixes the key and the direction, then
 * cryptEcb or cryptCbc builds a new BouncyCastle cipher for that call and hands it to run, which
 * pads, processes 16-byte blocks and unpads. Because the cipher is rebuilt on each call, CBC
 * chaining never carries over from one call to the next.
 */
package com.quariren.crypto.sm;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

/**
 * SM4 block cipher (BouncyCastle's) in ECB or CBC; mode 1 encrypts, 0 decrypts; with padding on, PKCS#7 padding is
 * added when encrypting and removed when decrypting.
 */
public class Sm4Engine {
    public static final int SM4_ENCRYPT = 1;
    public static final int SM4_DECRYPT = 0;
    public boolean padding = true;
    public int mode = SM4_ENCRYPT;
    private byte[] key;

    public void setEncryptKey(byte[] key) {
        this.key = key;
        this.mode = SM4_ENCRYPT;
    }

    public void setDecryptKey(byte[] key) {
        this.key = key;
        this.mode = SM4_DECRYPT;
    }

    public byte[] cryptEcb(byte[] input) {
        BlockCipher cipher = new SM4Engine();
        cipher.init(mode == SM4_ENCRYPT, new KeyParameter(key));
        return run(cipher, input);
    }

    public byte[] cryptCbc(byte[] iv, byte[] input) {
        BlockCipher cipher = CBCBlockCipher.newInstance(new SM4Engine());
        cipher.init(mode == SM4_ENCRYPT, new ParametersWithIV(new KeyParameter(key), iv));
        return run(cipher, input);
    }

    private byte[] run(BlockCipher cipher, byte[] input) {
        if (padding && mode == SM4_ENCRYPT) {
            // Example: 20 bytes give pad 12, so the result is 32 bytes ending in twelve 0x0C;
            // exactly 16 bytes gain a whole extra block of 0x10.
            int pad = 16 - input.length % 16;
            input = Arrays.copyOf(input, input.length + pad);
            Arrays.fill(input, input.length - pad, input.length, (byte) pad);
        }
        byte[] out = new byte[input.length];
        // With padding off, the input must already be a multiple of 16 bytes, or the final
        // processBlock reaches past the array's end.
        for (int i = 0; i < input.length; i += 16) cipher.processBlock(input, i, out, i);
        if (padding && mode == SM4_DECRYPT) out = Arrays.copyOf(out, out.length - out[out.length - 1]);
        return out;
    }
}
