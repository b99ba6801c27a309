/*
 * Fills an array with the lowercase alphabet, copies chosen letters and a space into a
 * fourteen-slot array, and prints them with no trailing newline.
 */
package scrap;

public class HappyBirthday {

	public static void main(String... args) {

		char s[] = new char[26];
		char t[] = new char[14];
		for (int i = 0; i < 26; i++) {
			// Adding 97, the ASCII code of 'a', makes s[i] the i-th lowercase letter.
			s[i] = (char) (i + 97);
		}
		// Happy birthday
		t[0] = s[7];
		t[1] = s[0];
		t[2] = t[3] = s[15];
		t[4] = s[24];
		t[5] = ' ';
		t[6] = s[1];
		t[7] = s[8];
		t[8] = s[17];
		t[9] = s[19];
		t[10] = s[7];
		t[11] = s[3];
		t[12] = s[0];
		t[13] = s[24];

		for (int i = 0; i < 14; i++) {
			System.out.print(t[i]);
		}
	}
}
