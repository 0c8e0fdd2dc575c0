package quareVel;

public class Test {

	public static void main(String[] args) {
		// Type "T" opens the frog page directly, without BranoNia.
		new Master("T");
	}

}
