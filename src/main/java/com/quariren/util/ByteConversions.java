/*
 * Byte-order helpers whose byte arrays put the least significant byte first.
 */
package com.quariren.util;

/**
 * Hex text to bytes, and little-endian int / long to and from bytes (Sm3Digest reverses them to big-endian).
 */
public class ByteConversions {

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        // Two hex digits per byte, either case: "0aFF" gives 0x0A, 0xFF; an odd last digit is
        // dropped, and a non-hex pair throws NumberFormatException.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    public static int bytesToInt(byte[] bytes) {
        // Example: bytes {1, 2, 0, 0} give 1 + 2*256 = 513.
        return (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) bytes[i] = (byte) (value >>> (8 * i));
        return bytes;
    }
}
