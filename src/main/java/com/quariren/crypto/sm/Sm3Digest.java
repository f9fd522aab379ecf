/*
 * Provides the block-level steps of a hash. padMessage pads a message to a multiple of 64 bytes
 * with its bit length at the end. compressBlock turns a 32-byte chaining value and one 64-byte
 * block into the next chaining value, and hash runs a whole input through Sm3Engine. Compression
 * converts bytes into eight state words and sixteen message words, expands the message to 68 plus
 * 64 words, runs 64 rounds and XORs the result into the starting state. Word rotations go through
 * byte arrays whose order is set by ByteConversions and reversed in this class; the shared
 * roundConstants table is filled once at class load.
 */
package com.quariren.crypto.sm;

import com.quariren.util.ByteConversions;

public class Sm3Digest {

    /**
     * 初始化向量
     */
    public static final byte IV[] = {115, -128, 22, 111, 73, 20, -78, -71, 23, 36, 66, -41, -38, -118, 6, 0, -87, 111,
            48, -68, 22, 49, 56, -86, -29, -115, -18, 77, -80, -5, 14, 78};

    /**
     * 常量，并赋值
     */
    public static int roundConstants[] = new int[64];
    
    static {
    	// Rounds 0 to 15 use the first constant and rounds 16 to 63 the second; compressRounds
    	// rotates each round's constant by its round index.
    	for (int i=0; i<16; i++) roundConstants[i] = 2043430169;
    	for (int i=16; i<64; i++) roundConstants[i] = 2055708042;
    }
    
    /**
     * Plain 32-bit rotation: >>> brings the high bits back in at the bottom without sign
     * extension, so rotateLeft(0x80000000, 1) is 1. An n of 0 returns x, since Java uses only the
     * low 5 bits of a shift count.
     */
    public static int rotateLeft(int x, int n) {
        return x << n | x >>> 32 - n;
    }

    /**
     * Bitwise select: each result bit comes from y where x has a 1 and from z where x has a 0.
     */
    private static int choose(int x, int y, int z) {
        return x & y | ~x & z;
    }

    /**
     * Each result bit is the value held by at least two of the three inputs.
     */
    private static int majority(int x, int y, int z) {
        return x & y | x & z | y & z;
    }
    private static int xorThree(int x, int y, int z) {
        return (x ^ y ^ z);
    }
    /**
     * Rounds 0 to 15 use the XOR of all three words and later rounds the select function.
     */
    private static int booleanFuncGG(int x, int y, int z, int j) {
        if (j >= 0 && j <= 15) {
            return xorThree(x, y, z);
        }
        return choose(x, y, z);
    }
    /**
     * Same split at round 16 as booleanFuncGG, but later rounds use majority.
     */
    private static int booleanFuncFF(int x, int y, int z, int j) {
        if (j >= 0 && j <= 15) {
            return xorThree(x, y, z);
        }
        return majority(x, y, z);
    }
    /**
     * Rotates through the byte form. The count is reduced mod 32, whole bytes are moved by
     * rotateBytes and the remaining 0 to 7 bits by shiftBitsLeft: 12 becomes one byte and 4 bits,
     * and a round index of 33 becomes 1 bit. The result relies on intToBytes and bytesToInt using
     * the same byte order.
     */
    private static int rotateLeftBytes(int byteInt, int rotateNum) {
        rotateNum = rotateNum % 32;
        byte[] byteArray = intToBytes(byteInt);
        int byteNum = rotateNum / 8;
        int bitNum = rotateNum % 8;
        if (byteNum > 0) {
            byteArray = rotateBytes(byteArray, byteNum);
        }
        if (bitNum > 0) {
            byteArray = shiftBitsLeft(byteArray, bitNum);
        }
        return bytesToInt(byteArray);
    }


    /**
     * Moves the first rotateNum bytes to the end of a new array, so [a,b,c,d] rotated by 1 gives
     * [b,c,d,a]; rotateNum must lie between 0 and the array length.
     */
    private static byte[] rotateBytes(byte[] valueArray, int rotateNum) {
        byte[] valueCopy = new byte[valueArray.length];
        System.arraycopy(valueArray, rotateNum, valueCopy, 0, valueArray.length - rotateNum);
        System.arraycopy(valueArray, 0, valueCopy, valueArray.length - rotateNum, rotateNum);
        return valueCopy;
    }

