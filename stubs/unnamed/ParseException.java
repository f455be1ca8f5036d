// Stand-in for the Parse Android SDK's ParseException: the checked error of the in-memory Parse
// server in this package, e.g. for an object that is not on the server or not in the local store.
package unnamed;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
