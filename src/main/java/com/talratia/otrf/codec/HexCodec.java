/*
 * Offers a three-way int comparison and an ASCII table that maps digit and letter characters to
 * their values.
 */
package com.talratia.otrf.codec;

import java.util.Arrays;

public final class HexCodec {

    public static int compare(int a, int b) {
        if (a < b) 
            return -1;
        if (a > b) {
            return 1;
        }
        return 0;
    }

    public static final byte[] decodeTable = new byte[0x80];
    static {
        // Every slot starts at -1, so other characters read as invalid; letters then map in either
        // case, 'f' and 'F' to 15.
        Arrays.fill(decodeTable, (byte) -1);
        for (byte i = 0; i <= 9; i++)
            decodeTable['0' + i] = i;
        for (byte i = 0; i < 26; i++)
            decodeTable['A' + i] = decodeTable['a' + i] = (byte) (10 + i);
    }
}
