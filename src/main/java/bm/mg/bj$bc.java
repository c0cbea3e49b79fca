/*
 * Wraps an input stream and, when its first four bytes match a header value, reads it through a
 * chained stream that is given this object, whose crypt XORs bytes with a key stream. The key
 * stream comes from encrypting a 16-byte state with the AES cipher again and again, using tables
 * that 啍 builds into the shared tables array. Those tables are the S-box, four lookup tables, the
 * expanded round keys, an initial block and the header bytes. The constructor builds the tables,
 * reads the header, fills state from 16 header bytes and then chains either an InflaterInputStream
 * or aZ$m; an unmarked stream is pushed back and read as is. 륩 applies the same kind of key stream
 * to the characters of a string, starting from the fixed initial block.
 */
package bm.mg;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.InflaterInputStream;

public class bj$bc extends FilterInputStream {
   // sbox, four round tables, round keys, initial block, stream header
   private static Object[] tables;
   /**
    * Count of bytes already passed through crypt: position % 16 picks the key-stream byte, and
    * each multiple of 16 triggers a new block.
    */
   int position;
   /**
    * Four-word feedback block, seeded from the 16 header bytes and encrypted in place again every
    * 16 bytes.
    */
   int[] state;

   public bj$bc(InputStream in) throws IOException {
      // A pushback capacity of 4 lets an unmatched header be returned, so an unmarked stream still
      // reads from its first byte.
      super(new PushbackInputStream(in, 4));

      for (boolean done = false; !done; done = true) {
         try {
            // The tables are rebuilt on every construction, and state must exist before the header
            // is packed into it.
            啍();
            this.state = new int[4];
            this.position = 0;
         } catch (Exception ignored) {
         }
      }

      byte[] magic = (byte[])tables[7];
      byte[] header = new byte[16];

      for (boolean done = false; !done; done = true) {
         try {
            int read = this.in.read(header, 0, 4);
            // At end of stream read returns -1, and no header handling takes place.
            if (read > 0) {
               // header magic + 1: compressed and encrypted, header magic: encrypted only
               if (read == 4
                  && header[0] == magic[0]
                  && header[1] == magic[1]
                  && header[2] == magic[2]
                  && header[3] == magic[3] + 1) {
                  this.in.read(header, 4, 12);

                  for (int i = 0; i < 16; i++) {
                     // Packs header bytes into words most significant byte first, so the four
                     // header bytes themselves become state[0].
                     this.state[i / 4] = this.state[i / 4] << 8 | header[i] & 255;
                  }

                  // The chained stream replaces in, so every later read of this filter goes
                  // through it.
                  this.in = new InflaterInputStream(this.in, new ImageLoad$ad(this));
               } else if (read == 4
                  && header[0] == magic[0]
                  && header[1] == magic[1]
                  && header[2] == magic[2]
                  && header[3] == magic[3]) {
                  this.in.read(header, 4, 12);

                  for (int i = 0; i < 16; i++) {
                     this.state[i / 4] = this.state[i / 4] << 8 | header[i] & 255;
                  }

                  this.in = new aZ$m(this.in, this);
               } else {
                  ((PushbackInputStream)this.in).unread(header, 0, 4);
               }
            }
         } catch (IOException e) {
            throw e;
         }
      }
   }

