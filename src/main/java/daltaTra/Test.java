package daltaTra;

public class Test {
    
    public static void main(String[] args) {
        // This starts eldaZa.Master with etype "T", not the Master in this package.
        new eldaZa.Master("T");
    }
    
}
