package app.lookup;

// Decodes one obfuscated string entry: it derives a table slot from two longs,
// returns early if that slot is already decoded or holds no string, and otherwise
// XOR-decodes the stored characters with a key built from the same longs.
public class MemberResolver {

    private static final Object[] encryptedStrings;
    private static final String[] decryptedStrings;

    private static int decodeString(long seed, long salt) {
            long combined = seed ^ (salt << 48 | salt);
            // Unsigned shift keeps only the top 18 bits, so index is never negative and runs from
            // 0 to 262143. Both arrays must be long enough for every index the caller's longs can
            // yield.
            int index = (int) (combined >>> 46);
            // Each slot is decoded at most once; later calls return the cached result without
            // touching the stored entry.
            if (decryptedStrings[index] != null) {
                return index;
            }
            Object stored = encryptedStrings[index];
            // Null or non-string entries are left as they are and only the index is returned.
            if (!(stored instanceof String)) {
                return index;
            }
            // Bits 42 to 47 give a value from 0 to 63, and the default arm covers 63.
            int selector = (int) (combined >>> 42) & 63;
            int offset = switch(selector) {
                    case 0 -> 45;
                    case 1 -> 51;
                    case 2 -> 38;
                    case 3 -> 7;
                    case 4 -> 29;
                    case 5 -> 40;
                    case 6 -> 9;
                    case 7 -> 17;
                    case 8 -> 0;
                    case 9 -> 56;
                    case 10 -> 19;
                    case 11 -> 24;
                    case 12 -> 11;
                    case 13 -> 42;
                    case 14 -> 28;
                    case 15 -> 4;
                    case 16 -> 58;
                    case 17 -> 26;
                    case 18 -> 16;
                    case 19 -> 6;
                    case 20 -> 33;
                    case 21 -> 1;
                    case 22 -> 18;
                    case 23 -> 13;
                    case 24 -> 23;
                    case 25 -> 37;
                    case 26 -> 47;
                    case 27 -> 39;
                    case 28 -> 44;
                    case 29 -> 14;
                    case 30 -> 41;
                    case 31 -> 52;
                    case 32 -> 2;
                    case 33 -> 46;
                    case 34 -> 50;
                    case 35 -> 21;
                    case 36 -> 43;
                    case 37 -> 5;
                    case 38 -> 32;
                    case 39 -> 63;
                    case 40 -> 60;
                    case 41 -> 25;
                    case 42 -> 8;
                    case 43 -> 61;
                    case 44 -> 55;
                    case 45 -> 35;
                    case 46 -> 10;
                    case 47 -> 59;
                    case 48 -> 12;
                    case 49 -> 3;
                    case 50 -> 53;
                    case 51 -> 36;
                    case 52 -> 62;
                    case 53 -> 54;
                    case 54 -> 49;
                    case 55 -> 15;
                    case 56 -> 22;
                    case 57 -> 20;
                    case 58 -> 34;
                    case 59 -> 57;
                    case 60 -> 48;
                    case 61 -> 27;
                    case 62 -> 30;
                    default -> 31;
                };
                int shift = offset;
                // six 7-bit key values taken from the low 42 bits, each shifted down by the offset
                int[] keyValues = new int[6];
                for (int keyPos = 0; keyPos < 6; keyPos++) {
                    keyValues[keyPos] = (int) (combined >>> 7 * (5 - keyPos)) & 127;
                    keyValues[keyPos] -= shift;
                    // Wraps the difference back into 0..127. For example, a raw value of 5 with an
                    // offset of 9 gives 124.
                    if (keyValues[keyPos] < 0) {
                        keyValues[keyPos] += 128;
                    }
                }

                char[] chars = ((String) stored).toCharArray();
                for (int charPos = 0; charPos < chars.length; charPos++) {
                    // The six key values repeat every six characters.
                    int keyValue = keyValues[charPos % keyValues.length];
                    // A zero key value ends decoding, so that character and all later ones stay as
                    // stored.
                    if (keyValue == 0) {
                        break;
                    }
                    chars[charPos] ^= keyValue;
                }
                // An empty stored string yields an empty result.
                decryptedStrings[index] = new String(chars);
                return index;
        }
}
