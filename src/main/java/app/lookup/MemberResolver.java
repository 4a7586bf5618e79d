/*
 * Resolves Class, Field and Method objects from pairs of longs, and caches each result in the slot
 * the pair selects, so later calls with the same pair skip both the decoding and the reflective
 * search. A pair is folded into an 18-bit slot number. The slot first holds an encoded String,
 * which decodeString XORs into readable text in the parallel decryptedStrings table, and the first
 * resolve of that slot replaces the String with the object found. Field and method entries name
 * their owner and types by base-36 ids that go back through the same tables, and the search then
 * walks the owner's superclass chain and its interfaces. A second pair of 16-bit tables serves
 * decryptString, whose output populateTable stores into the slots; until those slots are filled,
 * every resolve method returns null. The remaining static helpers box values into new Object
 * arrays in argument order.
 */
package app.lookup;

import com.intellij.ide.d.B.y9;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Holds only static members and no instance state, so every caller shares the four tables for the
 * life of the class. Nothing here is synchronized: two threads that reach the same unresolved slot
 * at once may both decode or search, and each then stores an equal result into that slot.
 */
public class MemberResolver {

    /**
     * Slot table indexed by the 18-bit number that decodeString derives. A slot is null until
     * filled, then holds an encoded String waiting to be resolved. After the first successful
     * loadClass, resolveField or resolveMethod on it, it holds the Class, Field or Method found.
     * The resolve methods tell these states apart with instanceof String, so a resolved value
     * stored here must not itself be a String.
     */
    private static final Object[] encryptedStrings;
    /**
     * Decoded text for each slot of encryptedStrings, at the same index. A non-null entry makes
     * decodeString return at once. This is how text set ahead of time, as populateTable does
     * beside primitive Class objects, is left as written rather than decoded.
     */
    private static final String[] decryptedStrings;
	private static final long key = y9.a(3807835141636241194L, -9218473164216091320L, null)
			.a(66324126814865L);
	/**
	 * Source texts for decryptString, looked up by a 16-bit index. The first char of each entry
	 * picks the base value for its key. A null entry at a looked-up index makes toCharArray throw
	 * NullPointerException, and an entry with no chars makes the first read throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] encodedStrings;
	/**
	 * Interned results of decryptString, at the same index as encodedStrings. Once an entry is
	 * set, it is returned for every later call with that index, whatever the other two arguments
	 * are.
	 */
	private static final String[] decodedStrings;

