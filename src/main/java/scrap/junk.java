/*
 * Prints the fully qualified name of this class, scrap.junk.
 */
package scrap;

public class junk {
	
	public static void main(String... args) {
				
		System.out.println(junk.class.getName());
	}
}
