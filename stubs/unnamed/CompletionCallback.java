// Stand-in for the Parse Android SDK's SaveCallback (renamed): told when a save or pin ends.
package unnamed;

public interface CompletionCallback {
    void done(ParseException e);
}
