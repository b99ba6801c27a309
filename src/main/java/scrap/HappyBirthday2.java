/*
 * Fills a shared array with the first 25 lowercase letters. It then alternates between printing
 * the first fourteen characters and overwriting one or two slots, so each line shows the text one
 * substitution further along. Fourteen lines are printed in all, and each slot from 0 to 13 is
 * overwritten exactly once.
 */
package scrap;

public class HappyBirthday2 {

    /**
     * Only slots 0 to 13 are printed; the higher slots only serve as sources of letters.
     */
    private static final char[] x = new char[25];

    public static void main(String ... args) {
        for (int i = 0; i < 25; i++) {
            x[i] = (char) (i + 97);
        }

        p();
        x[6] = x[1];

        p();
        x[1] = x[0];

        p();
        x[12] = x[0];

        p();
        x[11] = x[3];

        p();
        x[2] = x[3] = x[15];

        p();
        x[5] = ' ';

        p();
        x[0] = x[7];

        p();
        x[10] = x[7];

        p();
        // x[7] is overwritten only after its letter has been copied into x[0] and x[10], so the
        // order of these steps matters.
        x[7] = x[8];

        p();
        x[8] = x[17];

        p();
        x[9] = x[19];

        p();
        x[13] = x[24];

        p();
        x[4] = x[24];

        p();
    }

    public static void p() {
        for (int i = 0; i < 14; i++) {
            System.out.print(x[i]);
        }
        System.out.println();
    }
}
