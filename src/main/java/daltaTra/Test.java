package daltaTra;

public class Test {
    
    public static void main(String[] args) {
        // Starts the Master of this package with etype "T".
        new Master("T");
    }
    
}
