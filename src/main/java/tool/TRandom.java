package tool;

/** Cette classe a pour vocation de fournir des éléments aléatoires utilisables tel quels */

public final class TRandom {
	private TRandom() {
		// Constructeur inutilisable
	}

	public static String string(int size) {
		String dictionary = "azertyuiopqsdfghjklmwxcvbnAZERTYUIOPQSDFGHJKLMWXCVBN1234567890";
		StringBuilder string = new StringBuilder();
		for (int i = 0; i != size; i++) {
			// Math.random is below 1, so pos runs from 0 to 61 over the 62 characters.
			int pos = (int) Math.floor(Math.random() * dictionary.length());
			string.append(dictionary.charAt(pos));
		}
		return string.toString();
	}
}