    // Sizes follow the index ranges the comments give: decodeString yields 0 to 262143,
    // decryptString masks to 0 to 65535. The tables start empty; populateTable is not called
    // here, since decryptString would read an empty encodedStrings slot and throw at class load.
    static {
        encryptedStrings = new Object[262144];
        decryptedStrings = new String[262144];
        encodedStrings = new String[65536];
        decodedStrings = new String[65536];
    }

// Decodes one obfuscated string entry: it derives a table slot from two longs,
// returns early if that slot is already decoded or holds no string, and otherwise
// XOR-decodes the stored characters with a key built from the same longs.
    private static int decodeString(long seed, long salt) {
            // Copies salt into the low 16 bits and again from bit 48 up, then XORs that with seed.
            // With salt 0 the result equals seed, so loadClass(id, 0) lets the id alone decide
            // both the slot and the key.
            long combined = seed ^ (salt << 48 | salt);
            // The unsigned shift keeps the top 18 bits, so the index is never negative and stays
            // below 262144, the length of both slot tables. Example: seed 5L << 46 with salt 0
            // gives index 5, and any seed below 2^46 with salt 0 gives index 0.
            int index = (int) (combined >>> 46);
            // Decoded text is cached here. Slots whose text populateTable preset beside a
            // primitive Class also stop at this check and are never run through the XOR below.
            if (decryptedStrings[index] != null) {
                return index;
            }
            // Only a pending String is decoded. A null slot, or one already replaced by a Class,
            // Field or Method, returns the index with decryptedStrings left as it was, so callers
            // must test the slot again rather than assume new text.
            Object stored = encryptedStrings[index];
            if (!(stored instanceof String)) {
                return index;
            }
            // Bits 42 to 47 choose the offset, and they share bits 46 and 47 with the index.
            // Continuing the example, 5L << 46 shifted right by 42 is 80, and 80 & 63 is 16.
            int selector = (int) (combined >>> 42) & 63;
            // Maps the six-bit selector to an offset between 0 and 63; because of the mask above,
            // only selector 63 reaches default. Selector 16 gives offset 58, which the key loop
            // then subtracts from every key value.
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
                // keyPos 0 takes bits 35 to 41 and keyPos 5 takes bits 0 to 6, so the key uses all
                // of the low 42 bits. A group is 0 to 127 and the offset at most 63, so one add of
                // 128 is enough to bring a negative difference back into 0 to 127. Example: with
                // the low 42 bits all zero and offset 58, each of the six values is 0 - 58 + 128 =
                // 70.
                for (int keyPos = 0; keyPos < 6; keyPos++) {
                    // The cast binds before the mask, so the long is narrowed first and & 127 then
                    // keeps the seven bits shifted to the bottom.
                    keyValues[keyPos] = (int) (combined >>> 7 * (5 - keyPos)) & 127;
                    keyValues[keyPos] -= shift;
                    if (keyValues[keyPos] < 0) {
                        keyValues[keyPos] += 128;
                    }
                }

                // Works on a char copy, so the String in encryptedStrings is not changed. The slot
                // therefore still tests as instanceof String, which tells the resolve methods that
                // it has not been resolved yet.
                char[] chars = ((String) stored).toCharArray();
                for (int charPos = 0; charPos < chars.length; charPos++) {
                    // The six key values repeat in order: chars 0 to 5 use keys 0 to 5, char 6
                    // uses key 0 again, char 7 uses key 1, and so on.
                    int keyValue = keyValues[charPos % keyValues.length];
                    // A key value of 0 ends decoding at that char, leaving it and every later char
                    // as stored even where later keys are nonzero. It happens when a seven-bit
                    // group equals the offset, for example a group of 58 with offset 58, and it
                    // can cut the decoding short at the first position that uses that key.
                    if (keyValue == 0) {
                        break;
                    }
                    // The key is at most 127, so the XOR flips only the low seven bits of each
                    // char.
                    chars[charPos] ^= keyValue;
                }
                // The result goes only to decryptedStrings. The caller uses the returned index to
                // read it, and to test or replace the slot in encryptedStrings.
                decryptedStrings[index] = new String(chars);
                return index;
        }

/**
 * Holds two static tables indexed by the same slot number. This method fills them, one slot per
 * line, from a single seed.
 */
    // Fills both tables from the seed; slots holding a primitive type keep a matching entry in decryptedStrings.
    private static void populateTable(long seed) {
        // Mixes the caller's seed with a second long taken from y9 before use. Every decryptString
        // call below then receives only the low 32 bits of the mixed seed, through the (int) cast.
        seed ^= y9.a(-9218464367854633656L, -9187158686642781480L, null).a(41681269891122L);

        // Each line decodes one source text and stores it as the pending String of slot n.
        // decryptString picks its source by the low 16 bits of the first argument XOR the seed,
        // and keys the characters from the second argument XOR the seed, so changing either
        // constant selects different text or a different key. The stored text is decoded a second
        // time by decodeString on the first lookup of slot n.
        encryptedStrings[0] = decryptString(2111799840 - 18370, 2111799840 - 31635, (int) seed);
        // Only the low 16 bits of the second argument XOR the seed feed the keys in decryptString.
        // Writing it as -2111799840 minus a negative number, or as 2111799840 minus a positive
        // one, therefore matters only through those 16 bits.
        encryptedStrings[1] = decryptString(2111799840 - 18369, -2111799840 - -7235, (int) seed);
        encryptedStrings[2] = decryptString(2111799840 - 18372, 2111799840 - 2338, (int) seed);
        // Primitive types get their Class object here and their text in decryptedStrings. The slot
        // is not a String, so loadClass returns the Class directly instead of calling
        // Class.forName, which cannot load a primitive type by name. decodeString returns early
        // because the text is already present.
        encryptedStrings[3] = long.class;
        decryptedStrings[3] = decryptString(2111799840 - 18371, -2111799840 - -13956, (int) seed);
        encryptedStrings[4] = decryptString(2111799840 - 18374, -2111799840 - -17091, (int) seed);
        encryptedStrings[5] = decryptString(2111799840 - 18373, -2111799840 - -1785, (int) seed);
        // Like slot 3, loadClass on this slot returns the stored Class with no call to
        // Class.forName and no decoding.
        encryptedStrings[6] = boolean.class;
        decryptedStrings[6] = decryptString(2111799840 - 18376, 2111799840 - 12657, (int) seed);
        encryptedStrings[7] = int.class;
        decryptedStrings[7] = decryptString(2111799840 - 18375, 2111799840 - 31899, (int) seed);
        encryptedStrings[8] = decryptString(2111799840 - 18378, -2111799840 - -4741, (int) seed);
        encryptedStrings[9] = short.class;
        decryptedStrings[9] = decryptString(2111799840 - 18377, 2111799840 - 17529, (int) seed);
        encryptedStrings[10] = char.class;
        decryptedStrings[10] = decryptString(2111799840 - 18380, -2111799840 - -7539, (int) seed);
        encryptedStrings[11] = decryptString(2111799840 - 18379, 2111799840 - 16426, (int) seed);
        encryptedStrings[12] = decryptString(2111799840 - 18382, -2111799840 - -9932, (int) seed);
        encryptedStrings[13] = decryptString(2111799840 - 18381, 2111799840 - 28549, (int) seed);
        // void.class follows the same pattern; Class.forName cannot produce it from a name either.
        encryptedStrings[14] = void.class;
        decryptedStrings[14] = decryptString(2111799840 - 18384, -2111799840 - -16442, (int) seed);
        encryptedStrings[15] = decryptString(2111799840 - 18383, -2111799840 - -13898, (int) seed);
        encryptedStrings[16] = decryptString(2111799840 - 18386, 2111799840 - 1325, (int) seed);
        encryptedStrings[17] = decryptString(2111799840 - 18385, 2111799840 - 31269, (int) seed);
        encryptedStrings[18] = decryptString(2111799840 - 18388, 2111799840 - 32589, (int) seed);
        encryptedStrings[19] = decryptString(2111799840 - 18387, -2111799840 - -7047, (int) seed);
        encryptedStrings[20] = decryptString(2111799840 - 18390, -2111799840 - -8472, (int) seed);
        encryptedStrings[21] = decryptString(2111799840 - 18389, 2111799840 - 761, (int) seed);
        encryptedStrings[22] = decryptString(2111799840 - 18392, 2111799840 - 9004, (int) seed);
        encryptedStrings[23] = decryptString(2111799840 - 18391, -2111799840 - -6614, (int) seed);
        encryptedStrings[24] = decryptString(2111799840 - 18394, 2111799840 - 17856, (int) seed);
        encryptedStrings[25] = decryptString(2111799840 - 18393, 2111799840 - 14870, (int) seed);
        encryptedStrings[26] = decryptString(2111799840 - 18396, -2111799840 - -14536, (int) seed);
        encryptedStrings[27] = decryptString(2111799840 - 18395, -2111799840 - -22854, (int) seed);
        encryptedStrings[28] = decryptString(2111799840 - 18398, 2111799840 - 17549, (int) seed);
        encryptedStrings[29] = decryptString(2111799840 - 18397, -2111799840 - -32031, (int) seed);
        encryptedStrings[30] = decryptString(2111799840 - 18400, 2111799840 - 15546, (int) seed);
        encryptedStrings[31] = decryptString(2111799840 - 18399, 2111799840 - 1955, (int) seed);
        encryptedStrings[32] = decryptString(2111799840 - 18338, 2111799840 - 7716, (int) seed);
        encryptedStrings[33] = decryptString(2111799840 - 18337, -2111799840 - -26429, (int) seed);
        encryptedStrings[34] = decryptString(2111799840 - 18340, -2111799840 - -7000, (int) seed);
        encryptedStrings[35] = decryptString(2111799840 - 18339, -2111799840 - -2776, (int) seed);
        encryptedStrings[36] = decryptString(2111799840 - 18342, 2111799840 - 7473, (int) seed);
        encryptedStrings[37] = decryptString(2111799840 - 18341, -2111799840 - -25503, (int) seed);
        encryptedStrings[38] = decryptString(2111799840 - 18344, -2111799840 - -18421, (int) seed);
        encryptedStrings[39] = decryptString(2111799840 - 18343, 2111799840 - 10372, (int) seed);
        encryptedStrings[40] = decryptString(2111799840 - 18346, 2111799840 - 24407, (int) seed);
        encryptedStrings[41] = decryptString(2111799840 - 18345, -2111799840 - -6617, (int) seed);
        encryptedStrings[42] = decryptString(2111799840 - 18348, -2111799840 - -30633, (int) seed);
        encryptedStrings[43] = decryptString(2111799840 - 18347, 2111799840 - 19757, (int) seed);
        encryptedStrings[44] = decryptString(2111799840 - 18350, 2111799840 - 27434, (int) seed);
        encryptedStrings[45] = decryptString(2111799840 - 18349, 2111799840 - 16702, (int) seed);
        encryptedStrings[46] = decryptString(2111799840 - 18352, 2111799840 - 23871, (int) seed);
        encryptedStrings[47] = decryptString(2111799840 - 18351, -2111799840 - -15173, (int) seed);
        encryptedStrings[48] = decryptString(2111799840 - 18354, 2111799840 - 11342, (int) seed);
        encryptedStrings[49] = decryptString(2111799840 - 18353, 2111799840 - 16981, (int) seed);
        encryptedStrings[50] = decryptString(2111799840 - 18356, 2111799840 - 17414, (int) seed);
        encryptedStrings[51] = decryptString(2111799840 - 18355, -2111799840 - -17230, (int) seed);
        encryptedStrings[52] = decryptString(2111799840 - 18358, 2111799840 - 1568, (int) seed);
        encryptedStrings[53] = decryptString(2111799840 - 18357, -2111799840 - -23124, (int) seed);
        encryptedStrings[54] = decryptString(2111799840 - 18360, 2111799840 - 938, (int) seed);
        encryptedStrings[55] = decryptString(2111799840 - 18359, -2111799840 - -31391, (int) seed);
        encryptedStrings[56] = decryptString(2111799840 - 18362, -2111799840 - -27691, (int) seed);
        encryptedStrings[57] = decryptString(2111799840 - 18361, 2111799840 - 6001, (int) seed);
        encryptedStrings[58] = decryptString(2111799840 - 18364, -2111799840 - -4949, (int) seed);
        encryptedStrings[59] = decryptString(2111799840 - 18363, -2111799840 - -15747, (int) seed);
        // (char) -32649 is the unsigned char 32887, so this line subtracts 32887 from 2111799840
        // rather than adding 32649.
        encryptedStrings[60] = decryptString(2111799840 - 18366, 2111799840 - (char) -32649, (int) seed);
        encryptedStrings[61] = decryptString(2111799840 - 18365, -2111799840 - -27300, (int) seed);
        encryptedStrings[62] = decryptString(2111799840 - 18368, -2111799840 - -4733, (int) seed);
        encryptedStrings[63] = decryptString(2111799840 - 18367, 2111799840 - 15594, (int) seed);
        encryptedStrings[64] = decryptString(2111799840 - 18434, 2111799840 - 20296, (int) seed);
        encryptedStrings[65] = decryptString(2111799840 - 18433, -2111799840 - -19653, (int) seed);
        encryptedStrings[66] = decryptString(2111799840 - 18436, 2111799840 - 27749, (int) seed);
        encryptedStrings[67] = decryptString(2111799840 - 18435, -2111799840 - -30527, (int) seed);
        encryptedStrings[68] = decryptString(2111799840 - 18438, 2111799840 - 7269, (int) seed);
        encryptedStrings[69] = decryptString(2111799840 - 18437, 2111799840 - 28217, (int) seed);
        encryptedStrings[70] = decryptString(2111799840 - 18440, 2111799840 - 32163, (int) seed);
        encryptedStrings[71] = decryptString(2111799840 - 18439, -2111799840 - -4605, (int) seed);
        encryptedStrings[72] = decryptString(2111799840 - 18442, 2111799840 - 18759, (int) seed);
        encryptedStrings[73] = decryptString(2111799840 - 18441, -2111799840 - -22930, (int) seed);
        encryptedStrings[74] = decryptString(2111799840 - 18444, 2111799840 - 9286, (int) seed);
        encryptedStrings[75] = decryptString(2111799840 - 18443, -2111799840 - -2834, (int) seed);
        encryptedStrings[76] = decryptString(2111799840 - 18446, -2111799840 - -25815, (int) seed);
        encryptedStrings[77] = decryptString(2111799840 - 18445, 2111799840 - 30786, (int) seed);
        encryptedStrings[78] = decryptString(2111799840 - 18448, 2111799840 - 24773, (int) seed);
        encryptedStrings[79] = decryptString(2111799840 - 18447, 2111799840 - 24398, (int) seed);
        encryptedStrings[80] = decryptString(2111799840 - 18450, -2111799840 - -16479, (int) seed);
        encryptedStrings[81] = decryptString(2111799840 - 18449, 2111799840 - 25651, (int) seed);
        encryptedStrings[82] = decryptString(2111799840 - 18452, 2111799840 - 24427, (int) seed);
        encryptedStrings[83] = decryptString(2111799840 - 18451, 2111799840 - 13410, (int) seed);
        encryptedStrings[84] = decryptString(2111799840 - 18454, 2111799840 - 9031, (int) seed);
        encryptedStrings[85] = decryptString(2111799840 - 18453, 2111799840 - 12974, (int) seed);
        encryptedStrings[86] = decryptString(2111799840 - 18456, 2111799840 - 16218, (int) seed);
        encryptedStrings[87] = decryptString(2111799840 - 18455, -2111799840 - -25880, (int) seed);
        encryptedStrings[88] = decryptString(2111799840 - 18458, 2111799840 - 3850, (int) seed);
        encryptedStrings[89] = decryptString(2111799840 - 18457, 2111799840 - 29475, (int) seed);
        encryptedStrings[90] = decryptString(2111799840 - 18460, -2111799840 - -9939, (int) seed);
        encryptedStrings[91] = decryptString(2111799840 - 18459, -2111799840 - -4615, (int) seed);
        encryptedStrings[92] = decryptString(2111799840 - 18462, -2111799840 - -21352, (int) seed);
        encryptedStrings[93] = decryptString(2111799840 - 18461, 2111799840 - 1567, (int) seed);
        encryptedStrings[94] = decryptString(2111799840 - 18464, 2111799840 - 8138, (int) seed);
        encryptedStrings[95] = decryptString(2111799840 - 18463, -2111799840 - -15805, (int) seed);
        encryptedStrings[96] = decryptString(2111799840 - 18402, -2111799840 - -27414, (int) seed);
        encryptedStrings[97] = decryptString(2111799840 - 18401, 2111799840 - 2151, (int) seed);
        encryptedStrings[98] = decryptString(2111799840 - 18404, -2111799840 - -20898, (int) seed);
        encryptedStrings[99] = decryptString(2111799840 - 18403, -2111799840 - -30485, (int) seed);
        encryptedStrings[100] = decryptString(2111799840 - 18406, -2111799840 - -8497, (int) seed);
        encryptedStrings[101] = decryptString(2111799840 - 18405, -2111799840 - -21297, (int) seed);
        encryptedStrings[102] = decryptString(2111799840 - 18408, -2111799840 - -6501, (int) seed);
        encryptedStrings[103] = decryptString(2111799840 - 18407, 2111799840 - 4235, (int) seed);
        encryptedStrings[104] = decryptString(2111799840 - 18410, -2111799840 - -24018, (int) seed);
        encryptedStrings[105] = decryptString(2111799840 - 18409, -2111799840 - -21407, (int) seed);
        encryptedStrings[106] = decryptString(2111799840 - 18412, -2111799840 - -2355, (int) seed);
        encryptedStrings[107] = decryptString(2111799840 - 18411, 2111799840 - 17176, (int) seed);
        encryptedStrings[108] = decryptString(2111799840 - 18414, 2111799840 - 14985, (int) seed);
        encryptedStrings[109] = decryptString(2111799840 - 18413, -2111799840 - -32309, (int) seed);
        encryptedStrings[110] = decryptString(2111799840 - 18416, 2111799840 - 16758, (int) seed);
        encryptedStrings[111] = decryptString(2111799840 - 18415, -2111799840 - -28119, (int) seed);
        encryptedStrings[112] = decryptString(2111799840 - 18418, -2111799840 - -24803, (int) seed);
        encryptedStrings[113] = decryptString(2111799840 - 18417, -2111799840 - -29822, (int) seed);
        encryptedStrings[114] = decryptString(2111799840 - 18420, 2111799840 - 32298, (int) seed);
        encryptedStrings[115] = decryptString(2111799840 - 18419, -2111799840 - -28182, (int) seed);
        encryptedStrings[116] = decryptString(2111799840 - 18422, -2111799840 - -26517, (int) seed);
        encryptedStrings[117] = decryptString(2111799840 - 18421, -2111799840 - -29178, (int) seed);
        encryptedStrings[118] = decryptString(2111799840 - 18424, 2111799840 - 12224, (int) seed);
        encryptedStrings[119] = decryptString(2111799840 - 18423, -2111799840 - -30703, (int) seed);
        encryptedStrings[120] = decryptString(2111799840 - 18426, -2111799840 - -1427, (int) seed);
        encryptedStrings[121] = decryptString(2111799840 - 18425, 2111799840 - 15791, (int) seed);
        encryptedStrings[122] = decryptString(2111799840 - 18428, -2111799840 - -20574, (int) seed);
        encryptedStrings[123] = decryptString(2111799840 - 18427, 2111799840 - 20636, (int) seed);
        encryptedStrings[124] = decryptString(2111799840 - 18430, -2111799840 - -3995, (int) seed);
        encryptedStrings[125] = decryptString(2111799840 - 18429, -2111799840 - -6270, (int) seed);
        encryptedStrings[126] = decryptString(2111799840 - 18432, 2111799840 - 17053, (int) seed);
        encryptedStrings[127] = decryptString(2111799840 - 18431, -2111799840 - -22442, (int) seed);
        encryptedStrings[128] = decryptString(2111799840 - 18242, 2111799840 - 7502, (int) seed);
        encryptedStrings[129] = decryptString(2111799840 - 18241, 2111799840 - 9295, (int) seed);
        encryptedStrings[130] = decryptString(2111799840 - 18244, 2111799840 - 23777, (int) seed);
        encryptedStrings[131] = decryptString(2111799840 - 18243, 2111799840 - 28815, (int) seed);
        encryptedStrings[132] = decryptString(2111799840 - 18246, 2111799840 - 31078, (int) seed);
        encryptedStrings[133] = decryptString(2111799840 - 18245, -2111799840 - -31162, (int) seed);
        encryptedStrings[134] = decryptString(2111799840 - 18248, 2111799840 - 23256, (int) seed);
        encryptedStrings[135] = decryptString(2111799840 - 18247, -2111799840 - -18576, (int) seed);
        encryptedStrings[136] = decryptString(2111799840 - 18250, 2111799840 - 5655, (int) seed);
        encryptedStrings[137] = decryptString(2111799840 - 18249, -2111799840 - -23172, (int) seed);
        encryptedStrings[138] = decryptString(2111799840 - 18252, -2111799840 - -11532, (int) seed);
        encryptedStrings[139] = decryptString(2111799840 - 18251, 2111799840 - 23949, (int) seed);
        encryptedStrings[140] = decryptString(2111799840 - 18254, 2111799840 - 30102, (int) seed);
        encryptedStrings[141] = decryptString(2111799840 - 18253, 2111799840 - 11398, (int) seed);
        encryptedStrings[142] = decryptString(2111799840 - 18256, -2111799840 - -19536, (int) seed);
        encryptedStrings[143] = decryptString(2111799840 - 18255, 2111799840 - 32110, (int) seed);
        encryptedStrings[144] = decryptString(2111799840 - 18258, -2111799840 - -21764, (int) seed);
        encryptedStrings[145] = decryptString(2111799840 - 18257, -2111799840 - -28875, (int) seed);
        encryptedStrings[146] = decryptString(2111799840 - 18260, -2111799840 - -26584, (int) seed);
        encryptedStrings[147] = decryptString(2111799840 - 18259, 2111799840 - 14999, (int) seed);
        encryptedStrings[148] = decryptString(2111799840 - 18262, -2111799840 - -17024, (int) seed);
        encryptedStrings[149] = decryptString(2111799840 - 18261, -2111799840 - -25370, (int) seed);
        encryptedStrings[150] = decryptString(2111799840 - 18264, -2111799840 - -22810, (int) seed);
        encryptedStrings[151] = decryptString(2111799840 - 18263, 2111799840 - 12682, (int) seed);
        encryptedStrings[152] = decryptString(2111799840 - 18266, 2111799840 - 10083, (int) seed);
        encryptedStrings[153] = decryptString(2111799840 - 18265, -2111799840 - -3811, (int) seed);
        encryptedStrings[154] = decryptString(2111799840 - 18268, 2111799840 - 19443, (int) seed);
        encryptedStrings[155] = decryptString(2111799840 - 18267, -2111799840 - -25142, (int) seed);
        encryptedStrings[156] = decryptString(2111799840 - 18270, 2111799840 - 24147, (int) seed);
        encryptedStrings[157] = decryptString(2111799840 - 18269, 2111799840 - 26752, (int) seed);
        encryptedStrings[158] = decryptString(2111799840 - 18272, -2111799840 - -21818, (int) seed);
        encryptedStrings[159] = decryptString(2111799840 - 18271, 2111799840 - 26959, (int) seed);
        encryptedStrings[160] = decryptString(2111799840 - 18210, 2111799840 - 6879, (int) seed);
        encryptedStrings[161] = decryptString(2111799840 - 18209, 2111799840 - 20966, (int) seed);
        encryptedStrings[162] = decryptString(2111799840 - 18212, 2111799840 - 25047, (int) seed);
        encryptedStrings[163] = decryptString(2111799840 - 18211, -2111799840 - -4453, (int) seed);
        encryptedStrings[164] = decryptString(2111799840 - 18214, -2111799840 - -20997, (int) seed);
        encryptedStrings[165] = decryptString(2111799840 - 18213, 2111799840 - 9284, (int) seed);
        encryptedStrings[166] = decryptString(2111799840 - 18216, 2111799840 - 31725, (int) seed);
        encryptedStrings[167] = decryptString(2111799840 - 18215, 2111799840 - 21629, (int) seed);
        encryptedStrings[168] = decryptString(2111799840 - 18218, 2111799840 - 29176, (int) seed);
        encryptedStrings[169] = decryptString(2111799840 - 18217, 2111799840 - 15505, (int) seed);
        encryptedStrings[170] = decryptString(2111799840 - 18220, -2111799840 - -24013, (int) seed);
        encryptedStrings[171] = decryptString(2111799840 - 18219, 2111799840 - 14590, (int) seed);
        encryptedStrings[172] = decryptString(2111799840 - 18222, -2111799840 - -20905, (int) seed);
        encryptedStrings[173] = decryptString(2111799840 - 18221, -2111799840 - -31087, (int) seed);
        encryptedStrings[174] = decryptString(2111799840 - 18224, -2111799840 - -560, (int) seed);
        encryptedStrings[175] = decryptString(2111799840 - 18223, -2111799840 - -24757, (int) seed);
        encryptedStrings[176] = decryptString(2111799840 - 18226, 2111799840 - 1827, (int) seed);
        encryptedStrings[177] = decryptString(2111799840 - 18225, -2111799840 - -25268, (int) seed);
        encryptedStrings[178] = decryptString(2111799840 - 18228, 2111799840 - 15281, (int) seed);
        encryptedStrings[179] = decryptString(2111799840 - 18227, -2111799840 - -29167, (int) seed);
        encryptedStrings[180] = decryptString(2111799840 - 18230, -2111799840 - -8544, (int) seed);
        encryptedStrings[181] = decryptString(2111799840 - 18229, 2111799840 - 21212, (int) seed);
        encryptedStrings[182] = decryptString(2111799840 - 18232, -2111799840 - -23780, (int) seed);
        encryptedStrings[183] = decryptString(2111799840 - 18231, -2111799840 - -6804, (int) seed);
        encryptedStrings[184] = decryptString(2111799840 - 18234, 2111799840 - 19454, (int) seed);
        encryptedStrings[185] = decryptString(2111799840 - 18233, 2111799840 - 8942, (int) seed);
        encryptedStrings[186] = decryptString(2111799840 - 18236, 2111799840 - 12540, (int) seed);
        encryptedStrings[187] = decryptString(2111799840 - 18235, 2111799840 - 20493, (int) seed);
        encryptedStrings[188] = decryptString(2111799840 - 18238, -2111799840 - -29420, (int) seed);
        encryptedStrings[189] = decryptString(2111799840 - 18237, 2111799840 - 23248, (int) seed);
        encryptedStrings[190] = decryptString(2111799840 - 18240, 2111799840 - 27373, (int) seed);
        encryptedStrings[191] = decryptString(2111799840 - 18239, -2111799840 - -24360, (int) seed);
        encryptedStrings[192] = decryptString(2111799840 - 18306, 2111799840 - 25590, (int) seed);
        encryptedStrings[193] = decryptString(2111799840 - 18305, -2111799840 - -3955, (int) seed);
        encryptedStrings[194] = decryptString(2111799840 - 18308, -2111799840 - -4651, (int) seed);
        encryptedStrings[195] = decryptString(2111799840 - 18307, -2111799840 - -9702, (int) seed);
        encryptedStrings[196] = decryptString(2111799840 - 18310, -2111799840 - -12423, (int) seed);
        encryptedStrings[197] = decryptString(2111799840 - 18309, -2111799840 - -3814, (int) seed);
        encryptedStrings[198] = decryptString(2111799840 - 18312, -2111799840 - -12869, (int) seed);
        encryptedStrings[199] = decryptString(2111799840 - 18311, -2111799840 - -8831, (int) seed);
        encryptedStrings[200] = decryptString(2111799840 - 18314, 2111799840 - 26189, (int) seed);
        encryptedStrings[201] = decryptString(2111799840 - 18313, -2111799840 - -16824, (int) seed);
        encryptedStrings[202] = decryptString(2111799840 - 18316, 2111799840 - 15995, (int) seed);
        encryptedStrings[203] = decryptString(2111799840 - 18315, -2111799840 - -5862, (int) seed);
        encryptedStrings[204] = decryptString(2111799840 - 18318, -2111799840 - -17578, (int) seed);
        encryptedStrings[205] = decryptString(2111799840 - 18317, -2111799840 - -19613, (int) seed);
        encryptedStrings[206] = decryptString(2111799840 - 18320, -2111799840 - -19772, (int) seed);
        encryptedStrings[207] = decryptString(2111799840 - 18319, 2111799840 - 17517, (int) seed);
        encryptedStrings[208] = decryptString(2111799840 - 18322, -2111799840 - -3120, (int) seed);
        encryptedStrings[209] = decryptString(2111799840 - 18321, -2111799840 - -26804, (int) seed);
        encryptedStrings[210] = decryptString(2111799840 - 18324, 2111799840 - 10277, (int) seed);
        encryptedStrings[211] = decryptString(2111799840 - 18323, -2111799840 - -19211, (int) seed);
        encryptedStrings[212] = decryptString(2111799840 - 18326, 2111799840 - 10892, (int) seed);
        encryptedStrings[213] = decryptString(2111799840 - 18325, 2111799840 - 26472, (int) seed);
        encryptedStrings[214] = decryptString(2111799840 - 18328, -2111799840 - -14428, (int) seed);
        encryptedStrings[215] = decryptString(2111799840 - 18327, -2111799840 - -19902, (int) seed);
        encryptedStrings[216] = decryptString(2111799840 - 18330, 2111799840 - 30808, (int) seed);
        encryptedStrings[217] = decryptString(2111799840 - 18329, -2111799840 - -20538, (int) seed);
        encryptedStrings[218] = decryptString(2111799840 - 18332, -2111799840 - -3306, (int) seed);
        encryptedStrings[219] = decryptString(2111799840 - 18331, -2111799840 - -18492, (int) seed);
        encryptedStrings[220] = decryptString(2111799840 - 18334, -2111799840 - -7220, (int) seed);
        encryptedStrings[221] = decryptString(2111799840 - 18333, 2111799840 - 20487, (int) seed);
        // (char) -32364 is 33172, so the second argument here is 2111799840 - 33172.
        encryptedStrings[222] = decryptString(2111799840 - 18336, 2111799840 - (char) -32364, (int) seed);
        encryptedStrings[223] = decryptString(2111799840 - 18335, 2111799840 - 11668, (int) seed);
        encryptedStrings[224] = decryptString(2111799840 - 18274, -2111799840 - -11604, (int) seed);
        encryptedStrings[225] = decryptString(2111799840 - 18273, -2111799840 - -15522, (int) seed);
        encryptedStrings[226] = decryptString(2111799840 - 18276, 2111799840 - 22865, (int) seed);
        encryptedStrings[227] = decryptString(2111799840 - 18275, 2111799840 - 31495, (int) seed);
        encryptedStrings[228] = decryptString(2111799840 - 18278, 2111799840 - 23880, (int) seed);
        encryptedStrings[229] = decryptString(2111799840 - 18277, -2111799840 - -20457, (int) seed);
        encryptedStrings[230] = decryptString(2111799840 - 18280, -2111799840 - -18658, (int) seed);
        encryptedStrings[231] = decryptString(2111799840 - 18279, 2111799840 - 14155, (int) seed);
        encryptedStrings[232] = decryptString(2111799840 - 18282, 2111799840 - 12968, (int) seed);
        encryptedStrings[233] = decryptString(2111799840 - 18281, -2111799840 - -10188, (int) seed);
        encryptedStrings[234] = decryptString(2111799840 - 18284, -2111799840 - -20718, (int) seed);
        encryptedStrings[235] = decryptString(2111799840 - 18283, 2111799840 - 10915, (int) seed);
        encryptedStrings[236] = decryptString(2111799840 - 18286, -2111799840 - -28314, (int) seed);
        encryptedStrings[237] = decryptString(2111799840 - 18285, -2111799840 - -3432, (int) seed);
        encryptedStrings[238] = decryptString(2111799840 - 18288, -2111799840 - -18111, (int) seed);
        encryptedStrings[239] = decryptString(2111799840 - 18287, 2111799840 - 26708, (int) seed);
        encryptedStrings[240] = decryptString(2111799840 - 18290, -2111799840 - -7539, (int) seed);
        encryptedStrings[241] = decryptString(2111799840 - 18289, -2111799840 - -29354, (int) seed);
        encryptedStrings[242] = decryptString(2111799840 - 18292, 2111799840 - 30837, (int) seed);
        encryptedStrings[243] = decryptString(2111799840 - 18291, -2111799840 - -29300, (int) seed);
        encryptedStrings[244] = decryptString(2111799840 - 18294, -2111799840 - -2626, (int) seed);
        encryptedStrings[245] = decryptString(2111799840 - 18293, 2111799840 - 3060, (int) seed);
        encryptedStrings[246] = decryptString(2111799840 - 18296, -2111799840 - -17313, (int) seed);
        encryptedStrings[247] = decryptString(2111799840 - 18295, 2111799840 - 11430, (int) seed);
        encryptedStrings[248] = decryptString(2111799840 - 18298, -2111799840 - -25016, (int) seed);
        encryptedStrings[249] = decryptString(2111799840 - 18297, -2111799840 - -22524, (int) seed);
        encryptedStrings[250] = decryptString(2111799840 - 18300, 2111799840 - 31993, (int) seed);
        encryptedStrings[251] = decryptString(2111799840 - 18299, 2111799840 - 5623, (int) seed);
        encryptedStrings[252] = decryptString(2111799840 - 18302, 2111799840 - 21220, (int) seed);
        encryptedStrings[253] = decryptString(2111799840 - 18301, -2111799840 - -16632, (int) seed);
        encryptedStrings[254] = decryptString(2111799840 - 18304, -2111799840 - -25130, (int) seed);
        encryptedStrings[255] = decryptString(2111799840 - 18303, 2111799840 - 5478, (int) seed);
        encryptedStrings[256] = decryptString(2111799840 - 18114, 2111799840 - 14948, (int) seed);
        encryptedStrings[257] = decryptString(2111799840 - 18113, 2111799840 - 13765, (int) seed);
        encryptedStrings[258] = decryptString(2111799840 - 18116, 2111799840 - 2081, (int) seed);
        encryptedStrings[259] = decryptString(2111799840 - 18115, 2111799840 - 8060, (int) seed);
        encryptedStrings[260] = decryptString(2111799840 - 18118, 2111799840 - 16070, (int) seed);
        encryptedStrings[261] = decryptString(2111799840 - 18117, 2111799840 - 21577, (int) seed);
        encryptedStrings[262] = decryptString(2111799840 - 18120, -2111799840 - -12163, (int) seed);
        encryptedStrings[263] = decryptString(2111799840 - 18119, -2111799840 - -1545, (int) seed);
        encryptedStrings[264] = decryptString(2111799840 - 18122, 2111799840 - 4447, (int) seed);
        encryptedStrings[265] = decryptString(2111799840 - 18121, 2111799840 - 23637, (int) seed);
        encryptedStrings[266] = decryptString(2111799840 - 18124, -2111799840 - -29625, (int) seed);
        encryptedStrings[267] = decryptString(2111799840 - 18123, 2111799840 - 1535, (int) seed);
        encryptedStrings[268] = decryptString(2111799840 - 18126, 2111799840 - 31138, (int) seed);
        encryptedStrings[269] = decryptString(2111799840 - 18125, -2111799840 - -8546, (int) seed);
        encryptedStrings[270] = decryptString(2111799840 - 18128, -2111799840 - -19726, (int) seed);
        encryptedStrings[271] = decryptString(2111799840 - 18127, 2111799840 - 8079, (int) seed);
        encryptedStrings[272] = decryptString(2111799840 - 18130, -2111799840 - -3303, (int) seed);
        encryptedStrings[273] = decryptString(2111799840 - 18129, 2111799840 - 17840, (int) seed);
        encryptedStrings[274] = decryptString(2111799840 - 18132, -2111799840 - -16063, (int) seed);
        encryptedStrings[275] = decryptString(2111799840 - 18131, -2111799840 - -25373, (int) seed);
        encryptedStrings[276] = decryptString(2111799840 - 18134, -2111799840 - -10877, (int) seed);
        encryptedStrings[277] = decryptString(2111799840 - 18133, -2111799840 - -3935, (int) seed);
        encryptedStrings[278] = decryptString(2111799840 - 18136, -2111799840 - -27660, (int) seed);
        encryptedStrings[279] = decryptString(2111799840 - 18135, 2111799840 - 1014, (int) seed);
        encryptedStrings[280] = decryptString(2111799840 - 18138, -2111799840 - -13117, (int) seed);
        encryptedStrings[281] = decryptString(2111799840 - 18137, -2111799840 - -9661, (int) seed);
        encryptedStrings[282] = decryptString(2111799840 - 18140, -2111799840 - -2057, (int) seed);
        encryptedStrings[283] = decryptString(2111799840 - 18139, 2111799840 - 23693, (int) seed);
        encryptedStrings[284] = decryptString(2111799840 - 18142, -2111799840 - -16644, (int) seed);
        encryptedStrings[285] = decryptString(2111799840 - 18141, -2111799840 - -10872, (int) seed);
        encryptedStrings[286] = decryptString(2111799840 - 18144, -2111799840 - -17456, (int) seed);
        encryptedStrings[287] = decryptString(2111799840 - 18143, 2111799840 - 10525, (int) seed);
        encryptedStrings[288] = decryptString(2111799840 - 18082, -2111799840 - -20957, (int) seed);
        encryptedStrings[289] = decryptString(2111799840 - 18081, 2111799840 - 27892, (int) seed);
        encryptedStrings[290] = decryptString(2111799840 - 18084, 2111799840 - 16253, (int) seed);
        encryptedStrings[291] = decryptString(2111799840 - 18083, 2111799840 - 1723, (int) seed);
        encryptedStrings[292] = decryptString(2111799840 - 18086, -2111799840 - -2423, (int) seed);
        encryptedStrings[293] = decryptString(2111799840 - 18085, 2111799840 - 1773, (int) seed);
        // (char) -32621 is 32915, so the second argument is 2111799840 - 32915.
        encryptedStrings[294] = decryptString(2111799840 - 18088, 2111799840 - (char) -32621, (int) seed);
        encryptedStrings[295] = decryptString(2111799840 - 18087, -2111799840 - -6146, (int) seed);
        encryptedStrings[296] = decryptString(2111799840 - 18090, -2111799840 - -12143, (int) seed);
        encryptedStrings[297] = decryptString(2111799840 - 18089, 2111799840 - 26554, (int) seed);
        encryptedStrings[298] = decryptString(2111799840 - 18092, 2111799840 - 12539, (int) seed);
        encryptedStrings[299] = decryptString(2111799840 - 18091, -2111799840 - -10883, (int) seed);
        encryptedStrings[300] = decryptString(2111799840 - 18094, -2111799840 - -21744, (int) seed);
        encryptedStrings[301] = decryptString(2111799840 - 18093, -2111799840 - -2628, (int) seed);
        encryptedStrings[302] = decryptString(2111799840 - 18096, 2111799840 - 21450, (int) seed);
        encryptedStrings[303] = decryptString(2111799840 - 18095, -2111799840 - -9405, (int) seed);
        encryptedStrings[304] = decryptString(2111799840 - 18098, 2111799840 - 19147, (int) seed);
        encryptedStrings[305] = decryptString(2111799840 - 18097, -2111799840 - -16290, (int) seed);
        encryptedStrings[306] = decryptString(2111799840 - 18100, 2111799840 - 9377, (int) seed);
        encryptedStrings[307] = decryptString(2111799840 - 18099, 2111799840 - 28522, (int) seed);
        encryptedStrings[308] = decryptString(2111799840 - 18102, -2111799840 - -13875, (int) seed);
        encryptedStrings[309] = decryptString(2111799840 - 18101, 2111799840 - 29954, (int) seed);
        encryptedStrings[310] = decryptString(2111799840 - 18104, 2111799840 - 7148, (int) seed);
        encryptedStrings[311] = decryptString(2111799840 - 18103, 2111799840 - 18153, (int) seed);
        encryptedStrings[312] = decryptString(2111799840 - 18106, 2111799840 - 3106, (int) seed);
        encryptedStrings[313] = decryptString(2111799840 - 18105, -2111799840 - -10970, (int) seed);
        encryptedStrings[314] = decryptString(2111799840 - 18108, 2111799840 - 906, (int) seed);
        encryptedStrings[315] = decryptString(2111799840 - 18107, -2111799840 - -16727, (int) seed);
        encryptedStrings[316] = decryptString(2111799840 - 18110, -2111799840 - -17749, (int) seed);
        encryptedStrings[317] = decryptString(2111799840 - 18109, 2111799840 - 5865, (int) seed);
        encryptedStrings[318] = decryptString(2111799840 - 18112, 2111799840 - 27829, (int) seed);
        encryptedStrings[319] = decryptString(2111799840 - 18111, 2111799840 - 23824, (int) seed);
        encryptedStrings[320] = decryptString(2111799840 - 18178, 2111799840 - 6579, (int) seed);
        encryptedStrings[321] = decryptString(2111799840 - 18177, 2111799840 - 9717, (int) seed);
        encryptedStrings[322] = decryptString(2111799840 - 18180, -2111799840 - -26808, (int) seed);
        encryptedStrings[323] = decryptString(2111799840 - 18179, -2111799840 - -23771, (int) seed);
        encryptedStrings[324] = decryptString(2111799840 - 18182, 2111799840 - 6959, (int) seed);
        encryptedStrings[325] = decryptString(2111799840 - 18181, 2111799840 - 7048, (int) seed);
        encryptedStrings[326] = decryptString(2111799840 - 18184, -2111799840 - -8510, (int) seed);
        encryptedStrings[327] = decryptString(2111799840 - 18183, 2111799840 - 9992, (int) seed);
        encryptedStrings[328] = decryptString(2111799840 - 18186, 2111799840 - 18691, (int) seed);
        encryptedStrings[329] = decryptString(2111799840 - 18185, 2111799840 - 12043, (int) seed);
        encryptedStrings[330] = decryptString(2111799840 - 18188, 2111799840 - 6979, (int) seed);
        encryptedStrings[331] = decryptString(2111799840 - 18187, -2111799840 - -6205, (int) seed);
        encryptedStrings[332] = decryptString(2111799840 - 18190, 2111799840 - 8941, (int) seed);
        encryptedStrings[333] = decryptString(2111799840 - 18189, 2111799840 - 18793, (int) seed);
        encryptedStrings[334] = decryptString(2111799840 - 18192, 2111799840 - 15840, (int) seed);
        encryptedStrings[335] = decryptString(2111799840 - 18191, 2111799840 - 10344, (int) seed);
        encryptedStrings[336] = decryptString(2111799840 - 18194, -2111799840 - -15437, (int) seed);
        encryptedStrings[337] = decryptString(2111799840 - 18193, 2111799840 - 25600, (int) seed);
        encryptedStrings[338] = decryptString(2111799840 - 18196, 2111799840 - 5813, (int) seed);
        encryptedStrings[339] = decryptString(2111799840 - 18195, 2111799840 - 21914, (int) seed);
        encryptedStrings[340] = decryptString(2111799840 - 18198, -2111799840 - -2196, (int) seed);
        encryptedStrings[341] = decryptString(2111799840 - 18197, 2111799840 - 23478, (int) seed);
        encryptedStrings[342] = decryptString(2111799840 - 18200, 2111799840 - 25195, (int) seed);
        encryptedStrings[343] = decryptString(2111799840 - 18199, -2111799840 - -20657, (int) seed);
        encryptedStrings[344] = decryptString(2111799840 - 18202, 2111799840 - 11796, (int) seed);
        encryptedStrings[345] = decryptString(2111799840 - 18201, 2111799840 - 11532, (int) seed);
        encryptedStrings[346] = decryptString(2111799840 - 18204, -2111799840 - -1513, (int) seed);
        encryptedStrings[347] = decryptString(2111799840 - 18203, -2111799840 - -12410, (int) seed);
        encryptedStrings[348] = decryptString(2111799840 - 18206, -2111799840 - -20711, (int) seed);
        encryptedStrings[349] = decryptString(2111799840 - 18205, -2111799840 - -13214, (int) seed);
        encryptedStrings[350] = decryptString(2111799840 - 18208, -2111799840 - -1842, (int) seed);
        encryptedStrings[351] = decryptString(2111799840 - 18207, 2111799840 - 25665, (int) seed);
        encryptedStrings[352] = decryptString(2111799840 - 18146, -2111799840 - -18232, (int) seed);
        encryptedStrings[353] = decryptString(2111799840 - 18145, -2111799840 - -27407, (int) seed);
        encryptedStrings[354] = decryptString(2111799840 - 18148, 2111799840 - 20500, (int) seed);
        encryptedStrings[355] = decryptString(2111799840 - 18147, 2111799840 - 26546, (int) seed);
        encryptedStrings[356] = decryptString(2111799840 - 18150, 2111799840 - 1126, (int) seed);
        encryptedStrings[357] = decryptString(2111799840 - 18149, 2111799840 - 27285, (int) seed);
        encryptedStrings[358] = decryptString(2111799840 - 18152, -2111799840 - -11483, (int) seed);
        encryptedStrings[359] = decryptString(2111799840 - 18151, 2111799840 - 22254, (int) seed);
        encryptedStrings[360] = decryptString(2111799840 - 18154, -2111799840 - -4048, (int) seed);
        encryptedStrings[361] = decryptString(2111799840 - 18153, -2111799840 - -966, (int) seed);
        encryptedStrings[362] = decryptString(2111799840 - 18156, 2111799840 - 3189, (int) seed);
        encryptedStrings[363] = decryptString(2111799840 - 18155, 2111799840 - 10797, (int) seed);
        encryptedStrings[364] = decryptString(2111799840 - 18158, -2111799840 - -7644, (int) seed);
        encryptedStrings[365] = decryptString(2111799840 - 18157, 2111799840 - 30703, (int) seed);
        encryptedStrings[366] = decryptString(2111799840 - 18160, -2111799840 - -10102, (int) seed);
        encryptedStrings[367] = decryptString(2111799840 - 18159, -2111799840 - -14971, (int) seed);
        encryptedStrings[368] = decryptString(2111799840 - 18162, -2111799840 - -22317, (int) seed);
        encryptedStrings[369] = decryptString(2111799840 - 18161, -2111799840 - -8511, (int) seed);
        encryptedStrings[370] = decryptString(2111799840 - 18164, -2111799840 - -27698, (int) seed);
        encryptedStrings[371] = decryptString(2111799840 - 18163, 2111799840 - 21731, (int) seed);
        encryptedStrings[372] = decryptString(2111799840 - 18166, 2111799840 - 11855, (int) seed);
        encryptedStrings[373] = decryptString(2111799840 - 18165, -2111799840 - -11977, (int) seed);
        encryptedStrings[374] = decryptString(2111799840 - 18168, 2111799840 - 4165, (int) seed);
        encryptedStrings[375] = decryptString(2111799840 - 18167, 2111799840 - 981, (int) seed);
        encryptedStrings[376] = decryptString(2111799840 - 18170, 2111799840 - 4674, (int) seed);
        encryptedStrings[377] = decryptString(2111799840 - 18169, 2111799840 - 22540, (int) seed);
        encryptedStrings[378] = decryptString(2111799840 - 18172, 2111799840 - 16172, (int) seed);
        encryptedStrings[379] = decryptString(2111799840 - 18171, 2111799840 - 30200, (int) seed);
        encryptedStrings[380] = decryptString(2111799840 - 18174, 2111799840 - 28362, (int) seed);
        encryptedStrings[381] = decryptString(2111799840 - 18173, 2111799840 - 8540, (int) seed);
        encryptedStrings[382] = decryptString(2111799840 - 18176, 2111799840 - 2800, (int) seed);
        encryptedStrings[383] = decryptString(2111799840 - 18175, 2111799840 - 11725, (int) seed);
        encryptedStrings[384] = decryptString(2111799840 - 17986, -2111799840 - -15981, (int) seed);
        encryptedStrings[385] = decryptString(2111799840 - 17985, -2111799840 - -21714, (int) seed);
        encryptedStrings[386] = decryptString(2111799840 - 17988, -2111799840 - -24691, (int) seed);
        encryptedStrings[387] = decryptString(2111799840 - 17987, 2111799840 - 5513, (int) seed);
        encryptedStrings[388] = decryptString(2111799840 - 17990, -2111799840 - -10966, (int) seed);
        encryptedStrings[389] = decryptString(2111799840 - 17989, -2111799840 - -11574, (int) seed);
        encryptedStrings[390] = decryptString(2111799840 - 17992, -2111799840 - -10790, (int) seed);
        encryptedStrings[391] = decryptString(2111799840 - 17991, 2111799840 - 22911, (int) seed);
        encryptedStrings[392] = decryptString(2111799840 - 17994, -2111799840 - -18562, (int) seed);
        encryptedStrings[393] = decryptString(2111799840 - 17993, 2111799840 - 28062, (int) seed);
        encryptedStrings[394] = decryptString(2111799840 - 17996, 2111799840 - 29320, (int) seed);
        encryptedStrings[395] = decryptString(2111799840 - 17995, -2111799840 - -28107, (int) seed);
        encryptedStrings[396] = decryptString(2111799840 - 17998, 2111799840 - 6250, (int) seed);
        encryptedStrings[397] = decryptString(2111799840 - 17997, -2111799840 - -16160, (int) seed);
        encryptedStrings[398] = decryptString(2111799840 - 18000, -2111799840 - -12973, (int) seed);
        encryptedStrings[399] = decryptString(2111799840 - 17999, -2111799840 - -26007, (int) seed);
        encryptedStrings[400] = decryptString(2111799840 - 18002, 2111799840 - 13032, (int) seed);
        encryptedStrings[401] = decryptString(2111799840 - 18001, 2111799840 - 25829, (int) seed);
        encryptedStrings[402] = decryptString(2111799840 - 18004, -2111799840 - -14495, (int) seed);
        encryptedStrings[403] = decryptString(2111799840 - 18003, -2111799840 - -5163, (int) seed);
        encryptedStrings[404] = decryptString(2111799840 - 18006, -2111799840 - -22584, (int) seed);
        encryptedStrings[405] = decryptString(2111799840 - 18005, -2111799840 - -19968, (int) seed);
        encryptedStrings[406] = decryptString(2111799840 - 18008, -2111799840 - -8237, (int) seed);
        encryptedStrings[407] = decryptString(2111799840 - 18007, 2111799840 - 26034, (int) seed);
        encryptedStrings[408] = decryptString(2111799840 - 18010, -2111799840 - -24706, (int) seed);
        encryptedStrings[409] = decryptString(2111799840 - 18009, 2111799840 - 10859, (int) seed);
        encryptedStrings[410] = decryptString(2111799840 - 18012, 2111799840 - 16814, (int) seed);
        encryptedStrings[411] = decryptString(2111799840 - 18011, 2111799840 - 21370, (int) seed);
        encryptedStrings[412] = decryptString(2111799840 - 18014, 2111799840 - 13774, (int) seed);
        encryptedStrings[413] = decryptString(2111799840 - 18013, 2111799840 - 20564, (int) seed);
        encryptedStrings[414] = decryptString(2111799840 - 18016, -2111799840 - -5166, (int) seed);
        encryptedStrings[415] = decryptString(2111799840 - 18015, 2111799840 - 5749, (int) seed);
        encryptedStrings[416] = decryptString(2111799840 - 17954, 2111799840 - 20558, (int) seed);
        encryptedStrings[417] = decryptString(2111799840 - 17953, 2111799840 - 9566, (int) seed);
        encryptedStrings[418] = decryptString(2111799840 - 17956, -2111799840 - -23795, (int) seed);
        encryptedStrings[419] = decryptString(2111799840 - 17955, -2111799840 - -26031, (int) seed);
        encryptedStrings[420] = decryptString(2111799840 - 17958, -2111799840 - -14460, (int) seed);
        encryptedStrings[421] = decryptString(2111799840 - 17957, 2111799840 - 14315, (int) seed);
        encryptedStrings[422] = decryptString(2111799840 - 17960, -2111799840 - -13301, (int) seed);
        encryptedStrings[423] = decryptString(2111799840 - 17959, -2111799840 - -30190, (int) seed);
        encryptedStrings[424] = decryptString(2111799840 - 17962, -2111799840 - -17381, (int) seed);
        encryptedStrings[425] = decryptString(2111799840 - 17961, 2111799840 - 30718, (int) seed);
        encryptedStrings[426] = decryptString(2111799840 - 17964, -2111799840 - -23559, (int) seed);
        encryptedStrings[427] = decryptString(2111799840 - 17963, 2111799840 - 22976, (int) seed);
        encryptedStrings[428] = decryptString(2111799840 - 17966, -2111799840 - -30675, (int) seed);
        encryptedStrings[429] = decryptString(2111799840 - 17965, -2111799840 - -16521, (int) seed);
        encryptedStrings[430] = decryptString(2111799840 - 17968, -2111799840 - -27836, (int) seed);
        encryptedStrings[431] = decryptString(2111799840 - 17967, -2111799840 - -9205, (int) seed);
        // -(char) -32354 is -33182, so this argument works out to -2111799840 + 33182.
        encryptedStrings[432] = decryptString(2111799840 - 17970, -2111799840 - -(char) -32354, (int) seed);
        encryptedStrings[433] = decryptString(2111799840 - 17969, -2111799840 - -10958, (int) seed);
        encryptedStrings[434] = decryptString(2111799840 - 17972, -2111799840 - -1705, (int) seed);
        encryptedStrings[435] = decryptString(2111799840 - 17971, 2111799840 - 5481, (int) seed);
        encryptedStrings[436] = decryptString(2111799840 - 17974, -2111799840 - -21318, (int) seed);
        encryptedStrings[437] = decryptString(2111799840 - 17973, -2111799840 - -16173, (int) seed);
        encryptedStrings[438] = decryptString(2111799840 - 17976, -2111799840 - -28154, (int) seed);
        // (char) -32538 is 32998, so the second argument is 2111799840 - 32998.
        encryptedStrings[439] = decryptString(2111799840 - 17975, 2111799840 - (char) -32538, (int) seed);
        encryptedStrings[440] = decryptString(2111799840 - 17978, 2111799840 - 29773, (int) seed);
        encryptedStrings[441] = decryptString(2111799840 - 17977, 2111799840 - 23966, (int) seed);
        encryptedStrings[442] = decryptString(2111799840 - 17980, -2111799840 - -26103, (int) seed);
        encryptedStrings[443] = decryptString(2111799840 - 17979, 2111799840 - 19597, (int) seed);
        encryptedStrings[444] = decryptString(2111799840 - 17982, -2111799840 - -32728, (int) seed);
        encryptedStrings[445] = decryptString(2111799840 - 17981, -2111799840 - -20098, (int) seed);
        encryptedStrings[446] = decryptString(2111799840 - 17984, 2111799840 - 7178, (int) seed);
        encryptedStrings[447] = decryptString(2111799840 - 17983, -2111799840 - -5888, (int) seed);
        encryptedStrings[448] = decryptString(2111799840 - 18050, 2111799840 - 32261, (int) seed);
        encryptedStrings[449] = decryptString(2111799840 - 18049, 2111799840 - 16575, (int) seed);
        encryptedStrings[450] = decryptString(2111799840 - 18052, -2111799840 - -2771, (int) seed);
        encryptedStrings[451] = decryptString(2111799840 - 18051, -2111799840 - -4419, (int) seed);
        encryptedStrings[452] = decryptString(2111799840 - 18054, -2111799840 - -573, (int) seed);
        encryptedStrings[453] = decryptString(2111799840 - 18053, 2111799840 - 9480, (int) seed);
        encryptedStrings[454] = decryptString(2111799840 - 18056, 2111799840 - 7509, (int) seed);
        encryptedStrings[455] = decryptString(2111799840 - 18055, 2111799840 - 1041, (int) seed);
        encryptedStrings[456] = decryptString(2111799840 - 18058, -2111799840 - -18477, (int) seed);
        encryptedStrings[457] = decryptString(2111799840 - 18057, -2111799840 - -8671, (int) seed);
        encryptedStrings[458] = decryptString(2111799840 - 18060, -2111799840 - -11194, (int) seed);
        encryptedStrings[459] = decryptString(2111799840 - 18059, -2111799840 - -4080, (int) seed);
        encryptedStrings[460] = decryptString(2111799840 - 18062, -2111799840 - -15236, (int) seed);
        encryptedStrings[461] = decryptString(2111799840 - 18061, 2111799840 - 22869, (int) seed);
        encryptedStrings[462] = decryptString(2111799840 - 18064, 2111799840 - 11164, (int) seed);
        encryptedStrings[463] = decryptString(2111799840 - 18063, 2111799840 - 5140, (int) seed);
        encryptedStrings[464] = decryptString(2111799840 - 18066, -2111799840 - -24753, (int) seed);
        encryptedStrings[465] = decryptString(2111799840 - 18065, 2111799840 - 22899, (int) seed);
        encryptedStrings[466] = decryptString(2111799840 - 18068, -2111799840 - -20965, (int) seed);
        encryptedStrings[467] = decryptString(2111799840 - 18067, 2111799840 - 15563, (int) seed);
        encryptedStrings[468] = decryptString(2111799840 - 18070, -2111799840 - -10070, (int) seed);
        encryptedStrings[469] = decryptString(2111799840 - 18069, 2111799840 - 16284, (int) seed);
        encryptedStrings[470] = decryptString(2111799840 - 18072, 2111799840 - 24895, (int) seed);
        encryptedStrings[471] = decryptString(2111799840 - 18071, 2111799840 - 30527, (int) seed);
        encryptedStrings[472] = decryptString(2111799840 - 18074, 2111799840 - 1310, (int) seed);
        encryptedStrings[473] = decryptString(2111799840 - 18073, 2111799840 - 17057, (int) seed);
        encryptedStrings[474] = decryptString(2111799840 - 18076, 2111799840 - 3169, (int) seed);
        encryptedStrings[475] = decryptString(2111799840 - 18075, 2111799840 - 19828, (int) seed);
        encryptedStrings[476] = decryptString(2111799840 - 18078, 2111799840 - 22143, (int) seed);
        encryptedStrings[477] = decryptString(2111799840 - 18077, -2111799840 - -32182, (int) seed);
        encryptedStrings[478] = decryptString(2111799840 - 18080, -2111799840 - -26159, (int) seed);
        encryptedStrings[479] = decryptString(2111799840 - 18079, 2111799840 - 6713, (int) seed);
        encryptedStrings[480] = decryptString(2111799840 - 18018, -2111799840 - -28859, (int) seed);
        encryptedStrings[481] = decryptString(2111799840 - 18017, -2111799840 - -27877, (int) seed);
        encryptedStrings[482] = decryptString(2111799840 - 18020, 2111799840 - 18983, (int) seed);
        encryptedStrings[483] = decryptString(2111799840 - 18019, -2111799840 - -4577, (int) seed);
        encryptedStrings[484] = decryptString(2111799840 - 18022, -2111799840 - -27765, (int) seed);
        encryptedStrings[485] = decryptString(2111799840 - 18021, 2111799840 - 21811, (int) seed);
        encryptedStrings[486] = decryptString(2111799840 - 18024, -2111799840 - -30126, (int) seed);
        encryptedStrings[487] = decryptString(2111799840 - 18023, -2111799840 - -22771, (int) seed);
        encryptedStrings[488] = decryptString(2111799840 - 18026, 2111799840 - 26788, (int) seed);
        encryptedStrings[489] = decryptString(2111799840 - 18025, 2111799840 - 25970, (int) seed);
        encryptedStrings[490] = decryptString(2111799840 - 18028, 2111799840 - 20527, (int) seed);
        encryptedStrings[491] = decryptString(2111799840 - 18027, 2111799840 - 20600, (int) seed);
        encryptedStrings[492] = decryptString(2111799840 - 18030, 2111799840 - 2186, (int) seed);
        encryptedStrings[493] = decryptString(2111799840 - 18029, -2111799840 - -1216, (int) seed);
        encryptedStrings[494] = decryptString(2111799840 - 18032, -2111799840 - -10728, (int) seed);
        encryptedStrings[495] = decryptString(2111799840 - 18031, 2111799840 - 29769, (int) seed);
        encryptedStrings[496] = decryptString(2111799840 - 18034, -2111799840 - -4836, (int) seed);
        encryptedStrings[497] = decryptString(2111799840 - 18033, -2111799840 - -8001, (int) seed);
        encryptedStrings[498] = decryptString(2111799840 - 18036, -2111799840 - -6161, (int) seed);
        encryptedStrings[499] = decryptString(2111799840 - 18035, -2111799840 - -11650, (int) seed);
        encryptedStrings[500] = decryptString(2111799840 - 18038, -2111799840 - -7653, (int) seed);
        encryptedStrings[501] = decryptString(2111799840 - 18037, -2111799840 - -10052, (int) seed);
        encryptedStrings[502] = decryptString(2111799840 - 18040, -2111799840 - -30701, (int) seed);
        encryptedStrings[503] = decryptString(2111799840 - 18039, 2111799840 - 22537, (int) seed);
        encryptedStrings[504] = decryptString(2111799840 - 18042, 2111799840 - 28124, (int) seed);
        encryptedStrings[505] = decryptString(2111799840 - 18041, -2111799840 - -22954, (int) seed);
        encryptedStrings[506] = decryptString(2111799840 - 18044, 2111799840 - 15213, (int) seed);
        encryptedStrings[507] = decryptString(2111799840 - 18043, -2111799840 - -24871, (int) seed);
        encryptedStrings[508] = decryptString(2111799840 - 18046, 2111799840 - 21052, (int) seed);
        encryptedStrings[509] = decryptString(2111799840 - 18045, -2111799840 - -27558, (int) seed);
        encryptedStrings[510] = decryptString(2111799840 - 18048, -2111799840 - -16302, (int) seed);
        encryptedStrings[511] = decryptString(2111799840 - 18047, 2111799840 - 12580, (int) seed);
        encryptedStrings[512] = decryptString(2111799840 - 18882, -2111799840 - -12484, (int) seed);
        encryptedStrings[513] = decryptString(2111799840 - 18881, 2111799840 - 24494, (int) seed);
        encryptedStrings[514] = decryptString(2111799840 - 18884, 2111799840 - 13266, (int) seed);
        encryptedStrings[515] = decryptString(2111799840 - 18883, -2111799840 - -30612, (int) seed);
        encryptedStrings[516] = decryptString(2111799840 - 18886, -2111799840 - -10445, (int) seed);
        encryptedStrings[517] = decryptString(2111799840 - 18885, 2111799840 - 27610, (int) seed);
        encryptedStrings[518] = decryptString(2111799840 - 18888, -2111799840 - -14307, (int) seed);
        encryptedStrings[519] = decryptString(2111799840 - 18887, -2111799840 - -12201, (int) seed);
        encryptedStrings[520] = decryptString(2111799840 - 18890, -2111799840 - -25394, (int) seed);
        encryptedStrings[521] = decryptString(2111799840 - 18889, -2111799840 - -19260, (int) seed);
        encryptedStrings[522] = decryptString(2111799840 - 18892, -2111799840 - -10101, (int) seed);
        encryptedStrings[523] = decryptString(2111799840 - 18891, 2111799840 - 9286, (int) seed);
        encryptedStrings[524] = decryptString(2111799840 - 18894, 2111799840 - 18818, (int) seed);
        encryptedStrings[525] = decryptString(2111799840 - 18893, -2111799840 - -9285, (int) seed);
        encryptedStrings[526] = decryptString(2111799840 - 18896, 2111799840 - 17415, (int) seed);
        encryptedStrings[527] = decryptString(2111799840 - 18895, 2111799840 - 14652, (int) seed);
        encryptedStrings[528] = decryptString(2111799840 - 18898, -2111799840 - -25729, (int) seed);
        encryptedStrings[529] = decryptString(2111799840 - 18897, 2111799840 - 11968, (int) seed);
        encryptedStrings[530] = decryptString(2111799840 - 18900, 2111799840 - 17940, (int) seed);
        encryptedStrings[531] = decryptString(2111799840 - 18899, 2111799840 - 7290, (int) seed);
        encryptedStrings[532] = decryptString(2111799840 - 18902, -2111799840 - -1783, (int) seed);
        encryptedStrings[533] = decryptString(2111799840 - 18901, -2111799840 - -31347, (int) seed);
        encryptedStrings[534] = decryptString(2111799840 - 18904, -2111799840 - -2314, (int) seed);
        encryptedStrings[535] = decryptString(2111799840 - 18903, 2111799840 - 30650, (int) seed);
        encryptedStrings[536] = decryptString(2111799840 - 18906, -2111799840 - -15258, (int) seed);
        encryptedStrings[537] = decryptString(2111799840 - 18905, -2111799840 - -27828, (int) seed);
        encryptedStrings[538] = decryptString(2111799840 - 18908, -2111799840 - -7300, (int) seed);
        encryptedStrings[539] = decryptString(2111799840 - 18907, 2111799840 - 31655, (int) seed);
        encryptedStrings[540] = decryptString(2111799840 - 18910, 2111799840 - 27263, (int) seed);
        encryptedStrings[541] = decryptString(2111799840 - 18909, -2111799840 - -20000, (int) seed);
        encryptedStrings[542] = decryptString(2111799840 - 18912, 2111799840 - 21462, (int) seed);
        encryptedStrings[543] = decryptString(2111799840 - 18911, 2111799840 - 31446, (int) seed);
        encryptedStrings[544] = decryptString(2111799840 - 18850, 2111799840 - 1192, (int) seed);
        // Slot 545 is the last one filled here. Any higher slot stays null, so a lookup that lands
        // there makes decodeString return without text and the resolve methods return null.
        encryptedStrings[545] = decryptString(2111799840 - 18849, -2111799840 - -18854, (int) seed);
    }