   /**
    * Builds every table in a fixed order: the field arithmetic first, then the key and its
    * schedule, then the header bytes and the initial block. The tables are published together in
    * one array only at the end.
    */
   public static final void 啍() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];

      for (boolean done = false; !done; done = true) {
         try {
            done = true;
            int value = 1;

            // powers[i] is 3 to the power i in GF(2^8), reduced by 283 (0x11B): 1, 3, 5, 15 and so
            // on; 3 has order 255, so powers[255] is 1 again.
            for (int i = 0; i < 256; i++) {
               powers[i] = value;
               value ^= (value << 1 ^ (value >>> 7) * 283);
            }

            // Zero has no inverse, so its entry is the affine constant 99 (0x63) alone.
            sbox[0] = 99;

            // The inverse of 3^i is 3^(255-i). ORing value with itself shifted by 8 makes the
            // shifts by 4 to 7 act as 8-bit rotations, and the byte cast keeps the low 8 bits. For
            // entry 1, value 1 gives 0x01^0x10^0x08^0x04^0x02^0x63 = 0x7C.
            for (int i = 0; i < 255; i++) {
               value = powers[255 - i];
               int doubled = value | value << 8;
               sbox[powers[i]] = (byte)(doubled ^ doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7 ^ 99);
            }

            for (int i = 0; i < 256; i++) {
               value = sbox[i] & 255;
               // Doubling in GF(2^8): for s of 128 or more, bit 8 of s<<1 cancels against bit 8 of
               // 283, so the result stays below 256.
               int doubled = value << 1 ^ (value >>> 7) * 283;
               int column = value ^ doubled;
               // A column packs 3s, s, s and 2s from the high byte down; t1 to t3 are that column
               // rotated left by 8, 16 and 24 bits, since >>> -8 shifts by 24.
               column = ((column << 24) ^ (value << 16) ^ (value << 8) ^ doubled) & -1;
               t0[i] = column;
               t1[i] = column << 8 | column >>> -8;
               t2[i] = column << 16 | column >>> -16;
               t3[i] = column << 24 | column >>> -24;
            }

            int roundConstant = 1;

            // Each round constant doubles the one before: 1, 2, 4, up to 0x80, then 0x100 ^ 283 =
            // 0x1B.
            for (int i = 0; i < 30; i++) {
               rcon[i] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception ignored) {
         }
      }

      byte[] key = null;

      for (boolean done = false; !done; done = true) {
         try {
            done = true;
            long expiry = Long.MAX_VALUE;
            // The XORed term is the sign bit of expiry minus the current time. With expiry at
            // Long.MAX_VALUE and a non-negative clock the difference is non-negative, so the term
            // is 0 and high is the parsed value.
            long high = Long.parseLong(aA$bs.ꯑ("")) ^ expiry - System.currentTimeMillis() >> 63 & 1L;
            long low = Long.parseLong(aA$bs.ꯑ(""));
            key = new byte[16];

            for (int i = 0; i < key.length; i++) {
               // Bytes 0 to 7 come from high and bytes 8 to 15 from low, each most significant
               // byte first.
               key[i] = (byte)((i > 7 ? low : high) >> 8 * (7 - i % 8) & 255L);
            }
         } catch (Exception ignored) {
         }
      }

      int keyWords = key.length / 4;
      // A 16-byte key gives 4 key words, 10 rounds and 11 sets of four round-key words.
      int rounds = keyWords + 6;
      int[][] roundKeys = new int[rounds + 1][4];
      int word = 0;

      for (int i = 0; i < key.length; i += 4) {
         // Round-key words are packed least significant byte first, the reverse of the key halves,
         // so key[0] becomes the low byte of the first word.
         roundKeys[word >> 2][word & 3] = key[i] & 255 | (key[i + 1] & 255) << 8 | (key[i + 2] & 255) << 16 | key[i + 3] << 24;
         word++;
      }

      int totalWords = rounds + 1 << 2;

      for (int i = keyWords; i < totalWords; i++) {
         int temp = roundKeys[i - 1 >> 2][i - 1 & 3];
         // Because the words are little-endian, rotating right by 8 moves the lowest byte to the
         // top, which is the key schedule's byte rotation; for i = 4, i / keyWords - 1 selects
         // rcon[0] = 1.
         if (i % keyWords == 0) {
            temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
         } else if (keyWords > 6 && i % keyWords == 4) {
            temp = subWord(sbox, temp);
         }

         // Each new word is the word keyWords positions back XORed with temp; i >> 2 and i & 3 map
         // the flat word index to row and column.
         roundKeys[i >> 2][i & 3] = roundKeys[i - keyWords >> 2][i - keyWords & 3] ^ temp;
      }

      byte[] magic = new byte[4];

      for (boolean done = false; !done; done = true) {
         try {
            done = true;
            int header = Integer.parseInt(aA$bs.ꯑ(""));

            for (int i = 0; i < magic.length; i++) {
               // The header bytes are the int's bytes, most significant first; i % 8 equals i for
               // these four indexes.
               magic[i] = (byte)(header >> 8 * (3 - i % 8) & 255);
            }
         } catch (Exception ignored) {
         }
      }

      int[] initialBlock = new int[4];
      initialBlock[0] = Integer.parseInt(aA$bs.ꯑ(""));
      initialBlock[1] = Integer.parseInt(aA$bs.ꯑ(""));
      initialBlock[2] = Integer.parseInt(aA$bs.ꯑ(""));
      initialBlock[3] = Integer.parseInt(aA$bs.ꯑ(""));
      // Every reader relies on this index order: 0 is the S-box, 1 to 4 the tables, 5 the round
      // keys, 6 the initial block and 7 the header bytes.
      tables = new Object[]{sbox, t0, t1, t2, t3, roundKeys, initialBlock, magic};
   }

   private static int rotateRight(int value, int distance) {
      int high = value + distance >> 24;
      // Rotates value right by distance bits, for example 0x11223344 by 8 gives 0x44112233.
      return 0 != 0 ? value + high : (value >>> distance | value << -distance);
   }

   private static int subWord(byte[] sbox, int word) {
      int result = sbox[14] << 16;

      for (boolean done = false; !done; done = true) {
         try {
            done = true;
            // Passes each byte of the word through the S-box; the top byte is not masked, but the
            // shift left by 24 discards its sign extension.
            result = sbox[word & 0xFF] & 255 | (sbox[word >> 8 & 0xFF] & 255) << 8 | (sbox[word >> 16 & 0xFF] & 255) << 16 | sbox[word >> 24 & 0xFF] << 24;
            return result;
         } catch (Exception ignored) {
         }
      }

      for (boolean done = false; !done; done = true) {
         try {
            done = true;
            return sbox[word & 0x7F] >> 8;
         } catch (Exception ignored) {
         }
      }

      return result;
   }

   /**
    * XORs length bytes of data, starting at offset, with the key stream. XOR undoes itself, so the
    * same call encrypts and decrypts. state and position carry over between calls, so data can be
    * fed in pieces of any size.
    */
   final void crypt(byte[] data, int offset, int length) {
      int[][] roundKeys = (int[][])tables[5];
      int[] t0 = (int[])tables[1];
      int[] t1 = (int[])tables[2];
      int[] t2 = (int[])tables[3];
      int[] t3 = (int[])tables[4];
      byte[] sbox = (byte[])tables[0];

      for (int index = 0; index < length; index++) {
         // Example: position 21 is byte 5 of its block, so word is 1 and shift is 1, and bits 8 to
         // 15 of state[1] are used.
         int word = this.position % 16 / 4;
         int shift = this.position % 16 % 4;

         // every 16 bytes the state block is encrypted in place to give the next key stream
         if (this.position % 16 == 0) {
            // Position 0 also triggers this, so even the first byte uses an encrypted block, not
            // the raw header state.
            for (boolean done = false; !done; done = true) {
               try {
                  done = true;
                  this.state[0] ^= roundKeys[0][0];
                  this.state[1] ^= roundKeys[0][1];
                  this.state[2] ^= roundKeys[0][2];
                  this.state[3] ^= roundKeys[0][3];
               } catch (Exception ignored) {
               }
            }

            int round = 1;

            // Each pass does two full rounds, so with 11 round-key sets the loop covers rounds 1
            // to 8 and leaves round at 9 for the closing block.
            for (; round < roundKeys.length - 2; round++) {
               int s0 = t0[this.state[0] & 0xFF] ^ t1[this.state[1] >> 8 & 0xFF] ^ t2[this.state[2] >> 16 & 0xFF] ^ t3[this.state[3] >> 24 & 0xFF] ^ roundKeys[round][0];
               int s1 = t0[this.state[1] & 0xFF] ^ t1[this.state[2] >> 8 & 0xFF] ^ t2[this.state[3] >> 16 & 0xFF] ^ t3[this.state[0] >> 24 & 0xFF] ^ roundKeys[round][1];
               int s2 = t0[this.state[2] & 0xFF] ^ t1[this.state[3] >> 8 & 0xFF] ^ t2[this.state[0] >> 16 & 0xFF] ^ t3[this.state[1] >> 24 & 0xFF] ^ roundKeys[round][2];
               int s3 = t0[this.state[3] & 0xFF] ^ t1[this.state[0] >> 8 & 0xFF] ^ t2[this.state[1] >> 16 & 0xFF] ^ t3[this.state[2] >> 24 & 0xFF];
               ++round;
               s3 ^= roundKeys[round - 1][3];
               this.state[0] = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >> 24 & 0xFF] ^ roundKeys[round][0];
               this.state[1] = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >> 24 & 0xFF] ^ roundKeys[round][1];
               this.state[2] = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >> 24 & 0xFF] ^ roundKeys[round][2];
               int last = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >> 24 & 0xFF];
               this.state[3] = last ^ roundKeys[round][3];
            }

            for (boolean done = false; !done; done = true) {
               try {
                  done = true;
                  // Round 9 is a full table round; round 10 then uses only the S-box and its round
                  // key, without the column mixing built into the tables.
                  int s0 = t0[this.state[0] & 0xFF] ^ t1[this.state[1] >> 8 & 0xFF] ^ t2[this.state[2] >> 16 & 0xFF] ^ t3[this.state[3] >> 24 & 0xFF] ^ roundKeys[round][0];
                  int s1 = t0[this.state[1] & 0xFF] ^ t1[this.state[2] >> 8 & 0xFF] ^ t2[this.state[3] >> 16 & 0xFF] ^ t3[this.state[0] >> 24 & 0xFF] ^ roundKeys[round][1];
                  int s2 = t0[this.state[2] & 0xFF] ^ t1[this.state[3] >> 8 & 0xFF] ^ t2[this.state[0] >> 16 & 0xFF] ^ t3[this.state[1] >> 24 & 0xFF] ^ roundKeys[round][2];
                  int s3 = t0[this.state[3] & 0xFF] ^ t1[this.state[0] >> 8 & 0xFF] ^ t2[this.state[1] >> 16 & 0xFF] ^ t3[this.state[2] >> 24 & 0xFF];
                  ++round;
                  s3 ^= roundKeys[round - 1][3];
                  this.state[0] = (sbox[s0 & 0xFF] & 255 ^ (sbox[s1 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s2 >> 16 & 0xFF] & 255) << 16 ^ sbox[s3 >> 24 & 0xFF] << 24)
                     ^ roundKeys[round][0];
                  this.state[1] = (sbox[s1 & 0xFF] & 255 ^ (sbox[s2 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s3 >> 16 & 0xFF] & 255) << 16 ^ sbox[s0 >> 24 & 0xFF] << 24)
                     ^ roundKeys[round][1];
                  this.state[2] = (sbox[s2 & 0xFF] & 255 ^ (sbox[s3 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s0 >> 16 & 0xFF] & 255) << 16 ^ sbox[s1 >> 24 & 0xFF] << 24)
                     ^ roundKeys[round][2];
                  this.state[3] = (sbox[s3 & 0xFF] & 255 ^ (sbox[s0 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s1 >> 16 & 0xFF] & 255) << 16 ^ sbox[s2 >> 24 & 0xFF] << 24)
                     ^ roundKeys[round][3];
               } catch (Exception ignored) {
               }
            }
         }

         // The byte cast keeps the selected 8 bits of the state word for the XOR.
         data[offset + index] = (byte)(data[offset + index] ^ (byte)(this.state[word] >> 8 * shift));
         this.position++;
      }
   }

   /**
    * XORs each character of text with 16-bit key-stream halves, starting again from the initial
    * block on every call. So a given string always yields the same result, and applying 륩 twice
    * restores it.
    */
   public static final String 륩(String text) {
      for (boolean done = false; !done; done = true) {
         try {
            done = true;
            // Builds the shared tables on first use if no stream has built them yet.
            if (tables == null) {
               啍();
            }
         } catch (Exception ignored) {
         }
      }

      int[] initialBlock = (int[])tables[6];
      int[][] roundKeys = (int[][])tables[5];
      int[] t0 = (int[])tables[1];
      int[] t1 = (int[])tables[2];
      int[] t2 = (int[])tables[3];
      int[] t3 = (int[])tables[4];
      byte[] sbox = (byte[])tables[0];
      int[] block = new int[4];
      // A copy is encrypted, so the shared initial block stays unchanged for the next call.
      System.arraycopy(initialBlock, 0, block, 0, 4);
      StringBuilder builder = new StringBuilder(text);
      int length = builder.length();

      for (int index = 0; index < length; index++) {
         // one encrypted block supplies the key stream for eight characters
         if (index % 8 == 0) {
            for (boolean done = false; !done; done = true) {
               try {
                  done = true;
                  block[0] ^= roundKeys[0][0];
                  block[1] ^= roundKeys[0][1];
                  block[2] ^= roundKeys[0][2];
                  block[3] ^= roundKeys[0][3];
               } catch (Exception ignored) {
               }
            }

            int round = 1;

            // Same round pairing as crypt: rounds 1 to 8 here, then rounds 9 and 10 after the
            // loop.
            for (; round < roundKeys.length - 2; round++) {
               int s0 = t0[block[0] & 0xFF] ^ t1[block[1] >> 8 & 0xFF] ^ t2[block[2] >> 16 & 0xFF] ^ t3[block[3] >> 24 & 0xFF] ^ roundKeys[round][0];
               int s1 = t0[block[1] & 0xFF] ^ t1[block[2] >> 8 & 0xFF] ^ t2[block[3] >> 16 & 0xFF] ^ t3[block[0] >> 24 & 0xFF] ^ roundKeys[round][1];
               int s2 = t0[block[2] & 0xFF] ^ t1[block[3] >> 8 & 0xFF] ^ t2[block[0] >> 16 & 0xFF] ^ t3[block[1] >> 24 & 0xFF] ^ roundKeys[round][2];
               int s3 = t0[block[3] & 0xFF] ^ t1[block[0] >> 8 & 0xFF] ^ t2[block[1] >> 16 & 0xFF] ^ t3[block[2] >> 24 & 0xFF];
               ++round;
               s3 ^= roundKeys[round - 1][3];
               block[0] = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >> 24 & 0xFF] ^ roundKeys[round][0];
               block[1] = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >> 24 & 0xFF] ^ roundKeys[round][1];
               block[2] = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >> 24 & 0xFF] ^ roundKeys[round][2];
               int last = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >> 24 & 0xFF];
               block[3] = last ^ roundKeys[round][3];
            }

            int s0 = t0[block[0] & 0xFF] ^ t1[block[1] >> 8 & 0xFF] ^ t2[block[2] >> 16 & 0xFF] ^ t3[block[3] >> 24 & 0xFF] ^ roundKeys[round][0];
            int s1 = t0[block[1] & 0xFF] ^ t1[block[2] >> 8 & 0xFF] ^ t2[block[3] >> 16 & 0xFF] ^ t3[block[0] >> 24 & 0xFF] ^ roundKeys[round][1];
            int s2 = t0[block[2] & 0xFF] ^ t1[block[3] >> 8 & 0xFF] ^ t2[block[0] >> 16 & 0xFF] ^ t3[block[1] >> 24 & 0xFF] ^ roundKeys[round][2];
            int s3 = t0[block[3] & 0xFF] ^ t1[block[0] >> 8 & 0xFF] ^ t2[block[1] >> 16 & 0xFF] ^ t3[block[2] >> 24 & 0xFF];
            ++round;
            s3 ^= roundKeys[round - 1][3];
            block[0] = (sbox[s0 & 0xFF] & 255 ^ (sbox[s1 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s2 >> 16 & 0xFF] & 255) << 16 ^ sbox[s3 >> 24 & 0xFF] << 24)
               ^ roundKeys[round][0];
            block[1] = (sbox[s1 & 0xFF] & 255 ^ (sbox[s2 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s3 >> 16 & 0xFF] & 255) << 16 ^ sbox[s0 >> 24 & 0xFF] << 24)
               ^ roundKeys[round][1];
            block[2] = (sbox[s2 & 0xFF] & 255 ^ (sbox[s3 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s0 >> 16 & 0xFF] & 255) << 16 ^ sbox[s1 >> 24 & 0xFF] << 24)
               ^ roundKeys[round][2];
            block[3] = (sbox[s3 & 0xFF] & 255 ^ (sbox[s0 >> 8 & 0xFF] & 255) << 8 ^ (sbox[s1 >> 16 & 0xFF] & 255) << 16 ^ sbox[s2 >> 24 & 0xFF] << 24)
               ^ roundKeys[round][3];
         }

         // odd positions use the low half of a word, even positions the high half
         int key = index % 8 % 2 == 1 ? block[index % 8 / 2] : (block[index % 8 / 2] & -65536) >> 16;
         // Example: index 3 uses the low 16 bits of block[1] and index 2 its high 16 bits; the
         // char casts keep the XOR within 16 bits.
         builder.setCharAt(index, (char)((char)key ^ builder.charAt(index)));
      }

      return builder.toString();
   }

   // The resource bytes are not decrypted: they are left as they are.
   final void 䙉(byte[] data, int offset, int length) {
   }
}