    /**
     * Returns a reversed copy; intToBytes and bytesToInt both apply it, so the two conversions
     * stay inverses.
     */
    private static byte[] reverseBytes(byte[] valueArray) {
        int arrayLen = valueArray.length;
        byte[] valueCopy = new byte[arrayLen];
        for (int i = 0; i < arrayLen; i++) {
            valueCopy[i] = valueArray[arrayLen - i - 1];
        }
        return valueCopy;
    }
    /**
     * Shifts the whole array left by 1 to 7 bits as one circular value: each byte loses its top
     * bits and takes the top bits of the next byte, and the last byte borrows from the first. With
     * a shift of 4, bytes 0x12 then 0x34 give 0x23 in the first position.
     */
    private static byte[] shiftBitsLeft(byte[] valueArray, int shiftNum) {
        int arrayLen = valueArray.length;
        byte valueCopy[] = new byte[arrayLen];
        int nextByte = 0;
        for (int i = 0; i < arrayLen; i++) {
            byte currentByte = (byte) (valueArray[i] & 255);
            currentByte = (byte) (currentByte << shiftNum);
            nextByte = i + 1;
            // Masking with 255 keeps a negative byte from sign-extending before the right shift.
            int borrowBits = valueArray[nextByte % arrayLen] & 255;
            currentByte |= (byte) (borrowBits >> 8 - shiftNum);
            valueCopy[i] = currentByte;
        }

        return valueCopy;
    }
    /**
     * XOR of the word with its rotations by 9 and 17 bits; applied to tt2 in every round.
     */
    private static int permute0(int j) {
        int j2 = rotateLeftBytes(j, 9);
        int j4 = rotateLeftBytes(j, 17);
        return j ^ j2 ^ j4;
    }

    /**
     * XOR of the word with its rotations by 15 and 23 bits; used in message expansion.
     */
    private static int permute1(int j) {
        int j1 = rotateLeftBytes(j, 15);
        j1 ^= j;
        int j2 = rotateLeftBytes(j, 23);
        j2 ^= j1;
        return j2;
    }
    private static int bytesToInt(byte[] fourBytes) {
        return ByteConversions.bytesToInt(reverseBytes(fourBytes));
    }
    private static byte[] intToBytes(int num) {
        return reverseBytes(ByteConversions.intToBytes(num));
    }
    /**
     * Packs each group of four bytes into one int, so 64 bytes give 16 words; a length that is not
     * a multiple of 4 makes the last arraycopy throw.
     */
    private static int[] bytesToInts(byte[] byteArray) {
        int intLen = byteArray.length / 4;
        int[] valueArray = new int[intLen];
        byte oneInt[] = new byte[4];
        for (int i = 0; i < byteArray.length; i += 4) {
            System.arraycopy(byteArray, i, oneInt, 0, 4);
            valueArray[i / 4] = bytesToInt(oneInt);
        }

        return valueArray;
    }



    /**
     * Takes eight state words and the block's words and leaves vArr untouched. It returns a new
     * array holding the state after 64 rounds, XORed word by word with the starting state.
     */
    public static int[] compressRounds(int vArr[], int bArr[]) {
        int a = vArr[0];
        int b = vArr[1];
        int c = vArr[2];
        int d = vArr[3];
        int e = vArr[4];
        int f = vArr[5];
        int g = vArr[6];
        int h = vArr[7];

        int[][] wwprimes = expandMessage(bArr);
        int[] w = wwprimes[0];
        int[] wPrime = wwprimes[1];

        for (int k = 0; k < 64; k++) {

            // ss1 and ss2 mix the rotated a, e and the round constant rotated by k;
            // rotateLeftBytes reduces the count mod 32, so round 40 rotates by 8.
            int ss1 = rotateLeftBytes(rotateLeftBytes(a, 12) + e + rotateLeftBytes(roundConstants[k], k), 7);
            int ss2 = ss1 ^ rotateLeftBytes(a, 12);
            // wPrime feeds the a side and w the e side of the round.
            int tt1 = booleanFuncFF(a, b, c, k) + d + ss2 + wPrime[k];
            int tt2 = booleanFuncGG(e, f, g, k) + h + ss1 + w[k];
            // Order matters: d, c and b take the old values before a is overwritten, and h, g and
            // f likewise before e, so each register shifts down by one while b and f are rotated
            // on the way.
            d = c;
            c = rotateLeftBytes(b, 9);
            b = a;
            a = tt1;
            tt2 = permute0(tt2);
            h = g;
            g = rotateLeftBytes(f, 19);
            f = e;
            e = tt2;

        }
        int a2 = a ^ vArr[0];
        int b2 = b ^ vArr[1];
        int c2 = c ^ vArr[2];
        int d2 = d ^ vArr[3];
        int e2 = e ^ vArr[4];
        int f2 = f ^ vArr[5];
        int g2 = g ^ vArr[6];
        int h2 = h ^ vArr[7];
        return new int[]{a2, b2, c2, d2, e2, f2, g2, h2};
    }
    /**
     * Copies the block words into w and derives w[16..67], each from five earlier words. wPrime[j]
     * = w[j] ^ w[j+4] then needs 68 entries of w for 64 rounds. The block may hold at most 68
     * words; compressBlock supplies 16 from 64 bytes.
     */
    private static int[][] expandMessage(int[] block) {
        int[] w = new int[68];
        int[] wPrime = new int[64];

        for (int i = 0; i < block.length; i++) {
            w[i] = block[i];
        }

        for (int j = 16; j < 68; j++) {
            w[j] = permute1(w[j - 16] ^ w[j - 9] ^ rotateLeftBytes(w[j - 3], 15))
                    ^ rotateLeftBytes(w[j - 13], 7) ^ w[j - 6];
        }

        for (int j = 0; j < 64; j++) {
            wPrime[j] = w[j] ^ w[j + 4];
        }

        return new int[][]{w, wPrime};
    }


