package rgb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

@SuppressWarnings("removal")
class ExampleTest {

	/** The score 看 答 案 gives for a guess of (guessRed, 0, 0) at the target (red, green, 0). */
	private static int score(int red, int green, int guessRed) {
		Example example = new Example();
		example.red = red;
		example.green = green;
		example.v1 = Math.hypot(red, green);
		example.guess_red = guessRed;
		example.actionPerformed(null);
		return example.score;
	}

	@Test
	void scoreIsTheMissAsAShareOfTheTargetsDistanceFromBlack() {
		assertEquals(50, score(100, 0, 50));
		// A black target scores the raw distance.
		assertEquals(90, score(0, 0, 10));
		// A miss past the target's distance scores 0, not less.
		assertEquals(0, score(100, 0, 255));
	}
}