	/**
	 * Returns the Class named by the text of the slot that (t, value) selects. It loads the class
	 * on first use and caches it in that slot. Callers in this class pass value 0, so the first
	 * argument alone chooses the slot.
	 */
	private static Class loadClass(long t, long value) {
		int k;
		Object cache[];
		// decodeString runs first, so decryptedStrings[k] holds the text by the time forName reads
		// it. The assignment inside the test also makes cache an alias of encryptedStrings for the
		// write-back below.
		if ((cache = encryptedStrings)[k = decodeString(t, value)] instanceof String) {
			try {
				// Class.forName with one argument uses the defining loader of MemberResolver and
				// initializes the class. The text must therefore be a binary name that loader can
				// see, with nested classes written with $.
				Class clazz = Class.forName(decryptedStrings[k]);
				// Replacing the String with the Class makes every later call with the same pair
				// take the else branch, skipping both decoding and loading. The text stays in
				// decryptedStrings.
				cache[k] = clazz;
				return clazz;

			} catch (Exception exception) {
				// Only the toString text of the exception is carried over, not the exception as
				// its cause. The slot keeps its String, so the next call for it tries to load
				// again.
				throw new RuntimeException(exception.toString());
			}
		} else {
			// Holds a Class that was already loaded or preset by populateTable. A null slot makes
			// this return null, and a Field or Method in the slot makes the cast throw
			// ClassCastException.
			Class clazz1 = (Class)cache[k];
			return clazz1;
		}
	}