    /**
     * compressRounds reads only the first eight words of bytesV, and messageBlock is expected to
     * be 64 bytes. The result is a new 32-byte chaining value, and neither argument is changed.
     */
    public static byte[] compressBlock(byte[] bytesV, byte[] messageBlock) {

        int[] bVal = bytesToInts(messageBlock);
        int[] vVal = bytesToInts(bytesV);
        int[] vNew = compressRounds(vVal, bVal);
        return intsToBytes(vNew);
    }
    /**
     * Inverse of bytesToInts: four bytes per int in the same order, so eight words give 32 bytes.
     */
    private static byte[] intsToBytes(int[] intArray) {
        byte[] byteArray = new byte[intArray.length * 4];
        for (int i = 0; i < intArray.length; i++) {
            byte i2b[] = intToBytes(intArray[i]);
            System.arraycopy(i2b, 0, byteArray, i * 4, i2b.length);
        }
        return byteArray;
    }

    /**
     * Appends a 0x80 marker, zero bytes and an 8-byte bit length so that the total is a multiple
     * of 64 bytes. For a 3-byte message, 448 - 25 = 423, plus one gives 424 bits: 53 pad bytes and
     * 3 + 53 + 8 = 64. When the marker does not fit before the length field, the 960 branch adds a
     * block: 56 bytes give 511 + 1 = 512 bits, 64 pad bytes and 128 bytes in all.
     */
    public static byte[] padMessage(byte[] messageCopy, int extraBlocks) {

        long lFinalBits = 448 - (messageCopy.length * 8L + 1) % 512;
        if (lFinalBits < 0) {
            lFinalBits = 960 - (messageCopy.length * 8L + 1) % 512;
        }
        // The increment counts the marker bit itself, which makes lFinalBits a whole number of
        // bytes of at least 8 bits: a 55-byte message gives 7 + 1 = 8 and a single marker byte.
        lFinalBits++;
        long zeroByteNum = lFinalBits / 8;
        byte[] padBytes = new byte[(int) zeroByteNum];
        padBytes[0] = (byte) -128;
        for (int i = 1; i < lFinalBits / 8; i++) {
            padBytes[i] = (byte) 0;
        }
        // extraBlocks counts 64-byte blocks handled before messageCopy, so the length field covers
        // them too; 2 extra blocks add 1024 bits.
        long lLen = (messageCopy.length * 8L) + (extraBlocks * 512L);
        byte[] lLenBytes = reverseBytes(ByteConversions.longToBytes(lLen));
        byte[] ret = new byte[messageCopy.length + padBytes.length + 8];
        System.arraycopy(messageCopy, 0, ret, 0, messageCopy.length);
        int pos = messageCopy.length;
        System.arraycopy(padBytes, 0, ret, pos, padBytes.length);
        pos += padBytes.length;
        System.arraycopy(lLenBytes, 0, ret, pos, lLenBytes.length);
        return ret;
    }


    /**
     * Hashes the whole input in one update through Sm3Engine into a buffer sized by getDigestSize;
     * a null input throws NullPointerException at original.length.
     */
    public static byte[] hash(byte[] original) {
        Sm3Engine sm3Digest = new Sm3Engine();
        sm3Digest.update(original, 0, original.length);
        byte[] returnValue = new byte[sm3Digest.getDigestSize()];
        sm3Digest.doFinal(returnValue, 0);
        return returnValue;
    }

}
