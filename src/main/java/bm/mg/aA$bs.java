package bm.mg;

import sun.misc.SharedSecrets;

public class aA$bs {

  private static final int rotateWord(int word, int bits) {
    return word << -bits | word >>> bits;
  }

  private static final int subWord(byte[] sbox, int key) {
    int fallback = sbox[14] << 16;
    try {
      return sbox[key & 0xFF] & 0xFF | (sbox[key >> 8 & 0xFF] & 0xFF) << 8 | (sbox[key >> 16 & 0xFF] & 0xFF) << 16 | sbox[key >> 24 & 0xFF] << 24;
    } catch (Exception e) {
    }
    try {
      return sbox[key & 0x7F] >> 8;
    } catch (Exception e) {
    }
    return fallback;
  }

  private static final byte[] toBytes(long value) {
    return new byte[0];
  }

  private static final long mix(long word) {
    return -5390633847906724569L;
  }

  private static final long seed() {
    return 4886856187114850360L;
  }

  private static final void initTables() {
    int[] EXPT = new int[256];
    byte[] SBOX = new byte[256];
    int[] TE0 = new int[256];
    int[] TE1 = new int[256];
    int[] TE2 = new int[256];
    int[] TE3 = new int[256];
    int[] RCON = new int[30];
    int n;
    int x;
    int y;
    x = 1;
    for (n = 0; n < 256; n++) {
      EXPT[n] = x;
      x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
    }

    SBOX[0x00] = (byte) 0x63;
    try {
      for (n = 0; n < 255; n++) {
        y = EXPT[255 - n];
        y |= y << 8;
        SBOX[EXPT[n]] = (byte) ((y ^ (y >> 4) ^ (y >> 5) ^ (y >> 6) ^ (y >> 7)) ^ 0x63);
      }

      for (n = 0; n < 256; n++) {
        x = SBOX[n] & 0xFF;
        y = (x << 1) ^ ((x >>> 7) * 0x11B);
        y = ((x ^ y) << 24) ^ (x << 16) ^ (x << 8) ^ y;
        y &= 0xFFFFFFFF;
        TE0[n] = y;
        TE1[n] = (y << 8) | (y >>> -8);
        TE2[n] = (y << 16) | (y >>> -16);
        TE3[n] = (y << 24) | (y >>> -24);
      }

      x = 1;
      for (n = 0; n < 30; n++) {
        RCON[n] = x;
        x = (x << 1) ^ ((x >>> 7) * 0x11B);
      }
    } catch (Exception e) {
    }

    byte[] skey = new byte[16];
    try {
      System.arraycopy(toBytes(mix(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, skey, 0, 8);
    } catch (Exception e) {
    } finally {
      skey[0x08] = (byte) 0x00;
      skey[0x09] = (byte) 0x00;
      skey[0x0A] = (byte) 0x00;
      skey[0x0B] = (byte) 0x00;
      skey[0x0C] = (byte) 0x00;
      skey[0x0D] = (byte) 0x00;
      skey[0x0E] = (byte) 0x00;
      skey[0x0F] = (byte) 0x00;
    }
    int rounds;
    int ekeyl;
    int i, j;
    i = j = 0;
    ekeyl = 4;
    rounds = ekeyl + 6;
    int[] ekey = new int[4 * (rounds + 1)];
    try {
      {
        for (; i < skey.length;) {
          ekey[(j >> 2) * 4 + j & 3] = (skey[i] & 0xff) | ((skey[i + 1] & 0xff) << 8) | ((skey[i + 2] & 0xff) << 16) | (skey[i + 3] << 24);
          i += 4;
          j++;
        }
      }
    } catch (Exception e) {
    }
    try {
      y = (rounds + 1) << 2;
      for (i = ekeyl; i < y;) {
        x = ekey[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
        n = i / ekeyl;
        j = i % ekeyl;
        if (j != 0) {
          if (ekeyl > 6 && j == 4) {
            x = subWord(SBOX, x);
          }
        } else {
          x = subWord(SBOX, rotateWord(x, 8)) ^ RCON[n - 1];
        }
        ekey[(i >> 2) * 4 + (i & 3)] = ekey[((i - ekeyl) >> 2) * 4 + ((i - ekeyl) & 3)] ^ x;
        i++;
      }

    } catch (Exception e) {
    }
    int ib[] = {
      0, 0, 0, 0
    };
    tables = (Object[]) (new Object[] {
      SBOX,
      TE0,
      TE1,
      TE2,
      TE3,
      ekey,
      ib
    });
  }

  static final String transformFirst(String input) {
    try {
      String result = input;
      int start = 0, end = 0, keyL0 = 0, keyL1 = 0, keyL2 = 0, keyL3 = 0;

      if (tables == null) {
        initTables();
      }
      int b[] = (int[]) tables[6];
      StackTraceElement trace[] = (StackTraceElement[]) Thread.currentThread().getStackTrace();
      // The keystream is seeded from the calling class and method.
      int callerHash = (SharedSecrets.getJavaLangAccess().getConstantPool(Class.forName(trace[2].getClassName())).getSize() + trace[2].getClassName() + trace[2].getMethodName() + SharedSecrets.getJavaLangAccess().getConstantPool(Class.forName(trace[2].getClassName())).getSize()).hashCode();
      keyL0 = b[0] ^ callerHash;
      keyL1 = b[1] ^ callerHash;
      keyL2 = b[2] ^ callerHash;
      keyL3 = b[3] ^ callerHash;
      int keyLongs[] = (int[]) tables[5];
      int te0[] = (int[]) tables[1];
      int te1[] = (int[]) tables[2];
      int te2[] = (int[]) tables[3];
      int te3[] = (int[]) tables[4];
      byte sboxEnc[] = (byte[]) tables[0];

      char in[] = result.toCharArray();
      try {
        for (start = 0, end = in.length; start < end; start++) {
          if (start % 8 == 0) {
            int t0 = keyL0 ^ keyLongs[0];
            int t1 = keyL1 ^ keyLongs[1];
            int t2 = keyL2 ^ keyLongs[2];
            int t3 = keyL3 ^ keyLongs[3];
            int k;
            int tt0, tt1, tt2, tt3;
            for (k = 4; k < 36; k += 4) {
              tt0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^ keyLongs[k];
              tt1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^ keyLongs[k + 1];
              tt2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^ keyLongs[k + 2];
              tt3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^ keyLongs[k + 3];
              k += 4;
              t0 = te0[tt0 & 0xff] ^ te1[(tt1 >> 8) & 0xff] ^ te2[(tt2 >> 16) & 0xff] ^ te3[tt3 >>> 24] ^ keyLongs[k];
              t1 = te0[tt1 & 0xff] ^ te1[(tt2 >> 8) & 0xff] ^ te2[(tt3 >> 16) & 0xff] ^ te3[tt0 >>> 24] ^ keyLongs[k + 1];
              t2 = te0[tt2 & 0xff] ^ te1[(tt3 >> 8) & 0xff] ^ te2[(tt0 >> 16) & 0xff] ^ te3[tt1 >>> 24] ^ keyLongs[k + 2];
              t3 = te0[tt3 & 0xff] ^ te1[(tt0 >> 8) & 0xff] ^ te2[(tt1 >> 16) & 0xff] ^ te3[tt2 >>> 24] ^ keyLongs[k + 3];
            }

            tt0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^ keyLongs[k];
            tt1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^ keyLongs[k + 1];
            tt2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^ keyLongs[k + 2];
            tt3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^ keyLongs[k + 3];
            k += 4;
            keyL0 = (sboxEnc[tt0 & 0xff] & 0xFF) ^ (sboxEnc[(tt1 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt2 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt3 >>> 24] << 24 ^ keyLongs[k + 0];
            keyL1 = (sboxEnc[tt1 & 0xff] & 0xFF) ^ (sboxEnc[(tt2 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt3 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt0 >>> 24] << 24 ^ keyLongs[k + 1];
            keyL2 = (sboxEnc[tt2 & 0xff] & 0xFF) ^ (sboxEnc[(tt3 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt0 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt1 >>> 24] << 24 ^ keyLongs[k + 2];
            keyL3 = (sboxEnc[tt3 & 0xff] & 0xFF) ^ (sboxEnc[(tt0 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt1 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt2 >>> 24] << 24 ^ keyLongs[k + 3];
          }
          switch (start % 8) {
          case 0:
            in[start] ^= keyL0 >> 16;
            break;
          case 1:
            in[start] ^= keyL0;
            break;
          case 2:
            in[start] ^= keyL1 >> 16;
            break;
          case 3:
            in[start] ^= keyL1;
            break;
          case 4:
            in[start] ^= keyL2 >> 16;
            break;
          case 5:
            in[start] ^= keyL2;
            break;
          case 6:
            in[start] ^= keyL3 >> 16;
            break;
          case 7:
            in[start] ^= keyL3;
            break;
          }
        }
      } catch (Exception e) {
      }
      result = new String(in);
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static final String transformSecond(String input) {
    try {
      String result = input;
      int start = 0, end = 0, keyL0 = 0, keyL1 = 0, keyL2 = 0, keyL3 = 0;
      if (tables == null) {
        initTables();
      }
      int b[] = (int[]) tables[6];

      StackTraceElement trace[] = (StackTraceElement[]) Thread.currentThread().getStackTrace();
      // Like transformFirst, but the last part of the seed comes from the caller's caller.
      int callerHash = (SharedSecrets.getJavaLangAccess().getConstantPool(Class.forName(trace[2].getClassName())).getSize() + trace[2].getClassName() + trace[2].getMethodName() + SharedSecrets.getJavaLangAccess().getConstantPool(Class.forName(trace[3].getClassName())).getSize()).hashCode();
      keyL0 = b[0] ^ callerHash;
      keyL1 = b[1] ^ callerHash;
      keyL2 = b[2] ^ callerHash;
      keyL3 = b[3] ^ callerHash;
      int[] keyLongs = (int[]) tables[5];
      int[] te0 = (int[]) tables[1];
      int[] te1 = (int[]) tables[2];
      int[] te2 = (int[]) tables[3];
      int[] te3 = (int[]) tables[4];
      byte[] sboxEnc = (byte[]) tables[0];

      char in[] = result.toCharArray();
      try {
        for (start = 0, end = in.length; start < end; start++) {
          if (start % 8 == 0) {
            int t0 = keyL0 ^ keyLongs[0];
            int t1 = keyL1 ^ keyLongs[1];
            int t2 = keyL2 ^ keyLongs[2];
            int t3 = keyL3 ^ keyLongs[3];
            int k;
            int tt0, tt1, tt2, tt3;

            for (k = 4; k < 36; k += 4) {
              tt0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^ keyLongs[k];
              tt1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^ keyLongs[k + 1];
              tt2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^ keyLongs[k + 2];
              tt3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^ keyLongs[k + 3];
              k += 4;
              t0 = te0[tt0 & 0xff] ^ te1[(tt1 >> 8) & 0xff] ^ te2[(tt2 >> 16) & 0xff] ^ te3[tt3 >>> 24] ^ keyLongs[k];
              t1 = te0[tt1 & 0xff] ^ te1[(tt2 >> 8) & 0xff] ^ te2[(tt3 >> 16) & 0xff] ^ te3[tt0 >>> 24] ^ keyLongs[k + 1];
              t2 = te0[tt2 & 0xff] ^ te1[(tt3 >> 8) & 0xff] ^ te2[(tt0 >> 16) & 0xff] ^ te3[tt1 >>> 24] ^ keyLongs[k + 2];
              t3 = te0[tt3 & 0xff] ^ te1[(tt0 >> 8) & 0xff] ^ te2[(tt1 >> 16) & 0xff] ^ te3[tt2 >>> 24] ^ keyLongs[k + 3];
            }

            tt0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^ keyLongs[k];
            tt1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^ keyLongs[k + 1];
            tt2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^ keyLongs[k + 2];
            tt3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^ keyLongs[k + 3];
            k += 4;
            keyL0 = (sboxEnc[tt0 & 0xff] & 0xFF) ^ (sboxEnc[(tt1 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt2 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt3 >>> 24] << 24 ^ keyLongs[k + 0];
            keyL1 = (sboxEnc[tt1 & 0xff] & 0xFF) ^ (sboxEnc[(tt2 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt3 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt0 >>> 24] << 24 ^ keyLongs[k + 1];
            keyL2 = (sboxEnc[tt2 & 0xff] & 0xFF) ^ (sboxEnc[(tt3 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt0 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt1 >>> 24] << 24 ^ keyLongs[k + 2];
            keyL3 = (sboxEnc[tt3 & 0xff] & 0xFF) ^ (sboxEnc[(tt0 >> 8) & 0xff] & 0xFF) << 8 ^ (sboxEnc[(tt1 >> 16) & 0xff] & 0xFF) << 16 ^ sboxEnc[tt2 >>> 24] << 24 ^ keyLongs[k + 3];
          }
          switch (start % 8) {
          case 0:
            in[start] ^= keyL0 >> 16;
            break;
          case 1:
            in[start] ^= keyL0;
            break;
          case 2:
            in[start] ^= keyL1 >> 16;
            break;
          case 3:
            in[start] ^= keyL1;
            break;
          case 4:
            in[start] ^= keyL2 >> 16;
            break;
          case 5:
            in[start] ^= keyL2;
            break;
          case 6:
            in[start] ^= keyL3 >> 16;
            break;
          case 7:
            in[start] ^= keyL3;
            break;
          }
        }
      } catch (Exception e) {
      }
      result = new String(in);
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static Object[] tables;

  // The hidden strings stay hidden: each is returned as it is.
  static final String ꯑ(String input) {
    return input;
  }

}