	/**
	 * Returns the first declared field of clazz, of any access, whose name matches and whose type
	 * is the same Class object; null means no match. Inherited fields are not searched. Both name
	 * and type are compared because a class file may declare two fields with one name and
	 * different types.
	 */
	private static Field _fld(Class clazz, String name, Class type) {
		Field fields[] = clazz.getDeclaredFields();

		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];

			// Type identity with == means a type of the same name from a different class loader
			// does not match, and neither does a subtype or a supertype.
			if (field.getName().equals(name) && field.getType() == type) {
				return field;
			}
		}

		return null;
	}

	/**
	 * Searches the declared fields of clazz, then each interface returned by getInterfaces, depth
	 * first and in that order, and returns the first match. It does not follow superclasses;
	 * resolveField's loop does that.
	 */
	private static Field _fld0(Class clazz, String name, Class type) {
		Field field = _fld(clazz, name, type);

		if(field != null) {
			return field;
		} else {
			Class interfaces[];

			if((interfaces = clazz.getInterfaces()) != null) {
				for (int i = 0; i < interfaces.length; i++) {
					field = _fld0(interfaces[i], name, type);

					if(field != null) {
						return field;
					}
				}

			}

			return null;
		}
	}

	/**
	 * Resolves the field whose owner, name and type are encoded in the slot text that (s, s0)
	 * selects, and caches the Field in that slot. The search checks the declared fields of the
	 * owner, then its interfaces, then the same for each superclass, and a miss all the way to
	 * java.lang.Object throws RuntimeException. A slot that already holds a Field is returned
	 * without parsing.
	 */
	public static Field resolveField(long s, long s0) {
		int k = decodeString(s, s0);
		Object cache[] = encryptedStrings;

		if(cache[k] instanceof String) {
			// entry: owner class id, field name and field type id, separated by char 8
			String entry = decryptedStrings[k];
			// indexOf(8) looks for the char with code 8, not the digit '8'. If the entry has no
			// such char, i is -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
			int i = entry.indexOf(8);
			// Ids are base 36, using digits and the letters a to z in either case. Each id goes
			// through loadClass with salt 0, so its top 18 bits pick the slot. For example, id zz
			// is 1295, which is below 2^46 and picks slot 0.
			Class clazz = loadClass(Long.parseLong(entry.substring(0,i), 36),0);
			i++;
			// A second separator must follow the name; without one, j is -1 and substring throws.
			int j = entry.indexOf(8, i);
			String s1 = entry.substring(i, j);
			j++;
			// The type id runs to the end of the entry, so field entries end without a separator,
			// unlike method entries.
			Class type = loadClass(Long.parseLong(entry.substring(j), 36),0);

			// current moves up the superclass chain while clazz stays fixed for the error text.
			for (Class current = clazz;;) {
				Field field = _fld(current, s1, type);

				if(field != null)
				{
					// Storing the Field in place of the String makes later calls for this slot
					// take the else branch.
					cache[k] = field;
					return field;
				}
				Class interfaces[];
				// The interfaces of each class on the chain are searched, not just those of the
				// owner. A field declared in an interface that only a superclass implements is
				// therefore found once the walk reaches that superclass.
				if((interfaces = current.getInterfaces()) != null)
					for (int i1 = 0; i1 < interfaces.length; i1++) {
						if((field = _fld0(interfaces[i1], s1, type)) != null) {
							cache[k] = field;
							return field;
						}
					}

				// The stop test runs after Object itself has been searched. The message has the
				// form NoSuchFieldException in Owner Type name and uses the owner named by the
				// entry, not the class where the walk ended. The slot keeps its String, so the
				// next call searches again.
				if(current.getName().equals("java.lang.Object")) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("NoSuchFieldException in ").append(clazz.getName()).append(' ');
					buffer.append(type.getName()).append(' ').append(s1);
					throw new RuntimeException(buffer.toString());
				}

				// getSuperclass returns null for interfaces and primitive types, since Object was
				// handled just above. In that case the walk continues from the class that
				// loadClass gives for the constant id on the next line.
				if((current = current.getSuperclass()) == null) {
					current = loadClass(1397313620632391L, 0);
				}
			}
		} else {
			// A resolved slot is returned as it is. A slot that is still null returns null, and a
			// slot holding a Class or Method makes the cast throw ClassCastException.
			return (Field)cache[k];
		}
	}

	/**
	 * Returns the first declared method of clazz, of any access, with the given name, the
	 * identical return type, count parameters and each parameter type identical to params; null
	 * means no match. The return type is compared as well because a class file may declare methods
	 * that differ only in return type, such as bridge methods.
	 */
	private static Method _mtd(Class clazz, String name, Class type, int count, Class params[]) {
		Method methods[] = clazz.getDeclaredMethods();

		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];

			// Both checks are exact: a method with the same name but a wider or narrower return
			// type is skipped.
			if (!method.getName().equals(name) || method.getReturnType() != type) {
				continue;
			}

			Class paramTypes[] = method.getParameterTypes();

			// Checking the length first keeps the loop below inside both arrays.
			if (paramTypes.length != count) {
				continue;
			}

			int j;

			// j stops at the first parameter whose type differs. Example: count 2 with the first
			// type matching and the second not leaves j at 1, so the method is skipped. Count 0
			// leaves j at 0 and matches at once.
			for (j = 0; j < count && paramTypes[j] == params[j]; j++) {
				;
			}

			if (j == count) {
				return method;
			} else {
				continue;
			}
		}

		// null tells the caller to keep looking. getDeclaredMethods leaves out inherited methods,
		// which is why the callers climb the class and interface graph themselves.
		return null;
	}
	
	/**
	 * Runs the same depth-first interface search as _fld0, but for methods: the declared methods
	 * of clazz first, then each interface and the interfaces it extends, returning the first
	 * match.
	 */
	private static Method _mtd0(Class clazz, String name, Class type, int count, Class params[]) {
		Method method = _mtd(clazz, name, type, count, params);

		if(method != null) {
			return method;
		} else {
			Class interfaces[];

			if((interfaces = clazz.getInterfaces()) != null) {
				for (int i = 0; i < interfaces.length; i++) {
					method = _mtd0(interfaces[i], name, type, count, params);

					if(method != null) {
						return method;
					}
				}

			}

			return null;
		}
	}

	/**
	 * Resolves the method whose owner, name, parameter types and return type are encoded in the
	 * slot text that (s, s0) selects, and caches the Method in that slot. Declared methods up the
	 * superclass chain are tried before any interface method. If nothing matches, it throws
	 * RuntimeException and leaves the slot unresolved.
	 */
	public static Method resolveMethod(long s, long s0) {
		Method method;
		int count;
		int k = decodeString(s, s0);
		Object cache[] = encryptedStrings;

		if(cache[k] instanceof String) {
			// entry: owner class id, method name, parameter type ids and return type id, each ended by char 8
			String entry = decryptedStrings[k];
			// The owner id and the name are parsed the same way as in resolveField, with the same
			// need for two separators.
			int i = entry.indexOf(8);
			Class clazz = loadClass(Long.parseLong(entry.substring(0,i), 36),0);
			i++;
			int j = entry.indexOf(8, i);
			String s1 = entry.substring(i, j);

			// Counts the ids after the name by counting the separators after j. For an owner, a
			// name, one parameter id and a return id, each followed by a separator, the loop finds
			// two more separators and leaves types at 2. With no parameters it leaves types at 1.
			int types = -1;
			int pos = j;
			do {
				types++;
				pos++;
			} while ((pos = entry.indexOf(8, pos)) > -1);

			// count is one less than types because the last id is the return type. An entry with
			// no id after the name gives types 0 and count -1, and the array allocation then
			// throws NegativeArraySizeException.
			Class params[] = new Class[count = types - 1];
			Class type = null;
			int start = j + 1;

			// Each id goes through loadClass, so parameter and return types are cached in their
			// own slots as well. After the loop, type holds the return type.
			for (int l1 = 0; l1 < types; l1++) {
				// Every id, the last one included, must end in a separator; without one, end is -1
				// and substring throws.
				int end = entry.indexOf(8, start);
				type = loadClass(Long.parseLong(entry.substring(start, end), 36),0);

				// the last id is the return type
				if (l1 < count) {
					params[l1] = type;
				}

				start = end + 1;
			}

			// First pass: declared methods only, from the owner up its superclass chain.
			Class class1 = clazz;

			while(true) {
				if((method = _mtd(class1, s1, type, count, params)) != null)
				{
					cache[k] = method;
					return method;
				}

				if(class1.getName().equals("java.lang.Object"))
				{
					break;
				}

				// On a null superclass, the class for the constant id is loaded, but the loop
				// exits without searching it. The second pass below handles this case differently.
				if((class1 = class1.getSuperclass()) == null) {
					class1 = loadClass(1397313620632391L, 0);
					break;
				}
			}

			// Second pass: starting again at the owner, the interfaces of each class and their
			// superinterfaces are searched depth first. The declared methods of the classes were
			// covered above, so a class method wins over an interface method with the same
			// signature.
			class1 = clazz;
			while(true) {
				Class interfaces[];
				if((interfaces = class1.getInterfaces()) != null)
					for (int i1 = 0; i1 < interfaces.length; i1++) {
						if((method = _mtd0(interfaces[i1], s1, type, count, params)) != null) {
							cache[k] = method;
							return method;
						}
					}

				if(class1.getName().equals("java.lang.Object"))
				{
					break;
				}

				// Unlike the first pass, this loop continues from the loaded class and ends only
				// when it reaches a class named java.lang.Object.
				if((class1 = class1.getSuperclass()) == null) {
					class1 = loadClass(1397313620632391L, 0);
				}
			}

			// Reached only when neither pass found a match. Example message for two parameters:
			// NoSuchMethodException in Owner Ret name(A, B).
			StringBuffer buffer = new StringBuffer();
			buffer.append("NoSuchMethodException in ").append(clazz.getName()).append(' ');
			buffer.append(type.getName()).append(' ').append(s1).append('(');

			i = 0;
			// A comma and a space go between names but not after the last one. With count 0 the
			// loop does nothing and the text ends in ().
			while (i < count) {
				buffer.append(params[i].getName());

				if(++i < count) {
					buffer.append(", ");
				}
			}

			buffer.append(')');
			// The slot keeps its String, so a later call parses and searches again instead of
			// caching the failure.
			throw new RuntimeException(buffer.toString());
		} else {
			// A resolved slot is returned as it is. It gives null for an empty slot, and a
			// ClassCastException if the slot holds a Class or Field.
			return (Method)cache[k];
		}
	}

	/**
	 * Returns a new empty array on each call, so no two callers share an instance.
	 */
	public static Object[] emptyArgs() {
		Object args[] = new Object[0];
		return args;
	}

	/**
	 * new Long makes a new wrapper object on every call, unlike Long.valueOf, which may return a
	 * cached one; equals still compares by value.
	 */
	public static Object[] packLong(long l) {
		Object args[] = new Object[1];
		args[0] = new Long(l);
		return args;
	}

	/**
	 * Elements keep the parameter order: the boxed long at index 0 and obj unchanged at index 1,
	 * null included.
	 */
	public static Object[] packLongObject(long l, Object obj) {
		Object args[] = new Object[2];
		args[0] = new Long(l);
		args[1] = obj;
		return args;
	}

	/**
	 * Boxes the three primitives as Short, Integer and Character in parameter order. Each keeps
	 * its own wrapper type, so whatever reads the array must unbox each element as that type.
	 */
	public static Object[] packShortIntChar(short shortValue, int i, char c) {
		Object args[] = new Object[3];
		args[0] = new Short(shortValue);
		args[1] = new Integer(i);
		args[2] = new Character(c);
		return args;
	}

	/**
	 * Stores both references as passed, null included, at indexes 0 and 1.
	 */
	public static Object[] packPair(Object obj0, Object obj1) {
		Object args[] = new Object[2];
		args[0] = obj0;
		args[1] = obj1;
		return args;
	}

	/**
	 * Returns a one-element array with obj0 as its only entry; null is allowed.
	 */
	public static Object[] packObject(Object obj0) {
		Object args[] = new Object[1];
		args[0] = obj0;
		return args;
	}

	/**
	 * new Boolean creates a distinct object each time, so identity tests against Boolean.TRUE or
	 * Boolean.FALSE fail. Compare with equals or booleanValue instead.
	 */
	public static Object[] packBoolean(boolean flag) {
		Object args[] = new Object[1];
		args[0] = new Boolean(flag);
		return args;
	}

	/**
	 * Mixed order: obj0, then the boxed long, then obj1, matching the parameter list.
	 */
	public static Object[] packObjectLongObject(Object obj0, long l, Object obj1) {
		Object args[] = new Object[3];
		args[0] = obj0;
		args[1] = new Long(l);
		args[2] = obj1;
		return args;
	}

	/**
	 * A single boxed Integer; as with the other helpers, each call yields a new array and a new
	 * wrapper.
	 */
	public static Object[] packInt(int i) {
		Object args[] = new Object[1];
		args[0] = new Integer(i);
		return args;
	}

	/**
	 * Three references in parameter order, each stored as passed.
	 */
	public static Object[] packTriple(Object obj0, Object obj1, Object obj2) {
		Object args[] = new Object[3];
		args[0] = obj0;
		args[1] = obj1;
		args[2] = obj2;
		return args;
	}

	/**
	 * Four elements: obj0, then two separately boxed longs in the order l then l1, then obj1.
	 */
	public static Object[] packObjectLongLongObject(Object obj0, long l, long l1, Object obj1) {
		Object args[] = new Object[4];
		args[0] = obj0;
		args[1] = new Long(l);
		args[2] = new Long(l1);
		args[3] = obj1;
		return args;
	}

	/**
	 * Three Boolean wrappers and then an Integer, in parameter order, for four elements in all.
	 */
	public static Object[] packBooleansInt(boolean flag, boolean flag1, boolean flag2, int i) {
		Object args[] = new Object[4];
		args[0] = new Boolean(flag);
		args[1] = new Boolean(flag1);
		args[2] = new Boolean(flag2);
		args[3] = new Integer(i);
		return args;
	}

	/**
	 * The boxed int comes first and obj second, the reverse of packObjectInt.
	 */
	public static Object[] packIntObject(int i, Object obj) {
		Object args[] = new Object[2];
		args[0] = new Integer(i);
		args[1] = obj;
		return args;
	}

	/**
	 * Two Boolean wrappers, flag at index 0 and flag1 at index 1.
	 */
	public static Object[] packBooleans(boolean flag, boolean flag1) {
		Object args[] = new Object[2];
		args[0] = new Boolean(flag);
		args[1] = new Boolean(flag1);
		return args;
	}

	/**
	 * Four references in parameter order, with no boxing.
	 */
	public static Object[] packQuad(Object obj0, Object obj1, Object obj2, Object obj3) {
		Object args[] = new Object[4];
		args[0] = obj0;
		args[1] = obj1;
		args[2] = obj2;
		args[3] = obj3;
		return args;
	}

	/**
	 * obj at index 0 and the boxed int at index 1, the reverse of packIntObject.
	 */
	public static Object[] packObjectInt(Object obj, int i) {
		Object args[] = new Object[2];
		args[0] = obj;
		args[1] = new Integer(i);
		return args;
	}

	/**
	 * Two separately boxed Integers, i first and j second.
	 */
	public static Object[] packInts(int i, int j) {
		Object args[] = new Object[2];
		args[0] = new Integer(i);
		args[1] = new Integer(j);
		return args;
	}

	/**
	 * obj0, then the boxed int, then obj1, in parameter order.
	 */
	public static Object[] packObjectIntObject(Object obj0, int i, Object obj1) {
		Object args[] = new Object[3];
		args[0] = obj0;
		args[1] = new Integer(i);
		args[2] = obj1;
		return args;
	}

	/**
	 * obj at index 0, then a new Boolean for flag.
	 */
	public static Object[] packObjectBoolean(Object obj, boolean flag) {
		Object args[] = new Object[2];
		args[0] = obj;
		args[1] = new Boolean(flag);
		return args;
	}

	/**
	 * obj at index 0, then a new Long for l, the reverse of packLongObject.
	 */
	public static Object[] packObjectLong(Object obj, long l) {
		Object args[] = new Object[2];
		args[0] = obj;
		args[1] = new Long(l);
		return args;
	}

	/**
	 * Returns the interned text for the 16-bit index chosen by i and k, decoding the
	 * encodedStrings entry at that index on the first request and caching the result. The first
	 * char picks a base value, and j XOR k then yields the two starting bytes for even and odd
	 * positions. All three parameters are reused as locals, so their incoming values are gone
	 * after the first few steps.
	 */
	private static String decryptString(int i, int j, int k) {
		// Only the low 16 bits of i ^ k survive the mask, after being XORed with 0x8c38. Example:
		// i ^ k with low bits 0x8c39 gives 0xffff0001 before the mask and index 1 after it, while
		// low bits 0x8c38 give index 0.
		int l = (i^k^0xffff8c38) & 0xffff;
		// The cache is keyed by index alone, so once an index is decoded, later calls return that
		// text whatever j and k they pass.
		if(decodedStrings[l] == null) {
			char chars[] = encodedStrings[l].toCharArray();
			// k is overwritten below with the base value, so its incoming value is kept here for
			// mixing with j.
			int seed = k;
			// i now serves as the cursor into chars, and the read below consumes index 0.
			i = 0;
			// the first char picks the base shift from a fixed permutation
			switch(chars[i++]&255) {
				// The selector is masked to 0 to 255, so cases 0 to 254 plus default for 255 cover
				// every value. Example: a first char with low byte 0 gives base 8, and low byte 1
				// gives 169.
				case 0:
					k = 8;
					break;

				case 1:
					k = 169;
					break;

				case 2:
					k = 133;
					break;

				case 3:
					k = 146;
					break;

				case 4:
					k = 199;
					break;

				case 5:
					k = 38;
					break;

				case 6:
					k = 161;
					break;

				case 7:
					k = 194;
					break;

				case 8:
					k = 88;
					break;

				case 9:
					k = 191;
					break;

				case 10:
					k = 245;
					break;

				case 11:
					k = 232;
					break;

				case 12:
					k = 186;
					break;

				case 13:
					k = 4;
					break;

				case 14:
					k = 50;
					break;

				case 15:
					k = 155;
					break;

				case 16:
					k = 239;
					break;

				case 17:
					k = 224;
					break;

				case 18:
					k = 156;
					break;

				case 19:
					k = 100;
					break;

				case 20:
					k = 40;
					break;

				case 21:
					k = 7;
					break;

				case 22:
					k = 57;
					break;

				case 23:
					k = 250;
					break;

				case 24:
					k = 236;
					break;

				case 25:
					k = 181;
					break;

				case 26:
					k = 140;
					break;

				case 27:
					k = 48;
					break;

				case 28:
					k = 61;
					break;

				case 29:
					k = 178;
					break;

				case 30:
					k = 5;
					break;

				case 31:
					k = 97;
					break;

				case 32:
					k = 208;
					break;

				case 33:
					k = 216;
					break;

				case 34:
					k = 101;
					break;

				case 35:
					k = 173;
					break;

				case 36:
					k = 246;
					break;

				case 37:
					k = 220;
					break;

				case 38:
					k = 13;
					break;

				case 39:
					k = 226;
					break;

				case 40:
					k = 171;
					break;

				case 41:
					k = 96;
					break;

				case 42:
					k = 130;
					break;

				case 43:
					k = 16;
					break;

				case 44:
					k = 244;
					break;

				case 45:
					k = 234;
					break;

				case 46:
					k = 242;
					break;

				case 47:
					k = 70;
					break;

				case 48:
					k = 248;
					break;

				case 49:
					k = 114;
					break;

				case 50:
					k = 90;
					break;

				case 51:
					k = 180;
					break;

				case 52:
					k = 34;
					break;

				case 53:
					k = 33;
					break;

				case 54:
					k = 43;
					break;

				case 55:
					k = 58;
					break;

				case 56:
					k = 179;
					break;

				case 57:
					k = 121;
					break;

				case 58:
					k = 128;
					break;

				case 59:
					k = 177;
					break;

				case 60:
					k = 21;
					break;

				case 61:
					k = 132;
					break;

				case 62:
					k = 73;
					break;

				case 63:
					k = 106;
					break;

				case 64:
					k = 52;
					break;

				case 65:
					k = 219;
					break;

				case 66:
					k = 201;
					break;

				case 67:
					k = 2;
					break;

				case 68:
					k = 193;
					break;

				case 69:
					k = 228;
					break;

				case 70:
					k = 123;
					break;

				case 71:
					k = 222;
					break;

				case 72:
					k = 168;
					break;

				case 73:
					k = 109;
					break;

				case 74:
					k = 37;
					break;

				case 75:
					k = 192;
					break;

				case 76:
					k = 89;
					break;

				case 77:
					k = 119;
					break;

				case 78:
					k = 94;
					break;

				case 79:
					k = 93;
					break;

				case 80:
					k = 137;
					break;

				case 81:
					k = 134;
					break;

				case 82:
					k = 188;
					break;

				case 83:
					k = 154;
					break;

				case 84:
					k = 39;
					break;

				case 85:
					k = 65;
					break;

				case 86:
					k = 9;
					break;

				case 87:
					k = 1;
					break;

				case 88:
					k = 150;
					break;

				case 89:
					k = 99;
					break;

				case 90:
					k = 18;
					break;

				case 91:
					k = 115;
					break;

				case 92:
					k = 151;
					break;

				case 93:
					k = 69;
					break;

				case 94:
					k = 215;
					break;

				case 95:
					k = 142;
					break;

				case 96:
					k = 217;
					break;

				case 97:
					k = 103;
					break;

				case 98:
					k = 172;
					break;

				case 99:
					k = 202;
					break;

				case 100:
					k = 163;
					break;

				case 101:
					k = 204;
					break;

				case 102:
					k = 95;
					break;

				case 103:
					k = 71;
					break;

				case 104:
					k = 122;
					break;

				case 105:
					k = 251;
					break;

				case 106:
					k = 206;
					break;

				case 107:
					k = 35;
					break;

				case 108:
					k = 77;
					break;

				case 109:
					k = 67;
					break;

				case 110:
					k = 210;
					break;

				case 111:
					k = 104;
					break;

				case 112:
					k = 54;
					break;

				case 113:
					k = 145;
					break;

				case 114:
					k = 241;
					break;

				case 115:
					k = 240;
					break;

				case 116:
					k = 102;
					break;

				case 117:
					k = 74;
					break;

				case 118:
					k = 25;
					break;

				case 119:
					k = 167;
					break;

				case 120:
					k = 98;
					break;

				case 121:
					k = 157;
					break;

				case 122:
					k = 66;
					break;

				case 123:
					k = 78;
					break;

				case 124:
					k = 19;
					break;

				case 125:
					k = 200;
					break;

				case 126:
					k = 55;
					break;

				case 127:
					k = 82;
					break;

				case 128:
					k = 129;
					break;

				case 129:
					k = 113;
					break;

				case 130:
					k = 175;
					break;

				case 131:
					k = 125;
					break;

				case 132:
					k = 32;
					break;

				case 133:
					k = 231;
					break;

				case 134:
					k = 47;
					break;

				case 135:
					k = 84;
					break;

				case 136:
					k = 53;
					break;

				case 137:
					k = 124;
					break;

				case 138:
					k = 135;
					break;

				case 139:
					k = 164;
					break;

				case 140:
					k = 20;
					break;

				case 141:
					k = 143;
					break;

				case 142:
					k = 22;
					break;

				case 143:
					k = 11;
					break;

				case 144:
					k = 56;
					break;

				case 145:
					k = 116;
					break;

				case 146:
					k = 184;
					break;

				case 147:
					k = 14;
					break;

				case 148:
					k = 76;
					break;

				case 149:
					k = 174;
					break;

				case 150:
					k = 182;
					break;

				case 151:
					k = 162;
					break;

				case 152:
					k = 62;
					break;

				case 153:
					k = 247;
					break;

				case 154:
					k = 221;
					break;

				case 155:
					k = 223;
					break;

				case 156:
					k = 230;
					break;

				case 157:
					k = 83;
					break;

				case 158:
					k = 218;
					break;

				case 159:
					k = 253;
					break;

				case 160:
					k = 51;
					break;

				case 161:
					k = 190;
					break;

				case 162:
					k = 159;
					break;

				case 163:
					k = 36;
					break;

				case 164:
					k = 68;
					break;

				case 165:
					k = 229;
					break;

				case 166:
					k = 45;
					break;

				case 167:
					k = 46;
					break;

				case 168:
					k = 207;
					break;

				case 169:
					k = 26;
					break;

				case 170:
					k = 15;
					break;

				case 171:
					k = 12;
					break;

				case 172:
					k = 49;
					break;

				case 173:
					k = 139;
					break;

				case 174:
					k = 147;
					break;

				case 175:
					k = 136;
					break;

				case 176:
					k = 254;
					break;

				case 177:
					k = 87;
					break;

				case 178:
					k = 144;
					break;

				case 179:
					k = 209;
					break;

				case 180:
					k = 41;
					break;

				case 181:
					k = 60;
					break;

				case 182:
					k = 237;
					break;

				case 183:
					k = 120;
					break;

				case 184:
					k = 111;
					break;

				case 185:
					k = 6;
					break;

				case 186:
					k = 227;
					break;

				case 187:
					k = 42;
					break;

				case 188:
					k = 92;
					break;

				case 189:
					k = 112;
					break;

				case 190:
					k = 63;
					break;

				case 191:
					k = 44;
					break;

				case 192:
					k = 249;
					break;

				case 193:
					k = 17;
					break;

				case 194:
					k = 166;
					break;

				case 195:
					k = 72;
					break;

				case 196:
					k = 24;
					break;

				case 197:
					k = 10;
					break;

				case 198:
					k = 138;
					break;

				case 199:
					k = 31;
					break;

				case 200:
					k = 23;
					break;

				case 201:
					k = 126;
					break;

				case 202:
					k = 225;
					break;

				case 203:
					k = 165;
					break;

				case 204:
					k = 158;
					break;

				case 205:
					k = 85;
					break;

				case 206:
					k = 170;
					break;

				case 207:
					k = 211;
					break;

				case 208:
					k = 30;
					break;

				case 209:
					k = 195;
					break;

				case 210:
					k = 183;
					break;

				case 211:
					k = 29;
					break;

				case 212:
					k = 149;
					break;

				case 213:
					k = 212;
					break;

				case 214:
					k = 75;
					break;

				case 215:
					k = 148;
					break;

				case 216:
					k = 108;
					break;

				case 217:
					k = 235;
					break;

				case 218:
					k = 80;
					break;

				case 219:
					k = 107;
					break;

				case 220:
					k = 238;
					break;

				case 221:
					k = 213;
					break;

				case 222:
					k = 27;
					break;

				case 223:
					k = 131;
					break;

				case 224:
					k = 185;
					break;

				case 225:
					k = 203;
					break;

				case 226:
					k = 64;
					break;

				case 227:
					k = 141;
					break;

				case 228:
					k = 152;
					break;

				case 229:
					k = 214;
					break;

				case 230:
					k = 198;
					break;

				case 231:
					k = 189;
					break;

				case 232:
					k = 3;
					break;

				case 233:
					k = 117;
					break;

				case 234:
					k = 28;
					break;

				case 235:
					k = 153;
					break;

				case 236:
					k = 196;
					break;

				case 237:
					k = 86;
					break;

				case 238:
					k = 59;
					break;

				case 239:
					k = 118;
					break;

				case 240:
					k = 79;
					break;

				case 241:
					k = 81;
					break;

				case 242:
					k = 243;
					break;

				case 243:
					k = 176;
					break;

				case 244:
					k = 91;
					break;

				case 245:
					k = 0;
					break;

				case 246:
					k = 127;
					break;

				case 247:
					k = 187;
					break;

				case 248:
					k = 160;
					break;

				case 249:
					k = 233;
					break;

				case 250:
					k = 205;
					break;

				case 251:
					k = 110;
					break;

				case 252:
					k = 252;
					break;

				case 253:
					k = 197;
					break;

				case 254:
					k = 255;
					break;

				// Only a low byte of 255 reaches this branch.
				default:
					k = 105;
					break;
			}

			// i1 keeps the base value while k becomes j XOR the saved seed. The starting even byte
			// is the low byte of that value minus the base, and the starting odd byte is bits 8 to
			// 15 minus the base, each wrapped into 0 to 255. Example: j XOR seed of 0x1234 with
			// base 8 gives 52 - 8 = 44 and 18 - 8 = 10, while base 105 gives 203 and 169 after the
			// wrap.
			int i1 = k;
			k = j^seed;
			j = (k&255) - i1;

			// The base can reach 255, so the difference can be as low as -255; one add of 256
			// brings it back into 0 to 255.
			if(j < 0) {
				j += 256;
			}

			// Masking with 65535 before the shift keeps only bits 8 to 15, so a negative j ^ seed
			// contributes no sign bits.
			k = ((k&65535) >>> 8) - i1;

			if(k < 0) {
				k += 256;
			}

			// even and odd chars use separate rolling keys fed back from the decoded char
			for (i1 = 0; i1 < chars.length; i1++) {
				int i2;

				// The loop starts at 0, so the char that chose the base is also XORed and kept as
				// the first char of the result. Position parity, not char value, decides which
				// rolling byte is used.
				if((i2 = i1 % 2) == 0) {
					// The key is at most 255, so only the low byte of each char changes and the
					// higher bits pass through.
					chars[i1] = (char)(chars[i1]^j);
					// (j >>> 3 | j << 5) & 255 rotates the byte right by three; the decoded char
					// is then XORed in and the low byte kept. Example: j of 16 gives 2 | 512 =
					// 514, a decoded char of 1 makes it 515, and & 255 leaves 3. Because the
					// decoded char feeds back, one altered char changes every later key of the
					// same parity.
					j = ((j >>> 3 | j << 5) ^ chars[i1]) & 255;
				} else {
					chars[i1] = (char)(chars[i1]^k);
					// The same update for odd positions, fed from k and independent of the even
					// chain.
					k = ((k >>> 3 | k << 5) ^ chars[i1]) & 255;
				}
			}

			// intern returns the pooled instance, so equal texts decoded at different indexes end
			// up as one String object.
			decodedStrings[l] = new String(chars).intern();
		}

		// Returns the cached entry: the new text on a first call, and the earlier result on any
		// later call.
		return decodedStrings[l];

	}

}
