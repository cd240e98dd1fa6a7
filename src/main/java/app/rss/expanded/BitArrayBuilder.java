/*
 * Packs the character values of a list of expanded pairs into a single bit array, twelve bits per
 * value, most significant bit first. The first pair adds only its right character. Each later pair
 * adds its left character and then its right character, if present.
 */
package app.rss.expanded;

import java.util.List;

import reader.IntPair;

final class BitArrayBuilder {

    // Each character value is written as 12 bits; the last pair may lack its right character.
    static com.google.zxing.common.BitArray buildBitArray(List<ExpandedPair> pairs) {
        // Example: 3 pairs with the last right character missing give (3 << 1) - 1 = 5, minus 1 =
        // 4 values, so 48 bits. The list must not be empty.
        int charNumber = (pairs.size() << 1) - 1;
        if (pairs.get(pairs.size() - 1).getRightChar() == null) {
            charNumber -= 1;
        }
        int size = 12 * charNumber;

        com.google.zxing.common.BitArray binary = new com.google.zxing.common.BitArray(size);
        int accPos = 0;

        IntPair firstPair = pairs.get(0).getRightChar();
        int firstValue = firstPair.getX();
        // Only the low 12 bits are read; a value of 5 sets bits 9 and 11 here.
        for (int i = 11; i >= 0; --i) {
            if ((firstValue & (1 << i)) != 0) {
                binary.set(accPos);
            }
            accPos++;
        }

        for (int i = 1; i < pairs.size(); ++i) {
            ExpandedPair currentPair = pairs.get(i);

            int leftValue = currentPair.getLeftChar().getX();
            for (int j = 11; j >= 0; --j) {
                if ((leftValue & (1 << j)) != 0) {
                    binary.set(accPos);
                }
                accPos++;
            }

            IntPair rightChar = currentPair.getRightChar();
            if (rightChar != null) {
                int rightValue = rightChar.getX();
                for (int j = 11; j >= 0; --j) {
                    if ((rightValue & (1 << j)) != 0) {
                        binary.set(accPos);
                    }
                    accPos++;
                }
            }
        }

        return binary;
    }

}
